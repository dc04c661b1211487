/*
 * Base activity that gives subclasses a centred loading overlay and short toast messages.
 * addLoginUI lays a LoadingUI over the window's decor view and removeLoadingUI takes it off again;
 * the loadingUI field is the shared state that keeps the two calls paired.
 */
package com.sytevia.picmovie.ui.widget;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

public class BaseActivity extends Activity {

    protected LoadingUI loadingUI;

    FrameLayout decorView;

    SharedPreferences preferences;

    public void addLoginUI(String notice) {
        // A second call while the overlay is showing does nothing, so its notice text is ignored
        // until removeLoadingUI has run.
        if (loadingUI == null) {
            decorView = (FrameLayout) getWindow().getDecorView();
            loadingUI = new LoadingUI(this, notice);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.setMargins(20, 20, 20, 20);
            loadingUI.setLayoutParams(params);
            decorView.addView(loadingUI);
        }
    }

    public void removeLoadingUI() {
        if (loadingUI != null) {
            decorView.removeView(loadingUI);
            loadingUI = null;
        }
    }


    public void promptMsg(Activity activity, int string_id) {
        Toast.makeText(activity, getResources().getString(string_id), Toast.LENGTH_SHORT).show();
    }

    public void promptMsg(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}

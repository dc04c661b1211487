/*
 * Wires the header buttons shared by several screens: the history button asks the tab host, by
 * broadcast, to switch tabs, and the download button opens the download screen. initHeadBtn looks
 * the buttons up in the activity's current layout, so it must run after setContentView; a button
 * that the layout lacks is skipped.
 */
package com.sytevia.picmovie.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.market.picmovie.R;
import com.sybera.actvity.tabhost.ActTabhost;
import com.sytevia.picmovie.ui.ActDownload;

public class HeadUiHelper {

    public static void initHeadBtn(final Activity activity) {
        Button historyBtn = (Button) activity.findViewById(R.id.history_btn);
        if (historyBtn != null) {
            historyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HeadUiHelper.switchTab(activity.getApplicationContext(), 2);
                }
            });
        }

        Button downBtn = (Button) activity.findViewById(R.id.download_Btn);
        if (downBtn != null) {
            // Hidden from the start, the button still carries a listener that works if code makes
            // it visible again.
            downBtn.setVisibility(View.GONE);
            downBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity.getApplicationContext(), ActDownload.class);
                    activity.startActivity(intent);
                }
            });
        }
    }

    public static void switchTab(Context context, int tabID) {
        Intent intent = new Intent(ActTabhost.TAB_BROADCAST_ACTION);
        intent.putExtra(ActTabhost.TAB_BROADCAST_TABKEY, tabID);
        context.sendBroadcast(intent);
    }
}

/*
 * Vertical, centred panel showing an indeterminate progress bar above a short notice text on the
 * loading background; BaseActivity adds it over the window.
 */
package com.sytevia.picmovie.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.market.picmovie.R;

public class LoadingUI extends LinearLayout {

	private Context context;

	private TextView noticeTv;

	public LoadingUI(Context context, String notice) {
		super(context);

		this.context = context;

		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		setBackgroundResource(R.drawable.dx_loading_dialog_bkg);

		ProgressBar progressBar = new ProgressBar(context);
		// One params object is given to both children, so each wraps its content with 20-pixel
		// margins, and editing it would change both.
		LinearLayout.LayoutParams lp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(20, 20, 20, 20);
		progressBar.setLayoutParams(lp);
		progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.dx_loading_dialog_rotate));
		addView(progressBar);

		noticeTv = new TextView(context);
		noticeTv.setText(notice);
		noticeTv.setTextSize(14);
		noticeTv.setTextColor(getResources().getColor(com.sybera.R.color.white));
		noticeTv.setLayoutParams(lp);
		addView(noticeTv);

	}

}

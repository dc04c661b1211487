/*
 * Shows a tip overlay only on the first call ever, when "coming_times" is still 0. Each tap steps
 * through the three tip drawables, and the tap after the last one hides it. Every call then saves
 * the counter as 1, so later calls show nothing.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.obnerel.commonsurport.util.SPDataUtil;
import com.market.picmovie.R;

public class DetailTipsShow {
	SPDataUtil mSpDataUtil;
	int[] tipDrawableRes = new int[] { R.drawable.tip_1, R.drawable.tip_2,
			R.drawable.tip_3 };
	/**
	 * Starts at 1, so the first tap shows tip_2, the second tip_3 and the third hides the overlay.
	 */
	int mIndex = 1;
	public void showFirstComing(final Activity act){
		mSpDataUtil = new SPDataUtil(act.getApplicationContext());
		int times = mSpDataUtil.getIntValue("coming_times",0);
		if(times == 0){
			final ImageView tipsImg = (ImageView) act.findViewById(R.id.tips_img);
			tipsImg.setVisibility(View.VISIBLE);
			tipsImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mIndex < tipDrawableRes.length){
						tipsImg.setImageResource(tipDrawableRes[mIndex++]);
					}else{
						tipsImg.setVisibility(View.GONE);
					}
				}
			});
		}
		mSpDataUtil.saveIntValue("coming_times", 1);
	}
}

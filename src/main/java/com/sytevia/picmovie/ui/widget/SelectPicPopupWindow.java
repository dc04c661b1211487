/*
 * A popup for changing the avatar, offering camera, gallery and cancel. The caller's listener
 * handles the first two items, while cancel closes the popup itself. It is shown with
 * showAtLocation and closed with dismiss.
 */
package com.sytevia.picmovie.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.market.picmovie.R;

/**
 * 修改头像的选择框：拍照、相册、取消。
 */
public class SelectPicPopupWindow {
	private final PopupWindow mPopup;

	public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		View view = context.getLayoutInflater().inflate(R.layout.layout_popup_window_pic, null);
		// Full width and wrapped height, created focusable so that it takes touches and the back
		// key.
		mPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		view.findViewById(R.id.person_popup_camera).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.person_popup_pic).setOnClickListener(itemsOnClick);
		// Cancel needs no caller code; it only dismisses the popup.
		view.findViewById(R.id.person_popup_dismiss_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		mPopup.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		mPopup.dismiss();
	}
}

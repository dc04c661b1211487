/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served here: the members the app calls,
 * written for it. Hands the loading on to universal-image-loader.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BitmapUtils {
	private final Context context;
	private int loadingImage;
	private int failedImage;

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext();
		synchronized (BitmapUtils.class) {
			if (!ImageLoader.getInstance().isInited()) {
				ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.context));
			}
		}
	}

	public void configDefaultLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configDefaultLoadFailedImage(int resId) {
		failedImage = resId;
	}

	private DisplayImageOptions options() {
		return new DisplayImageOptions.Builder().showImageOnLoading(loadingImage)
				.showImageForEmptyUri(failedImage).showImageOnFail(failedImage)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	public <T extends View> void display(T container, String uri) {
		// xUtils sets the bitmap as the background of a view that is not an ImageView; here such a
		// view is left as it is.
		if (container instanceof ImageView) {
			ImageLoader.getInstance().displayImage(uri, (ImageView) container, options());
		}
	}

	public <T extends View> void display(final T container, final String uri,
			final BitmapLoadCallBack<T> callBack) {
		ImageLoader.getInstance().loadImage(uri, options(), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Always reports URI as the source, even for a cached image, where xUtils names
				// the cache it came from.
				callBack.onLoadCompleted(container, uri, loadedImage, new BitmapDisplayConfig(),
						BitmapLoadFrom.URI);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				Drawable failed = failedImage == 0 ? null
						: context.getResources().getDrawable(failedImage);
				callBack.onLoadFailed(container, uri, failed);
			}
		});
	}
}

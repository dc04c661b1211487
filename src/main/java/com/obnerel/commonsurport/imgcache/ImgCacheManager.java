/*
 * Initializes the global ImageLoader on the first create and gives each instance its own loading
 * image, failure image and scaling choice. These settings are read into fresh display options on
 * every display call, so a change made later applies only to later calls.
 */
package com.obnerel.commonsurport.imgcache;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 网络图片加载到 View，内存与磁盘缓存由 universal-image-loader 负责。
 */
public class ImgCacheManager {
	private int mLoadingImage;
	private int mLoadfailImage;
	private boolean mIsScale = true;

	private ImgCacheManager() {
	}

	public static ImgCacheManager create(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		// The lock keeps two concurrent first calls from both initializing the shared loader;
		// passing the application context keeps the loader from holding an Activity.
		synchronized (ImgCacheManager.class) {
			if (!loader.isInited()) {
				loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
			}
		}
		return new ImgCacheManager();
	}

	public void configLoadingImage(int resId) {
		mLoadingImage = resId;
	}

	public void configLoadfailImage(int resId) {
		mLoadfailImage = resId;
	}

	/** 是否按 View 大小缩放图片 */
	public void configIsScale(boolean isScale) {
		mIsScale = isScale;
	}

	private DisplayImageOptions options() {
		// IN_SAMPLE_POWER_OF_2 decodes at a power-of-two subsample toward the view size, while
		// NONE keeps full size; the failure image also serves for a null or empty url.
		return new DisplayImageOptions.Builder().showImageOnLoading(mLoadingImage)
				.showImageForEmptyUri(mLoadfailImage).showImageOnFail(mLoadfailImage)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(mIsScale ? ImageScaleType.IN_SAMPLE_POWER_OF_2 : ImageScaleType.NONE)
				.build();
	}

	/** 在 ImageView 里显示 url 的图片 */
	public void display(View view, String url) {
		// The view must be an ImageView, or the cast throws ClassCastException.
		ImageLoader.getInstance().displayImage(url, (ImageView) view, options());
	}
}

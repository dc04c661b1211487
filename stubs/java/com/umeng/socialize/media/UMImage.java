/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 * A picture to share, kept by its URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}
}

/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 * What one share target would get: title, text, link and picture.
 */
package com.umeng.socialize.media;

public class BaseShareContent {
	String title;
	String text;
	String targetUrl;
	UMImage image;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareMedia(UMImage image) {
		this.image = image;
	}

	/** Title, text, link and the picture's URL, one a line. */
	public String describe() {
		return (title == null ? "" : title + "\n") + (text == null ? "" : text)
				+ (targetUrl == null ? "" : "\n" + targetUrl)
				+ (image == null ? "" : "\n" + image.url);
	}
}

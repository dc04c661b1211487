/*
 * Result callbacks for posting one comment, split into success and failure.
 */
package com.sytevia.picmovie.ui;

/**
 * 发表评论（弹幕）的结果回调，在主线程调用。
 */
public interface ICommentListener {
	void success();

	void failed();
}

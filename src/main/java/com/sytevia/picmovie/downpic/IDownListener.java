/*
 * Main-thread callbacks for a download's start, progress, end and stop.
 */
package com.sytevia.picmovie.downpic;

public interface IDownListener {
	
	public void onBegin();

	public void onEnd(int pic_count);
	
	public void onProgress(int pic_index, int pic_count);
	
	public void onExit();
}

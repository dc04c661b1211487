/*
 * Holds player defaults as constants: video cache directory, control-UI refresh interval and show
 * time, buffer size, deinterlacing off and stereo volume 1.
 */
package com.fennera.xunplayer.player;

/**
 * 播放器配置文件
 * 
 *
 */
public class PlayerConfig {

	public static final String VIDEO_CACHE_DIR = "xunplayer/Cache/VIDEO";
	public static final int DEFAULT_TIME_REFFRESH = 1000;// 刷新控制UI的间隔
	public static final int DEFAULT_BUF_SIZE = 1024 * 512;
	public static final boolean DEFAULT_DEINTERLACE = false;
	public static final float DEFAULT_STEREO_VOLUME = 1f;
	public static final int DEFAULT_SHOW_TIME = 4000;// 控制层默认显示时间。

}

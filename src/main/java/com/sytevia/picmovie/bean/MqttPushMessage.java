package com.sytevia.picmovie.bean;

public class MqttPushMessage {

	// 声音
	public boolean playSound;
	// 呼吸灯
	public boolean playLight;
	// 震动
	public boolean playVibrate;
	// 动作
	public String afterAction;
	// 动作的内容
	public String actionContent;
	// 内容
	public String text;
	// 图片
	public String img;
	// largeIcon
	public String largeIcon;
	// smallIcon
	public String icon;
	// sound
	public String sound;
	public String ticker;
	public String title;

	/**
	 * Untyped; callers must check its actual type.
	 */
	public Object extra;
}

package com.market.picmovie;

/**
 * 自动生成的，因用于检索与项目关联的资源
 */
public final class R {

	/**
	 * 负责应用程序的各种动画。
	 */
	public static final class anim {

		public static final int alpha = 0x7f040000;

		public static final int anim_loading = 0x7f040001;

		public static final int bottom_in = 0x7f040002;

		public static final int fade_down = 0x7f040003;

		public static final int left_in = 0x7f040004;

		public static final int left_out = 0x7f040005;

		public static final int push_bottom_in = 0x7f040006;

		public static final int push_bottom_in2 = 0x7f040007;

		public static final int push_bottom_out = 0x7f040008;

		public static final int right_in = 0x7f040009;

		public static final int right_out = 0x7f04000a;

		public static final int shake_umeng_socialize_cycle_5 = 0x7f04000b;

		public static final int shake_umeng_socialize_dlg_alpha = 0x7f04000c;

		public static final int shake_umeng_socialize_dlg_scale = 0x7f04000d;

		public static final int shake_umeng_socialize_edit_anim = 0x7f04000e;

		public static final int shake_umeng_socialize_imageview_rotate = 0x7f04000f;

		public static final int shake_umeng_socialize_scrshot_dlg = 0x7f040010;

		public static final int slide_in_bottom = 0x7f040011;

		public static final int slide_in_top = 0x7f040012;

		public static final int slide_out_bottom = 0x7f040013;

		public static final int slide_out_top = 0x7f040014;

		public static final int top_in = 0x7f040015;

		public static final int top_out = 0x7f040016;

		public static final int umeng_socialize_fade_in = 0x7f040017;

		public static final int umeng_socialize_fade_out = 0x7f040018;

		public static final int umeng_socialize_shareboard_animation_in = 0x7f040019;

		public static final int umeng_socialize_shareboard_animation_out = 0x7f04001a;

		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04001b;

		public static final int umeng_socialize_slide_out_from_bottom = 0x7f04001c;

		public static final int wave_scale = 0x7f04001d;

		public static final int xunhuan = 0x7f04001e;
	}

	/**
	 * 包含用于自定义视图、项目或主题的属性。
	 */
	public static final class attr {

		public static final int barColor = 0x7f010005;

		public static final int barLength = 0x7f01000d;

		public static final int barWidth = 0x7f01000c;

		public static final int circleColor = 0x7f01000a;

		public static final int column_count = 0x7f010021;

		public static final int column_count_landscape = 0x7f010023;

		public static final int column_count_portrait = 0x7f010022;

		public static final int customTypeface = 0x7f010020;

		public static final int delayMillis = 0x7f010009;

		public static final int flow_activeColor = 0x7f01000f;

		public static final int flow_activeType = 0x7f010015;

		public static final int flow_centered = 0x7f010012;

		public static final int flow_clipPadding = 0x7f010017;

		public static final int flow_fadeOut = 0x7f010013;

		public static final int flow_footerColor = 0x7f01001e;

		public static final int flow_footerLineHeight = 0x7f01001d;

		public static final int flow_footerTriangleHeight = 0x7f01001f;

		public static final int flow_inactiveColor = 0x7f010010;

		public static final int flow_inactiveType = 0x7f010014;

		public static final int flow_radius = 0x7f010011;

		public static final int flow_selectedBold = 0x7f010019;

		public static final int flow_selectedColor = 0x7f010018;

		public static final int flow_selectedSize = 0x7f01001a;

		public static final int flow_textColor = 0x7f01001b;

		public static final int flow_textSize = 0x7f01001c;

		public static final int flow_titlePadding = 0x7f010016;

		public static final int gifPath = 0x7f010000;

		public static final int gifResource = 0x7f010001;

		public static final int grid_paddingBottom = 0x7f010028;

		public static final int grid_paddingLeft = 0x7f010025;

		public static final int grid_paddingRight = 0x7f010026;

		public static final int grid_paddingTop = 0x7f010027;

		public static final int item_margin = 0x7f010024;

		public static final int rimColor = 0x7f010006;

		public static final int rimWidth = 0x7f010007;

		public static final int rogressradius = 0x7f01000b;

		public static final int sidebuffer = 0x7f01000e;

		public static final int spinSpeed = 0x7f010008;

		public static final int text = 0x7f010002;

		public static final int textColor = 0x7f010003;

		public static final int textSize = 0x7f010004;
	}

	/**
	 * 颜色资源。
	 */
	public static final class color {

		public static final int balck_gray3_tv = 0x7f06004d;

		public static final int balck_gray4_tv = 0x7f06004e;

		public static final int bg_row_border = 0x7f060019;

		public static final int bg_row_border_night = 0x7f060021;

		public static final int bg_row_normal = 0x7f060015;

		public static final int bg_row_normal_center = 0x7f060017;

		public static final int bg_row_normal_center_night = 0x7f06001f;

		public static final int bg_row_normal_end = 0x7f060018;

		public static final int bg_row_normal_end_night = 0x7f060020;

		public static final int bg_row_normal_start = 0x7f060016;

		public static final int bg_row_normal_start_night = 0x7f06001e;

		public static final int bg_row_pressed_center = 0x7f060013;

		public static final int bg_row_pressed_center_night = 0x7f06001c;

		public static final int bg_row_pressed_end = 0x7f060014;

		public static final int bg_row_pressed_end_night = 0x7f06001d;

		public static final int bg_row_pressed_start = 0x7f060012;

		public static final int bg_row_pressed_start_night = 0x7f06001b;

		public static final int black = 0x7f06001a;

		public static final int blue = 0x7f060009;

		public static final int common_bottombtn_bkg_pressed_color = 0x7f060047;

		public static final int common_loading_text_color = 0x7f060043;

		public static final int cs_list_background = 0x7f06002e;

		public static final int cs_listview_item_bg_blue = 0x7f06002d;

		public static final int detail_seprator = 0x7f060040;

		public static final int dimgray = 0x7f060005;

		public static final int flue = 0x7f060007;

		public static final int forgetpwd = 0x7f060053;

		public static final int fp_color_window_bg = 0x7f060046;

		public static final int gary_32 = 0x7f060052;

		public static final int gold = 0x7f06002a;

		public static final int gray_65 = 0x7f060051;

		public static final int gray_line = 0x7f060050;

		public static final int gray_me_line = 0x7f060055;

		public static final int gray_tv = 0x7f06004f;

		public static final int graycenter = 0x7f060026;

		public static final int graydark = 0x7f060024;

		public static final int graydark_half_transparent = 0x7f060022;

		public static final int graydark_light_transparent = 0x7f060023;

		public static final int graylight = 0x7f060025;

		public static final int graylight_light = 0x7f060027;

		public static final int green_btn = 0x7f060054;

		public static final int green_color = 0x7f060003;

		public static final int iv = 0x7f060058;

		public static final int iv_true = 0x7f060059;

		public static final int listview_item_bg_blue = 0x7f060008;

		public static final int main_bg = 0x7f060049;

		public static final int main_red = 0x7f06004b;

		public static final int mediacontroller_bg = 0x7f060002;

		public static final int mediacontroller_bg_pressed = 0x7f060001;

		public static final int model_head_btn_color = 0x7f06003e;

		public static final int model_head_text_color = 0x7f06003d;

		public static final int model_login_btn_color = 0x7f06003f;

		public static final int model_tab_text_color = 0x7f06003c;

		public static final int movie_detail_series_num = 0x7f060045;

		public static final int movie_detail_series_num_choice = 0x7f060044;

		public static final int movie_detail_text = 0x7f060048;

		public static final int movie_info_bg = 0x7f060041;

		public static final int movie_info_item_bg = 0x7f060042;

		public static final int oranger = 0x7f060006;

		public static final int pull_refresh_textview = 0x7f060029;

		public static final int radio_button_color_search_select = 0x7f06005b;

		public static final int rd_bt_blue = 0x7f06005a;

		public static final int reg_font_color = 0x7f060011;

		public static final int register_clickable = 0x7f06002b;

		public static final int register_clickable_tv = 0x7f06002c;

		public static final int solid_blue = 0x7f06000f;

		public static final int solid_light_blue = 0x7f060010;

		public static final int solid_red = 0x7f06000e;

		public static final int star_color = 0x7f06004a;

		public static final int tab_selected_color = 0x7f06000c;

		public static final int tab_unselect_color = 0x7f06000d;

		public static final int text_color = 0x7f060004;

		public static final int title_bg_black = 0x7f06004c;

		public static final int transparent = 0x7f060000;

		public static final int transparent_half = 0x7f06000b;

		public static final int tv = 0x7f060056;

		public static final int tv_black = 0x7f060057;

		public static final int umeng_socialize_color_group = 0x7f060030;

		public static final int umeng_socialize_comments_bg = 0x7f06002f;

		public static final int umeng_socialize_divider = 0x7f060033;

		public static final int umeng_socialize_edit_bg = 0x7f06003a;

		public static final int umeng_socialize_grid_divider_line = 0x7f06003b;

		public static final int umeng_socialize_list_item_bgcolor = 0x7f060032;

		public static final int umeng_socialize_list_item_textcolor = 0x7f060031;

		public static final int umeng_socialize_text_friends_list = 0x7f060036;

		public static final int umeng_socialize_text_share_content = 0x7f060037;

		public static final int umeng_socialize_text_time = 0x7f060034;

		public static final int umeng_socialize_text_title = 0x7f060035;

		public static final int umeng_socialize_text_ucenter = 0x7f060039;

		public static final int umeng_socialize_ucenter_bg = 0x7f060038;

		public static final int voice_btn_pressed_color = 0x7f06000a;

		public static final int white = 0x7f060028;
	}

	/**
	 * 尺寸资源。
	 */
	public static final class dimen {

		public static final int activity_horizontal_margin = 0x7f090000;

		public static final int activity_vertical_margin = 0x7f090001;

		public static final int alphabet_size = 0x7f09000a;

		public static final int bg_row_border_width = 0x7f090009;

		public static final int bg_row_corner_radius = 0x7f090003;

		public static final int bg_row_corner_radius_none = 0x7f090004;

		public static final int bg_row_padding_bottom = 0x7f090008;

		public static final int bg_row_padding_left = 0x7f090005;

		public static final int bg_row_padding_right = 0x7f090006;

		public static final int bg_row_padding_top = 0x7f090007;

		public static final int margin = 0x7f09000d;

		public static final int shadow_height = 0x7f090002;

		public static final int umeng_socialize_pad_window_height = 0x7f09000b;

		public static final int umeng_socialize_pad_window_width = 0x7f09000c;
	}

	/**
	 * 管理可绘制对象。
	 */
	public static final class drawable {

		public static final int add_local_book = 0x7f020000;

		public static final int aipay_bg = 0x7f020001;

		public static final int app_icon_loading = 0x7f020002;

		public static final int app_title_backgroud = 0x7f020003;

		public static final int appwidget_tujie_img_default = 0x7f020004;

		public static final int appwidget_tujie_img_w_default = 0x7f020005;

		public static final int arrow = 0x7f020006;

		public static final int arrow_down = 0x7f020007;

		public static final int arrow_down_2 = 0x7f020008;

		public static final int arrow_down_4 = 0x7f020009;

		public static final int arrow_right = 0x7f02000a;

		public static final int arrow_up = 0x7f02000b;

		public static final int background = 0x7f02000c;

		public static final int bd_default_portrait = 0x7f02000d;

		public static final int bg_brief_cell_middle_s_1 = 0x7f02000e;

		public static final int bg_details_icon_fullscreen = 0x7f02000f;

		public static final int bg_layout_end = 0x7f020010;

		public static final int bg_layout_head = 0x7f020011;

		public static final int bg_mediacontroller_button = 0x7f020012;

		public static final int bg_person_head = 0x7f020013;

		public static final int bg_person_user = 0x7f020014;

		public static final int bg_posts_bar_1 = 0x7f020015;

		public static final int bg_row_center = 0x7f020016;

		public static final int bg_row_end = 0x7f020017;

		public static final int bg_row_end_night = 0x7f020018;

		public static final int bg_row_head = 0x7f020019;

		public static final int bg_row_head_night = 0x7f02001a;

		public static final int bg_row_person = 0x7f02001b;

		public static final int bg_title_button_player = 0x7f02001c;

		public static final int bgd_relatly = 0x7f02001d;

		public static final int bgd_relatly1 = 0x7f02001e;

		public static final int bgd_relatly_top_gray = 0x7f02001f;

		public static final int bgd_relatly_top_leftright_gray = 0x7f020020;

		public static final int black_gray = 0x7f0202fa;

		public static final int blue = 0x7f0202f3;

		public static final int blue_line = 0x7f020021;

		public static final int bokstore_tinytitlemark = 0x7f020022;

		public static final int bot_bar = 0x7f020023;

		public static final int bottom_bar = 0x7f020024;

		public static final int box_title_left = 0x7f020025;

		public static final int browser_back = 0x7f020026;

		public static final int browser_back_pressed = 0x7f020027;

		public static final int browser_back_selector = 0x7f020028;

		public static final int browser_home = 0x7f020029;

		public static final int browser_home_pressed = 0x7f02002a;

		public static final int browser_home_selector = 0x7f02002b;

		public static final int browser_refresh = 0x7f02002c;

		public static final int browser_refresh_pressed = 0x7f02002d;

		public static final int browser_refresh_selector = 0x7f02002e;

		public static final int bt_arraw = 0x7f02002f;

		public static final int bt_back_table_focused = 0x7f020030;

		public static final int bt_back_table_unfocused = 0x7f020031;

		public static final int bt_nobgd = 0x7f020032;

		public static final int bt_the_arraw = 0x7f020033;

		public static final int btn_back = 0x7f020034;

		public static final int btn_back_selector = 0x7f020035;

		public static final int btn_code = 0x7f020036;

		public static final int btn_default_focused = 0x7f020037;

		public static final int btn_default_normal = 0x7f020038;

		public static final int btn_default_normal_emui = 0x7f020039;

		public static final int btn_default_pressed = 0x7f02003a;

		public static final int btn_default_pressed_emui = 0x7f02003b;

		public static final int btn_del = 0x7f02003c;

		public static final int btn_down = 0x7f02003d;

		public static final int btn_login = 0x7f02003e;

		public static final int btn_quit_login = 0x7f02003f;

		public static final int cell_botbg = 0x7f020040;

		public static final int cell_cai = 0x7f020041;

		public static final int cell_ding = 0x7f020042;

		public static final int cell_played = 0x7f020043;

		public static final int cell_text_bg = 0x7f020044;

		public static final int check_box_c_n = 0x7f020045;

		public static final int check_box_c_s = 0x7f020046;

		public static final int check_box_un_n = 0x7f020047;

		public static final int check_box_un_s = 0x7f020048;

		public static final int check_button = 0x7f020049;

		public static final int collect_false_icon = 0x7f02004a;

		public static final int collect_ture_icon = 0x7f02004b;

		public static final int coming_bg = 0x7f02004c;

		public static final int comment_cai = 0x7f02004d;

		public static final int comment_cai_pressed = 0x7f02004e;

		public static final int comment_cai_selector = 0x7f02004f;

		public static final int comment_ding = 0x7f020050;

		public static final int comment_ding_pressed = 0x7f020051;

		public static final int comment_ding_selector = 0x7f020052;

		public static final int comment_icon = 0x7f020053;

		public static final int comment_normal = 0x7f020054;

		public static final int comment_pressed = 0x7f020055;

		public static final int comment_selector = 0x7f020056;

		public static final int comment_user_pic = 0x7f020057;

		public static final int common_bottombtn_fp_nocorner = 0x7f020058;

		public static final int common_btn_back_d = 0x7f020059;

		public static final int common_btn_back_s = 0x7f02005a;

		public static final int common_title_btn_back = 0x7f02005b;

		public static final int common_title_btn_bg = 0x7f02005c;

		public static final int composer_camera = 0x7f02005d;

		public static final int composer_music = 0x7f02005e;

		public static final int composer_openmenu = 0x7f02005f;

		public static final int composer_place = 0x7f020060;

		public static final int composer_sleep = 0x7f020061;

		public static final int composer_thought = 0x7f020062;

		public static final int composer_with = 0x7f020063;

		public static final int content_head_selector = 0x7f020064;

		public static final int cs_bg_titlebar = 0x7f020065;

		public static final int cs_btn_common = 0x7f020066;

		public static final int cs_btn_common_normal = 0x7f020067;

		public static final int cs_btn_common_pressed = 0x7f020068;

		public static final int cs_ic_launcher = 0x7f020069;

		public static final int cs_ic_pulltorefresh_arrow = 0x7f02006a;

		public static final int cs_ic_pulltorefresh_arrow_up = 0x7f02006b;

		public static final int cs_icon_default_bg = 0x7f02006c;

		public static final int cs_list_icon_down = 0x7f02006d;

		public static final int cs_list_selector = 0x7f02006e;

		public static final int cs_title_bar_shadow = 0x7f02006f;

		public static final int cursor = 0x7f020070;

		public static final int custom_progress_bar = 0x7f020071;

		public static final int danmu_bg = 0x7f020072;

		public static final int defalt_settime_color = 0x7f0202fd;

		public static final int default_ptr_rotate = 0x7f020073;

		public static final int det_play = 0x7f020074;

		public static final int details_icon_download = 0x7f020075;

		public static final int details_icon_fullscreen_normal = 0x7f020076;

		public static final int details_icon_fullscreen_pressed = 0x7f020077;

		public static final int details_icon_packup = 0x7f020078;

		public static final int details_icon_unfold = 0x7f020079;

		public static final int details_icon_writecomments = 0x7f02007a;

		public static final int details_vod_tips_bg = 0x7f02007b;

		public static final int details_vod_tips_bg_played = 0x7f02007c;

		public static final int details_vod_tips_bg_playing = 0x7f02007d;

		public static final int dialog_ask = 0x7f02007e;

		public static final int dialog_close = 0x7f02007f;

		public static final int dot_selector = 0x7f020080;

		public static final int down_nor = 0x7f020081;

		public static final int down_sel = 0x7f020082;

		public static final int download_4btn_cache = 0x7f020083;

		public static final int download_4btn_down = 0x7f020084;

		public static final int download_4btn_see = 0x7f020085;

		public static final int download_4btn_sys = 0x7f020086;

		public static final int download_complete = 0x7f020087;

		public static final int download_title = 0x7f020088;

		public static final int download_to_start = 0x7f020089;

		public static final int download_to_stop = 0x7f02008a;

		public static final int downloadcell_back = 0x7f02008b;

		public static final int downloadcell_del_nor = 0x7f02008c;

		public static final int downloadcell_del_sel = 0x7f02008d;

		public static final int downloadcell_delall = 0x7f02008e;

		public static final int dx_loading_dialog_bkg = 0x7f02008f;

		public static final int dx_loading_dialog_rotate = 0x7f020090;

		public static final int dx_loading_dialog_rotate_img = 0x7f020091;

		public static final int exchange = 0x7f020092;

		public static final int exchange_check = 0x7f020093;

		public static final int fast_seek_progress = 0x7f020094;

		public static final int feedback_selector = 0x7f020095;

		public static final int fenge_line = 0x7f020096;

		public static final int file_title = 0x7f020097;

		public static final int g_round_box_bg = 0x7f020098;

		public static final int gray_blue = 0x7f0202f6;

		public static final int green = 0x7f0202f4;

		public static final int greyicon = 0x7f020099;

		public static final int h_line = 0x7f02009a;

		public static final int history_title = 0x7f02009b;

		public static final int home_search_quit = 0x7f02009c;

		public static final int ic_launcher = 0x7f02009d;

		public static final int ic_loading = 0x7f02009e;

		public static final int ic_menu_back = 0x7f02009f;

		public static final int ic_player_back = 0x7f0200a0;

		public static final int ic_player_forward = 0x7f0200a1;

		public static final int ic_pulltorefresh_arrow = 0x7f0200a2;

		public static final int ic_pulltorefresh_arrow_up = 0x7f0200a3;

		public static final int ic_tab_favor_off = 0x7f0200a4;

		public static final int ic_tab_favor_on = 0x7f0200a5;

		public static final int ic_tab_home_off = 0x7f0200a6;

		public static final int ic_tab_home_on = 0x7f0200a7;

		public static final int ic_tab_hot_off = 0x7f0200a8;

		public static final int ic_tab_hot_on = 0x7f0200a9;

		public static final int ic_tab_list_off = 0x7f0200aa;

		public static final int ic_tab_list_on = 0x7f0200ab;

		public static final int ic_tab_more_off = 0x7f0200ac;

		public static final int ic_tab_more_on = 0x7f0200ad;

		public static final int ic_tab_msg_off = 0x7f0200ae;

		public static final int ic_tab_msg_on = 0x7f0200af;

		public static final int ic_tab_my_off = 0x7f0200b0;

		public static final int ic_tab_my_on = 0x7f0200b1;

		public static final int ic_tab_recent_off = 0x7f0200b2;

		public static final int ic_tab_recent_on = 0x7f0200b3;

		public static final int ic_tab_topic_off = 0x7f0200b4;

		public static final int ic_tab_topic_on = 0x7f0200b5;

		public static final int ic_to_more = 0x7f0200b6;

		public static final int ic_weibo = 0x7f0200b7;

		public static final int icon_1 = 0x7f0200b8;

		public static final int icon_10 = 0x7f0200b9;

		public static final int icon_11 = 0x7f0200ba;

		public static final int icon_12 = 0x7f0200bb;

		public static final int icon_13 = 0x7f0200bc;

		public static final int icon_14 = 0x7f0200bd;

		public static final int icon_15 = 0x7f0200be;

		public static final int icon_16 = 0x7f0200bf;

		public static final int icon_17 = 0x7f0200c0;

		public static final int icon_18 = 0x7f0200c1;

		public static final int icon_19 = 0x7f0200c2;

		public static final int icon_2 = 0x7f0200c3;

		public static final int icon_20 = 0x7f0200c4;

		public static final int icon_3 = 0x7f0200c5;

		public static final int icon_4 = 0x7f0200c6;

		public static final int icon_5 = 0x7f0200c7;

		public static final int icon_6 = 0x7f0200c8;

		public static final int icon_7 = 0x7f0200c9;

		public static final int icon_8 = 0x7f0200ca;

		public static final int icon_9 = 0x7f0200cb;

		public static final int icon_arrow = 0x7f0200cc;

		public static final int icon_collection = 0x7f0200cd;

		public static final int icon_downloads = 0x7f0200ce;

		public static final int icon_history = 0x7f0200cf;

		public static final int icon_notice = 0x7f0200d0;

		public static final int icon_search = 0x7f0200d1;

		public static final int icon_search_delete = 0x7f0200d2;

		public static final int icon_taobao = 0x7f0200d3;

		public static final int icon_tieba = 0x7f0200d4;

		public static final int icon_timemag = 0x7f0200d5;

		public static final int ilike = 0x7f0200d6;

		public static final int img_item_center = 0x7f0200d7;

		public static final int info_nor = 0x7f0200d8;

		public static final int info_sel = 0x7f0200d9;

		public static final int intro_01 = 0x7f0200da;

		public static final int intro_02 = 0x7f0200db;

		public static final int intro_03 = 0x7f0200dc;

		public static final int intro_04 = 0x7f0200dd;

		public static final int item_main_hot_shape = 0x7f0200de;

		public static final int iunlike = 0x7f0200df;

		public static final int iwantsee = 0x7f0200e0;

		public static final int light_gray = 0x7f0202f9;

		public static final int like_un_bg_r = 0x7f0200e1;

		public static final int like_yes_bg_r = 0x7f0200e2;

		public static final int line_xu = 0x7f0200e3;

		public static final int loaderror = 0x7f0200e4;

		public static final int loading = 0x7f0200e5;

		public static final int loading_0 = 0x7f0200e6;

		public static final int loading_1 = 0x7f0200e7;

		public static final int loading_2 = 0x7f0200e8;

		public static final int loading_3 = 0x7f0200e9;

		public static final int loading_4 = 0x7f0200ea;

		public static final int loading_5 = 0x7f0200eb;

		public static final int loading_6 = 0x7f0200ec;

		public static final int loading_7 = 0x7f0200ed;

		public static final int loading_frame1 = 0x7f0200ee;

		public static final int loading_frame2 = 0x7f0200ef;

		public static final int loading_frame3 = 0x7f0200f0;

		public static final int loading_frame4 = 0x7f0200f1;

		public static final int loading_icon = 0x7f0200f2;

		public static final int login_bg = 0x7f0200f3;

		public static final int login_btn_disabled = 0x7f0200f4;

		public static final int login_btn_normal = 0x7f0200f5;

		public static final int login_btn_pressed = 0x7f0200f6;

		public static final int login_devider = 0x7f0200f7;

		public static final int login_error = 0x7f0200f8;

		public static final int login_input_middle = 0x7f0200f9;

		public static final int login_input_middle_1 = 0x7f0200fa;

		public static final int login_input_middlewrong = 0x7f0200fb;

		public static final int login_input_middlewrong_1 = 0x7f0200fc;

		public static final int login_input_top = 0x7f0200fd;

		public static final int login_input_top_1 = 0x7f0200fe;

		public static final int login_input_topwrong = 0x7f0200ff;

		public static final int login_input_topwrong_1 = 0x7f020100;

		public static final int login_input_under = 0x7f020101;

		public static final int login_input_under_1 = 0x7f020102;

		public static final int login_input_underwrong = 0x7f020103;

		public static final int login_input_underwrong_1 = 0x7f020104;

		public static final int login_loading = 0x7f020105;

		public static final int login_progressbar = 0x7f020106;

		public static final int login_tab_normal = 0x7f020107;

		public static final int login_tab_normal_1 = 0x7f020108;

		public static final int login_tab_pressed = 0x7f020109;

		public static final int login_tab_pressed_1 = 0x7f02010a;

		public static final int logo_icon = 0x7f02010b;

		public static final int media_player_progress_bg = 0x7f02010c;

		public static final int mediacontroller_button = 0x7f02010d;

		public static final int mediacontroller_pause = 0x7f02010e;

		public static final int mediacontroller_play = 0x7f02010f;

		public static final int menu_about = 0x7f020110;

		public static final int menu_add_fav = 0x7f020111;

		public static final int menu_add_font = 0x7f020112;

		public static final int menu_add_linespace = 0x7f020113;

		public static final int menu_add_to_bookmark = 0x7f020114;

		public static final int menu_attr = 0x7f020115;

		public static final int menu_auto_landscape = 0x7f020116;

		public static final int menu_auto_landscape_closed = 0x7f020117;

		public static final int menu_bookmark = 0x7f020118;

		public static final int menu_bookmark_sync_export = 0x7f020119;

		public static final int menu_bookmark_sync_import = 0x7f02011a;

		public static final int menu_bookmark_sync_sync = 0x7f02011b;

		public static final int menu_change_bg = 0x7f02011c;

		public static final int menu_checknet = 0x7f02011d;

		public static final int menu_checkupdate = 0x7f02011e;

		public static final int menu_clearmainpagedata = 0x7f02011f;

		public static final int menu_close_window = 0x7f020120;

		public static final int menu_context = 0x7f020121;

		public static final int menu_copy = 0x7f020122;

		public static final int menu_cut = 0x7f020123;

		public static final int menu_day = 0x7f020124;

		public static final int menu_day_night = 0x7f020125;

		public static final int menu_debug = 0x7f020126;

		public static final int menu_delete = 0x7f020127;

		public static final int menu_delete_bookmark = 0x7f020128;

		public static final int menu_delete_folder = 0x7f020129;

		public static final int menu_download = 0x7f02012a;

		public static final int menu_download_image = 0x7f02012b;

		public static final int menu_downmanager = 0x7f02012c;

		public static final int menu_edit = 0x7f02012d;

		public static final int menu_filemanager = 0x7f02012e;

		public static final int menu_fullscreen = 0x7f02012f;

		public static final int menu_help = 0x7f020130;

		public static final int menu_input_pick_inputmethod = 0x7f020131;

		public static final int menu_input_select_word = 0x7f020132;

		public static final int menu_input_stop_select_word = 0x7f020133;

		public static final int menu_inputurl = 0x7f020134;

		public static final int menu_itembg_focused = 0x7f020135;

		public static final int menu_itembg_pressed = 0x7f020136;

		public static final int menu_more = 0x7f020137;

		public static final int menu_native_font = 0x7f020138;

		public static final int menu_native_linespace = 0x7f020139;

		public static final int menu_new_window = 0x7f02013a;

		public static final int menu_nightmode = 0x7f02013b;

		public static final int menu_normalmode = 0x7f02013c;

		public static final int menu_novel_mode = 0x7f02013d;

		public static final int menu_novel_mode_closed = 0x7f02013e;

		public static final int menu_open_in_background = 0x7f02013f;

		public static final int menu_open_in_newwindow = 0x7f020140;

		public static final int menu_outfullscreen = 0x7f020141;

		public static final int menu_page_attr = 0x7f020142;

		public static final int menu_page_updown = 0x7f020143;

		public static final int menu_page_updown_closed = 0x7f020144;

		public static final int menu_pagefind = 0x7f020145;

		public static final int menu_paste = 0x7f020146;

		public static final int menu_penselectmodel = 0x7f020147;

		public static final int menu_quit = 0x7f020148;

		public static final int menu_redownload = 0x7f020149;

		public static final int menu_refresh = 0x7f02014a;

		public static final int menu_refreshtimer = 0x7f02014b;

		public static final int menu_rename = 0x7f02014c;

		public static final int menu_rename_folder = 0x7f02014d;

		public static final int menu_return = 0x7f02014e;

		public static final int menu_search = 0x7f02014f;

		public static final int menu_select_all = 0x7f020150;

		public static final int menu_sharepage = 0x7f020151;

		public static final int menu_stoprefreshtimer = 0x7f020152;

		public static final int menu_syssettings = 0x7f020153;

		public static final int menu_test = 0x7f020154;

		public static final int menu_view_image = 0x7f020155;

		public static final int menu_zoommode = 0x7f020156;

		public static final int movie_control_share = 0x7f020157;

		public static final int movie_detail_like = 0x7f020158;

		public static final int movie_detail_share = 0x7f020159;

		public static final int movie_feedback_btn = 0x7f0202fb;

		public static final int movie_feedback_btn_check = 0x7f0202fc;

		public static final int movie_intro = 0x7f02015a;

		public static final int movie_love_detail = 0x7f02015b;

		public static final int moviecell_await = 0x7f02015c;

		public static final int moviecell_bg = 0x7f02015d;

		public static final int moviecell_botbg = 0x7f02015e;

		public static final int moviecell_down = 0x7f02015f;

		public static final int moviecell_download = 0x7f020160;

		public static final int moviecell_downloading = 0x7f020161;

		public static final int moviecell_hot = 0x7f020162;

		public static final int moviecell_info = 0x7f020163;

		public static final int moviecell_jian = 0x7f020164;

		public static final int moviecell_line = 0x7f020165;

		public static final int moviecell_new = 0x7f020166;

		public static final int moviecell_read = 0x7f020167;

		public static final int my_collection_icon = 0x7f020168;

		public static final int my_download_icon = 0x7f020169;

		public static final int my_intercalate_icon = 0x7f02016a;

		public static final int my_person_bg = 0x7f02016b;

		public static final int my_record_icon = 0x7f02016c;

		public static final int navbar_bg = 0x7f02016d;

		public static final int navbar_history = 0x7f02016e;

		public static final int navbar_title = 0x7f02016f;

		public static final int notice_weibo = 0x7f020170;

		public static final int page_indicator = 0x7f020171;

		public static final int page_indicator_focused = 0x7f020172;

		public static final int page_indicator_grey = 0x7f020173;

		public static final int pass_input = 0x7f020174;

		public static final int pass_input_wrong = 0x7f020175;

		public static final int person_camera = 0x7f020176;

		public static final int person_integration = 0x7f020177;

		public static final int person_order_icon = 0x7f020178;

		public static final int person_pic = 0x7f020179;

		public static final int person_score_icon = 0x7f02017a;

		public static final int person_update_image = 0x7f02017b;

		public static final int pic_playcount = 0x7f02017c;

		public static final int picmovie_text_selector = 0x7f02017d;

		public static final int play_controller_collect_selected = 0x7f02017e;

		public static final int play_controller_share_normal = 0x7f02017f;

		public static final int play_half_controller_collect_normal = 0x7f020180;

		public static final int player_download_rate = 0x7f020181;

		public static final int player_icon_pause = 0x7f020182;

		public static final int player_icon_play = 0x7f020183;

		public static final int player_mediacontroller_pause = 0x7f020184;

		public static final int player_mediacontroller_play = 0x7f020185;

		public static final int player_progress_bg = 0x7f020186;

		public static final int popup_full_bright_emui = 0x7f020187;

		public static final int process_settime_color = 0x7f0202fe;

		public static final int progressbar = 0x7f020188;

		public static final int progressbar_bg = 0x7f020189;

		public static final int progressbar_color = 0x7f02018a;

		public static final int progressbar_h = 0x7f02018b;

		public static final int pull_to_refresh_arrow = 0x7f02018c;

		public static final int qrimg_big = 0x7f02018d;

		public static final int radio_button_breakground_search_select = 0x7f02018e;

		public static final int ratingbar_background = 0x7f02018f;

		public static final int read_all = 0x7f020190;

		public static final int read_back = 0x7f020191;

		public static final int read_dic_landscape = 0x7f020192;

		public static final int read_dic_portrait = 0x7f020193;

		public static final int read_refresh = 0x7f020194;

		public static final int read_story_list = 0x7f020195;

		public static final int red = 0x7f0202f2;

		public static final int register_bg = 0x7f020196;

		public static final int register_btn = 0x7f020197;

		public static final int register_btn_f = 0x7f020198;

		public static final int right_bar = 0x7f020199;

		public static final int rightbtn = 0x7f02019a;

		public static final int scrubber_control_disabled_holo = 0x7f02019b;

		public static final int scrubber_control_focused_holo = 0x7f02019c;

		public static final int scrubber_control_normal_holo = 0x7f02019d;

		public static final int scrubber_control_pressed_holo = 0x7f02019e;

		public static final int scrubber_control_selector_holo = 0x7f02019f;

		public static final int scrubber_primary_holo = 0x7f0201a0;

		public static final int scrubber_progress_horizontal_holo_dark = 0x7f0201a1;

		public static final int scrubber_secondary_holo = 0x7f0201a2;

		public static final int scrubber_track_holo_dark = 0x7f0201a3;

		public static final int search_autotext_style = 0x7f0201a4;

		public static final int search_bg = 0x7f0201a5;

		public static final int search_box = 0x7f0201a6;

		public static final int search_box2 = 0x7f0201a7;

		public static final int search_btn = 0x7f0201a8;

		public static final int search_button_autocomplete = 0x7f0201a9;

		public static final int search_category_focus = 0x7f0201aa;

		public static final int search_category_normal = 0x7f0201ab;

		public static final int search_del = 0x7f0201ac;

		public static final int search_delete_icon = 0x7f0201ad;

		public static final int search_history = 0x7f0201ae;

		public static final int search_hot = 0x7f0201af;

		public static final int search_icon = 0x7f0201b0;

		public static final int search_icon_mode_delete = 0x7f0201b1;

		public static final int search_no = 0x7f0201b2;

		public static final int search_no_btn = 0x7f0201b3;

		public static final int search_release = 0x7f0201b4;

		public static final int seek_bg = 0x7f0201b5;

		public static final int seekbar_img = 0x7f0201b6;

		public static final int seekbar_selector = 0x7f0201b7;

		public static final int seekbar_thumb_c = 0x7f0201b8;

		public static final int seekbar_thumb_n = 0x7f0201b9;

		public static final int selector_item_center = 0x7f0201ba;

		public static final int settime_selector = 0x7f0201bb;

		public static final int setting_arrow = 0x7f0201bc;

		public static final int setting_movie_time = 0x7f0201bd;

		public static final int shade_bg = 0x7f0201be;

		public static final int shake_umeng_socialize_close = 0x7f0201bf;

		public static final int shake_umeng_socialize_close_button_style = 0x7f0201c0;

		public static final int shake_umeng_socialize_close_pressed = 0x7f0201c1;

		public static final int shake_umeng_socialize_edittext_corner = 0x7f0201c2;

		public static final int shake_umeng_socialize_imgview_border = 0x7f0201c3;

		public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f0201c4;

		public static final int shake_umeng_socialize_shake_layout_corner = 0x7f0201c5;

		public static final int shake_umeng_socialize_share_btn_style = 0x7f0201c6;

		public static final int shelves_editbook = 0x7f0201c7;

		public static final int shelves_editbook_d = 0x7f0201c8;

		public static final int show_psw = 0x7f0201c9;

		public static final int show_pws_normal = 0x7f0201ca;

		public static final int show_pws_press = 0x7f0201cb;

		public static final int sign_in_btn_selector = 0x7f0201cc;

		public static final int snscell_sina = 0x7f0201cd;

		public static final int snscell_tx = 0x7f0201ce;

		public static final int snscell_weixin = 0x7f0201cf;

		public static final int spic = 0x7f0201d0;

		public static final int ss_list_item_bg = 0x7f0201d1;

		public static final int star3 = 0x7f0201d2;

		public static final int star4 = 0x7f0201d3;

		public static final int story_default = 0x7f0201d4;

		public static final int style_exchange_feed_show = 0x7f0201d5;

		public static final int sys_aboutus = 0x7f0201d6;

		public static final int sys_contactus = 0x7f0201d7;

		public static final int sys_dialog_selector = 0x7f0201d8;

		public static final int sys_feedback = 0x7f0201d9;

		public static final int sys_scoreus = 0x7f0201da;

		public static final int tab_bg_bottom = 0x7f0201db;

		public static final int tab_bg_selector = 0x7f0201dc;

		public static final int tab_first_selector = 0x7f0201dd;

		public static final int tab_five_selector = 0x7f0201de;

		public static final int tab_four_selector = 0x7f0201df;

		public static final int tab_full_screen = 0x7f0201e0;

		public static final int tab_icon_pressed = 0x7f0201e1;

		public static final int tab_second_selector = 0x7f0201e2;

		public static final int tab_three_selector = 0x7f0201e3;

		public static final int tabbar_1_c = 0x7f0201e4;

		public static final int tabbar_1_n = 0x7f0201e5;

		public static final int tabbar_2_c = 0x7f0201e6;

		public static final int tabbar_2_n = 0x7f0201e7;

		public static final int tabbar_3_c = 0x7f0201e8;

		public static final int tabbar_3_n = 0x7f0201e9;

		public static final int tabbar_4_c = 0x7f0201ea;

		public static final int tabbar_4_n = 0x7f0201eb;

		public static final int tabbar_bg = 0x7f0201ec;

		public static final int tabbar_rspo = 0x7f0201ed;

		public static final int tag_selcet_false = 0x7f0201ee;

		public static final int tag_selcet_true = 0x7f0201ef;

		public static final int textfield_activated_emui = 0x7f0201f0;

		public static final int textfield_cursor_emui = 0x7f0201f1;

		public static final int textfield_default_emui = 0x7f0201f2;

		public static final int textfield_default_emui_selector = 0x7f0201f3;

		public static final int thumb = 0x7f0201f4;

		public static final int timeline_content = 0x7f0201f5;

		public static final int timeline_red = 0x7f0201f6;

		public static final int tip_1 = 0x7f0201f7;

		public static final int tip_2 = 0x7f0201f8;

		public static final int tip_3 = 0x7f0201f9;

		public static final int title_bar_shadow = 0x7f0201fa;

		public static final int title_bar_share = 0x7f0201fb;

		public static final int title_button_background_selector = 0x7f0201fc;

		public static final int title_down_background = 0x7f0201fd;

		public static final int title_icon_back1 = 0x7f0201fe;

		public static final int title_icon_search = 0x7f0201ff;

		public static final int title_icon_search_high = 0x7f020200;

		public static final int titlebar_big = 0x7f020201;

		public static final int toff = 0x7f020202;

		public static final int toggle_btn = 0x7f020203;

		public static final int toggle_btn_checked = 0x7f020204;

		public static final int toggle_btn_unchecked = 0x7f020205;

		public static final int ton = 0x7f020206;

		public static final int topbar = 0x7f020207;

		public static final int topic_play = 0x7f020208;

		public static final int topwnd_default = 0x7f020209;

		public static final int transparent_background = 0x7f0202f7;

		public static final int uisport_text_selector = 0x7f02020a;

		public static final int uisport_text_transparent_selector = 0x7f02020b;

		public static final int umeng_common_gradient_green = 0x7f02020c;

		public static final int umeng_common_gradient_orange = 0x7f02020d;

		public static final int umeng_common_gradient_red = 0x7f02020e;

		public static final int umeng_fb_arrow_right = 0x7f02020f;

		public static final int umeng_fb_back_normal = 0x7f020210;

		public static final int umeng_fb_back_selected = 0x7f020211;

		public static final int umeng_fb_back_selector = 0x7f020212;

		public static final int umeng_fb_bar_bg = 0x7f020213;

		public static final int umeng_fb_conversation_bg = 0x7f020214;

		public static final int umeng_fb_gradient_green = 0x7f020215;

		public static final int umeng_fb_gradient_orange = 0x7f020216;

		public static final int umeng_fb_gray_frame = 0x7f020217;

		public static final int umeng_fb_list_item = 0x7f020218;

		public static final int umeng_fb_list_item_pressed = 0x7f020219;

		public static final int umeng_fb_list_item_selector = 0x7f02021a;

		public static final int umeng_fb_logo = 0x7f02021b;

		public static final int umeng_fb_point_new = 0x7f02021c;

		public static final int umeng_fb_point_normal = 0x7f02021d;

		public static final int umeng_fb_reply_left_bg = 0x7f02021e;

		public static final int umeng_fb_reply_right_bg = 0x7f02021f;

		public static final int umeng_fb_see_list_normal = 0x7f020220;

		public static final int umeng_fb_see_list_pressed = 0x7f020221;

		public static final int umeng_fb_see_list_selector = 0x7f020222;

		public static final int umeng_fb_statusbar_icon = 0x7f020223;

		public static final int umeng_fb_submit_selector = 0x7f020224;

		public static final int umeng_fb_tick_normal = 0x7f020225;

		public static final int umeng_fb_tick_selected = 0x7f020226;

		public static final int umeng_fb_tick_selector = 0x7f020227;

		public static final int umeng_fb_top_banner = 0x7f020228;

		public static final int umeng_fb_user_bubble = 0x7f020229;

		public static final int umeng_fb_write_normal = 0x7f02022a;

		public static final int umeng_fb_write_pressed = 0x7f02022b;

		public static final int umeng_fb_write_selector = 0x7f02022c;

		public static final int umeng_socialize_action_back = 0x7f02022d;

		public static final int umeng_socialize_action_back_normal = 0x7f02022e;

		public static final int umeng_socialize_action_back_selected = 0x7f02022f;

		public static final int umeng_socialize_action_comment_normal = 0x7f020230;

		public static final int umeng_socialize_action_comment_selected = 0x7f020231;

		public static final int umeng_socialize_action_item_bg = 0x7f020232;

		public static final int umeng_socialize_action_like = 0x7f020233;

		public static final int umeng_socialize_action_personal_icon = 0x7f020234;

		public static final int umeng_socialize_action_personal_normal = 0x7f020235;

		public static final int umeng_socialize_action_personal_selected = 0x7f020236;

		public static final int umeng_socialize_action_share_icon = 0x7f020237;

		public static final int umeng_socialize_action_share_normal = 0x7f020238;

		public static final int umeng_socialize_action_share_selected = 0x7f020239;

		public static final int umeng_socialize_action_unlike = 0x7f02023a;

		public static final int umeng_socialize_actionbar_bg = 0x7f02023b;

		public static final int umeng_socialize_at_button = 0x7f02023c;

		public static final int umeng_socialize_at_label_bg = 0x7f02023d;

		public static final int umeng_socialize_at_normal = 0x7f02023e;

		public static final int umeng_socialize_at_search_bg = 0x7f02023f;

		public static final int umeng_socialize_at_selected = 0x7f020240;

		public static final int umeng_socialize_bind_bg = 0x7f020241;

		public static final int umeng_socialize_bind_bt = 0x7f020242;

		public static final int umeng_socialize_bind_select_bg = 0x7f020243;

		public static final int umeng_socialize_button_blue = 0x7f020244;

		public static final int umeng_socialize_button_grey = 0x7f020245;

		public static final int umeng_socialize_button_grey_blue = 0x7f020246;

		public static final int umeng_socialize_button_login = 0x7f020247;

		public static final int umeng_socialize_button_login_normal = 0x7f020248;

		public static final int umeng_socialize_button_login_pressed = 0x7f020249;

		public static final int umeng_socialize_button_red = 0x7f02024a;

		public static final int umeng_socialize_button_red_blue = 0x7f02024b;

		public static final int umeng_socialize_button_white = 0x7f02024c;

		public static final int umeng_socialize_button_white_blue = 0x7f02024d;

		public static final int umeng_socialize_checked = 0x7f02024e;

		public static final int umeng_socialize_comment_bg = 0x7f02024f;

		public static final int umeng_socialize_comment_icon = 0x7f020250;

		public static final int umeng_socialize_comment_item_bg_shape = 0x7f020251;

		public static final int umeng_socialize_comment_normal = 0x7f020252;

		public static final int umeng_socialize_comment_selected = 0x7f020253;

		public static final int umeng_socialize_commnet_header_bg = 0x7f020254;

		public static final int umeng_socialize_default_avatar = 0x7f020255;

		public static final int umeng_socialize_divider_line = 0x7f020256;

		public static final int umeng_socialize_douban_off = 0x7f020257;

		public static final int umeng_socialize_douban_on = 0x7f020258;

		public static final int umeng_socialize_evernote = 0x7f020259;

		public static final int umeng_socialize_evernote_gray = 0x7f02025a;

		public static final int umeng_socialize_facebook = 0x7f02025b;

		public static final int umeng_socialize_facebook_close = 0x7f02025c;

		public static final int umeng_socialize_facebook_off = 0x7f02025d;

		public static final int umeng_socialize_fetch_image = 0x7f02025e;

		public static final int umeng_socialize_fetch_image_disabled = 0x7f02025f;

		public static final int umeng_socialize_fetch_location = 0x7f020260;

		public static final int umeng_socialize_fetch_location_disabled = 0x7f020261;

		public static final int umeng_socialize_flickr = 0x7f020262;

		public static final int umeng_socialize_flickr_gray = 0x7f020263;

		public static final int umeng_socialize_follow_check = 0x7f020264;

		public static final int umeng_socialize_follow_off = 0x7f020265;

		public static final int umeng_socialize_follow_on = 0x7f020266;

		public static final int umeng_socialize_gmail = 0x7f020267;

		public static final int umeng_socialize_gmail_off = 0x7f020268;

		public static final int umeng_socialize_gmail_on = 0x7f020269;

		public static final int umeng_socialize_google = 0x7f02026a;

		public static final int umeng_socialize_input_bar = 0x7f02026b;

		public static final int umeng_socialize_instagram_off = 0x7f02026c;

		public static final int umeng_socialize_instagram_on = 0x7f02026d;

		public static final int umeng_socialize_kakao = 0x7f02026e;

		public static final int umeng_socialize_kakao_gray = 0x7f02026f;

		public static final int umeng_socialize_laiwang = 0x7f020270;

		public static final int umeng_socialize_laiwang_dynamic = 0x7f020271;

		public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f020272;

		public static final int umeng_socialize_laiwang_gray = 0x7f020273;

		public static final int umeng_socialize_light_bar_bg = 0x7f020274;

		public static final int umeng_socialize_light_bar_bg_pad = 0x7f020275;

		public static final int umeng_socialize_line = 0x7f020276;

		public static final int umeng_socialize_line_gray = 0x7f020277;

		public static final int umeng_socialize_linkedin = 0x7f020278;

		public static final int umeng_socialize_linkedin_gray = 0x7f020279;

		public static final int umeng_socialize_location_grey = 0x7f02027a;

		public static final int umeng_socialize_location_ic = 0x7f02027b;

		public static final int umeng_socialize_location_mark = 0x7f02027c;

		public static final int umeng_socialize_location_off = 0x7f02027d;

		public static final int umeng_socialize_location_on = 0x7f02027e;

		public static final int umeng_socialize_nav_bar_bg = 0x7f02027f;

		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020280;

		public static final int umeng_socialize_oauth_check = 0x7f020281;

		public static final int umeng_socialize_oauth_check_off = 0x7f020282;

		public static final int umeng_socialize_oauth_check_on = 0x7f020283;

		public static final int umeng_socialize_pinterest = 0x7f020284;

		public static final int umeng_socialize_pinterest_gray = 0x7f020285;

		public static final int umeng_socialize_pocket = 0x7f020286;

		public static final int umeng_socialize_pocket_gray = 0x7f020287;

		public static final int umeng_socialize_pulltorefresh_arrow = 0x7f020288;

		public static final int umeng_socialize_pv = 0x7f020289;

		public static final int umeng_socialize_qq_login = 0x7f02028a;

		public static final int umeng_socialize_qq_off = 0x7f02028b;

		public static final int umeng_socialize_qq_on = 0x7f02028c;

		public static final int umeng_socialize_qzone_off = 0x7f02028d;

		public static final int umeng_socialize_qzone_on = 0x7f02028e;

		public static final int umeng_socialize_refersh = 0x7f02028f;

		public static final int umeng_socialize_renren_off = 0x7f020290;

		public static final int umeng_socialize_renren_on = 0x7f020291;

		public static final int umeng_socialize_search_icon = 0x7f020292;

		public static final int umeng_socialize_shape_bt = 0x7f020293;

		public static final int umeng_socialize_shape_cyan = 0x7f020294;

		public static final int umeng_socialize_shape_hollow_grey = 0x7f020295;

		public static final int umeng_socialize_shape_red = 0x7f020296;

		public static final int umeng_socialize_shape_solid_black = 0x7f020297;

		public static final int umeng_socialize_shape_solid_grey = 0x7f020298;

		public static final int umeng_socialize_shape_yellow = 0x7f020299;

		public static final int umeng_socialize_share_music = 0x7f02029a;

		public static final int umeng_socialize_share_pic = 0x7f02029b;

		public static final int umeng_socialize_share_to_button = 0x7f02029c;

		public static final int umeng_socialize_share_transparent_corner = 0x7f02029d;

		public static final int umeng_socialize_share_video = 0x7f02029e;

		public static final int umeng_socialize_shareboard_item_background = 0x7f02029f;

		public static final int umeng_socialize_sidebar_normal = 0x7f0202a0;

		public static final int umeng_socialize_sidebar_selected = 0x7f0202a1;

		public static final int umeng_socialize_sidebar_selector = 0x7f0202a2;

		public static final int umeng_socialize_sina_off = 0x7f0202a3;

		public static final int umeng_socialize_sina_on = 0x7f0202a4;

		public static final int umeng_socialize_slate_bg = 0x7f0202a5;

		public static final int umeng_socialize_sms = 0x7f0202a6;

		public static final int umeng_socialize_sms_off = 0x7f0202a7;

		public static final int umeng_socialize_sms_on = 0x7f0202a8;

		public static final int umeng_socialize_switchimage_choose = 0x7f0202a9;

		public static final int umeng_socialize_switchimage_unchoose = 0x7f0202aa;

		public static final int umeng_socialize_title_back_bt = 0x7f0202ab;

		public static final int umeng_socialize_title_back_bt_normal = 0x7f0202ac;

		public static final int umeng_socialize_title_back_bt_selected = 0x7f0202ad;

		public static final int umeng_socialize_title_right_bt = 0x7f0202ae;

		public static final int umeng_socialize_title_right_bt_normal = 0x7f0202af;

		public static final int umeng_socialize_title_right_bt_selected = 0x7f0202b0;

		public static final int umeng_socialize_title_tab_button_left = 0x7f0202b1;

		public static final int umeng_socialize_title_tab_button_right = 0x7f0202b2;

		public static final int umeng_socialize_title_tab_left_normal = 0x7f0202b3;

		public static final int umeng_socialize_title_tab_left_pressed = 0x7f0202b4;

		public static final int umeng_socialize_title_tab_right_normal = 0x7f0202b5;

		public static final int umeng_socialize_title_tab_right_pressed = 0x7f0202b6;

		public static final int umeng_socialize_tumblr = 0x7f0202b7;

		public static final int umeng_socialize_tumblr_gray = 0x7f0202b8;

		public static final int umeng_socialize_twitter = 0x7f0202b9;

		public static final int umeng_socialize_tx_off = 0x7f0202ba;

		public static final int umeng_socialize_tx_on = 0x7f0202bb;

		public static final int umeng_socialize_ucenter_hbg = 0x7f0202bc;

		public static final int umeng_socialize_wechat = 0x7f0202bd;

		public static final int umeng_socialize_wechat_gray = 0x7f0202be;

		public static final int umeng_socialize_whatsapp = 0x7f0202bf;

		public static final int umeng_socialize_whatsapp_gray = 0x7f0202c0;

		public static final int umeng_socialize_window_shadow_pad = 0x7f0202c1;

		public static final int umeng_socialize_wxcircle = 0x7f0202c2;

		public static final int umeng_socialize_wxcircle_gray = 0x7f0202c3;

		public static final int umeng_socialize_x_button = 0x7f0202c4;

		public static final int umeng_socialize_yixin = 0x7f0202c5;

		public static final int umeng_socialize_yixin_circle = 0x7f0202c6;

		public static final int umeng_socialize_yixin_circle_gray = 0x7f0202c7;

		public static final int umeng_socialize_yixin_gray = 0x7f0202c8;

		public static final int umeng_socialize_ynote = 0x7f0202c9;

		public static final int umeng_socialize_ynote_gray = 0x7f0202ca;

		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0202cb;

		public static final int umeng_update_btn_check_off_holo_light = 0x7f0202cc;

		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0202cd;

		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0202ce;

		public static final int umeng_update_btn_check_on_holo_light = 0x7f0202cf;

		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0202d0;

		public static final int umeng_update_button_cancel_bg_focused = 0x7f0202d1;

		public static final int umeng_update_button_cancel_bg_normal = 0x7f0202d2;

		public static final int umeng_update_button_cancel_bg_selector = 0x7f0202d3;

		public static final int umeng_update_button_cancel_bg_tap = 0x7f0202d4;

		public static final int umeng_update_button_cancel_normal = 0x7f0202d5;

		public static final int umeng_update_button_cancel_selector = 0x7f0202d6;

		public static final int umeng_update_button_cancel_tap = 0x7f0202d7;

		public static final int umeng_update_button_check_selector = 0x7f0202d8;

		public static final int umeng_update_button_close_bg_selector = 0x7f0202d9;

		public static final int umeng_update_button_ok_bg_focused = 0x7f0202da;

		public static final int umeng_update_button_ok_bg_normal = 0x7f0202db;

		public static final int umeng_update_button_ok_bg_selector = 0x7f0202dc;

		public static final int umeng_update_button_ok_bg_tap = 0x7f0202dd;

		public static final int umeng_update_button_ok_normal = 0x7f0202de;

		public static final int umeng_update_button_ok_selector = 0x7f0202df;

		public static final int umeng_update_button_ok_tap = 0x7f0202e0;

		public static final int umeng_update_close_bg_normal = 0x7f0202e1;

		public static final int umeng_update_close_bg_tap = 0x7f0202e2;

		public static final int umeng_update_dialog_bg = 0x7f0202e3;

		public static final int umeng_update_title_bg = 0x7f0202e4;

		public static final int umeng_update_wifi_disable = 0x7f0202e5;

		public static final int unlike_un_bg_l = 0x7f0202e6;

		public static final int unlike_yes_bg_l = 0x7f0202e7;

		public static final int wait_loading_rotate = 0x7f0202e8;

		public static final int watch_icon = 0x7f0202e9;

		public static final int welcometujie = 0x7f0202ea;

		public static final int white_gray = 0x7f0202f8;

		public static final int xlistview_arrow = 0x7f0202eb;

		public static final int xlistview_arrow_blue = 0x7f0202ec;

		public static final int xlistview_arrow_blue1 = 0x7f0202ed;

		public static final int xlistview_arrow_blue2 = 0x7f0202ee;

		public static final int xlistview_arrow_up = 0x7f0202ef;

		public static final int yellow = 0x7f0202f5;

		public static final int you = 0x7f0202f0;

		public static final int zuo = 0x7f0202f1;
	}

	/**
	 * 定义应用程序用户界面上的所有控件的 ID。
	 */
	public static final class id {

		public static final int RelativeLayout_Item = 0x7f0a01d4;

		public static final int ScrollView01 = 0x7f0a02f8;

		public static final int act_person = 0x7f0a00aa;

		public static final int action_settings = 0x7f0a0311;

		public static final int ad_banner_layout = 0x7f0a003d;

		public static final int ad_desc = 0x7f0a0125;

		public static final int add_comments_tv = 0x7f0a0167;

		public static final int anim_img = 0x7f0a006d;

		public static final int app_icon = 0x7f0a012b;

		public static final int app_web_TV = 0x7f0a00e6;

		public static final int arrow = 0x7f0a0241;

		public static final int arrow_up = 0x7f0a01c7;

		public static final int artcile_name_TV = 0x7f0a0038;

		public static final int ask_movie_TV = 0x7f0a00d7;

		public static final int ask_movie_ly_new = 0x7f0a00e7;

		public static final int back = 0x7f0a0118;

		public static final int backLayout = 0x7f0a0116;

		public static final int back_btn = 0x7f0a007c;

		public static final int back_button = 0x7f0a01f9;

		public static final int back_layout = 0x7f0a0185;

		public static final int barcode_img = 0x7f0a00e4;

		public static final int birthday_tv = 0x7f0a010b;

		public static final int book_comment_listview = 0x7f0a003e;

		public static final int book_comment_progressBar = 0x7f0a003c;

		public static final int bottomCommTV = 0x7f0a0073;

		public static final int bottom_back_btn = 0x7f0a0229;

		public static final int bottom_back_layout = 0x7f0a0228;

		public static final int bottom_layout = 0x7f0a0085;

		public static final int bottomlayout = 0x7f0a01fd;

		public static final int btn_ad = 0x7f0a0126;

		public static final int btn_deldown = 0x7f0a01b6;

		public static final int btn_download_mng = 0x7f0a0154;

		public static final int btn_mback = 0x7f0a0152;

		public static final int btn_operator = 0x7f0a01b7;

		public static final int btn_portrait = 0x7f0a0083;

		public static final int btn_portrait_layout = 0x7f0a018a;

		public static final int btn_push = 0x7f0a00dc;

		public static final int btn_quit_login = 0x7f0a00f0;

		public static final int button_account_del = 0x7f0a0004;

		public static final int button_camera = 0x7f0a0234;

		public static final int button_layout = 0x7f0a02f3;

		public static final int button_music = 0x7f0a0231;

		public static final int button_pass_del = 0x7f0a0007;

		public static final int button_place = 0x7f0a0232;

		public static final int button_sleep = 0x7f0a022f;

		public static final int button_thought = 0x7f0a0230;

		public static final int button_with = 0x7f0a0233;

		public static final int cache_size = 0x7f0a00de;

		public static final int cache_size_new = 0x7f0a00ee;

		public static final int cache_size_new_ = 0x7f0a00e8;

		public static final int cancelBtn = 0x7f0a0250;

		public static final int cancle_btn = 0x7f0a0144;

		public static final int center_view = 0x7f0a0079;

		public static final int change_vcode = 0x7f0a001e;

		public static final int checkbox_notify = 0x7f0a00d4;

		public static final int checkbox_save_flux = 0x7f0a011c;

		public static final int choose_info = 0x7f0a0012;

		public static final int choose_name1 = 0x7f0a0014;

		public static final int choose_name2 = 0x7f0a0015;

		public static final int choose_name3 = 0x7f0a0016;

		public static final int clear_cache_size = 0x7f0a00da;

		public static final int clear_cache_size_new = 0x7f0a00eb;

		public static final int clear_name = 0x7f0a000e;

		public static final int clear_phone = 0x7f0a0010;

		public static final int click_refresh = 0x7f0a009e;

		public static final int close_btn = 0x7f0a0030;

		public static final int close_img = 0x7f0a0122;

		public static final int code_image_gone = 0x7f0a0068;

		public static final int collection_icon = 0x7f0a00be;

		public static final int collection_layout = 0x7f0a00bd;

		public static final int com_facebook_login_activity_progress_bar = 0x7f0a02aa;

		public static final int comefrom_TV = 0x7f0a01ac;

		public static final int comment_TV = 0x7f0a007f;

		public static final int comment_author_TV = 0x7f0a01a9;

		public static final int comment_cai_img = 0x7f0a01ae;

		public static final int comment_content = 0x7f0a01af;

		public static final int comment_content_TV = 0x7f0a01ab;

		public static final int comment_ding_TV = 0x7f0a01ad;

		public static final int comment_edit = 0x7f0a0039;

		public static final int comment_edit_layout = 0x7f0a0037;

		public static final int comment_icon = 0x7f0a01a8;

		public static final int comment_promt_TV = 0x7f0a003b;

		public static final int comment_showdialog_layout = 0x7f0a0183;

		public static final int comment_time = 0x7f0a01b1;

		public static final int comment_time_TV = 0x7f0a01aa;

		public static final int comment_user = 0x7f0a01b0;

		public static final int comments_list = 0x7f0a0168;

		public static final int comments_total = 0x7f0a0165;

		public static final int connectNetBtn = 0x7f0a0129;

		public static final int container = 0x7f0a004e;

		public static final int contentBtnLayout = 0x7f0a024f;

		public static final int contentEdit = 0x7f0a0257;

		public static final int contentLayout = 0x7f0a024e;

		public static final int content_head_layout = 0x7f0a00a5;

		public static final int content_reply_btn = 0x7f0a023b;

		public static final int content_reply_edit = 0x7f0a023c;

		public static final int current_time = 0x7f0a01f7;

		public static final int cursor_img = 0x7f0a0302;

		public static final int custom_dialog_edittext = 0x7f0a0142;

		public static final int danmu_data = 0x7f0a015f;

		public static final int danmu_viewgroup = 0x7f0a0182;

		public static final int defualt_radioBtn = 0x7f0a008d;

		public static final int del_pwd = 0x7f0a0025;

		public static final int del_search_history_iv = 0x7f0a018f;

		public static final int del_user_name = 0x7f0a0022;

		public static final int delete_chx = 0x7f0a01be;

		public static final int delete_img = 0x7f0a005e;

		public static final int delete_layout = 0x7f0a005b;

		public static final int desc_tv = 0x7f0a012d;

		public static final int description_layout = 0x7f0a01ca;

		public static final int description_tv = 0x7f0a0101;

		public static final int detail_img = 0x7f0a0071;

		public static final int detail_tips_tv = 0x7f0a0075;

		public static final int dialog_btns = 0x7f0a0143;

		public static final int dialog_enter_bt1 = 0x7f0a013b;

		public static final int dialog_enter_bt2 = 0x7f0a013c;

		public static final int dialog_enter_text = 0x7f0a013a;

		public static final int dialog_line = 0x7f0a0145;

		public static final int dialog_title = 0x7f0a0140;

		public static final int do_delete = 0x7f0a005d;

		public static final int downListview = 0x7f0a0043;

		public static final int down_TV = 0x7f0a0041;

		public static final int down_movie_icon = 0x7f0a01b2;

		public static final int down_percent_TV = 0x7f0a01b5;

		public static final int down_progressBar = 0x7f0a01b3;

		public static final int downlaod_img = 0x7f0a012e;

		public static final int downlaod_info_tv = 0x7f0a012f;

		public static final int download_Btn = 0x7f0a015d;

		public static final int download_icon = 0x7f0a00c4;

		public static final int download_layout = 0x7f0a00c3;

		public static final int download_progress_bar = 0x7f0a022d;

		public static final int download_speed = 0x7f0a01fb;

		public static final int download_url_tV = 0x7f0a00e3;

		public static final int edit_birthday_tv = 0x7f0a004c;

		public static final int edit_code = 0x7f0a0026;

		public static final int edit_layout_birthday = 0x7f0a004b;

		public static final int edit_layout_nickname = 0x7f0a0046;

		public static final int edit_layout_sex = 0x7f0a0049;

		public static final int edit_name = 0x7f0a000d;

		public static final int edit_psw = 0x7f0a0018;

		public static final int edit_pwd = 0x7f0a0024;

		public static final int edit_sex_tv = 0x7f0a004a;

		public static final int edit_user_name = 0x7f0a000f;

		public static final int edit_user_nickname = 0x7f0a0047;

		public static final int edit_user_score = 0x7f0a0048;

		public static final int edit_vcode = 0x7f0a001b;

		public static final int eight_radioBtn = 0x7f0a008f;

		public static final int fav_TV = 0x7f0a0080;

		public static final int fb_edit = 0x7f0a0035;

		public static final int feed_back_et_remain_tv = 0x7f0a0034;

		public static final int fengexian1 = 0x7f0a00ec;

		public static final int fengexian2 = 0x7f0a00ef;

		public static final int fengexian3 = 0x7f0a00e9;

		public static final int fill = 0x7f0a0001;

		public static final int five_radioBtn = 0x7f0a008e;

		public static final int foot_view = 0x7f0a020d;

		public static final int forgetPwd = 0x7f0a006a;

		public static final int forgetPwd_layout = 0x7f0a0069;

		public static final int forget_get_code = 0x7f0a0054;

		public static final int forget_login_yanzheng = 0x7f0a0052;

		public static final int forget_sure_btn = 0x7f0a0057;

		public static final int forget_tv = 0x7f0a000b;

		public static final int forget_user_phone = 0x7f0a0050;

		public static final int forget_user_pwd = 0x7f0a0055;

		public static final int forget_user_pwd_again = 0x7f0a0056;

		public static final int forget_verification_code = 0x7f0a0053;

		public static final int found_update = 0x7f0a00e0;

		public static final int gallery_decription = 0x7f0a0161;

		public static final int gallery_layout = 0x7f0a00a6;

		public static final int galley_item_img = 0x7f0a01b8;

		public static final int galley_tips_tv = 0x7f0a01b9;

		public static final int game_brief_Tv = 0x7f0a002f;

		public static final int game_img = 0x7f0a0031;

		public static final int game_title_Tv = 0x7f0a002e;

		public static final int gesture_layout = 0x7f0a0077;

		public static final int get_code = 0x7f0a0067;

		public static final int get_code_btn = 0x7f0a0027;

		public static final int gridview = 0x7f0a014c;

		public static final int guidePages = 0x7f0a0160;

		public static final int half_textview = 0x7f0a024d;

		public static final int head2_mback = 0x7f0a0158;

		public static final int head2_mback_layout = 0x7f0a025a;

		public static final int head_2 = 0x7f0a0092;

		public static final int head_arrowImageView = 0x7f0a014e;

		public static final int head_contentLayout = 0x7f0a014d;

		public static final int head_detail = 0x7f0a0164;

		public static final int head_lastUpdatedTextView = 0x7f0a0151;

		public static final int head_layout = 0x7f0a0032;

		public static final int head_progressBar = 0x7f0a014f;

		public static final int head_tipsTextView = 0x7f0a0150;

		public static final int header = 0x7f0a02a9;

		public static final int header_layout = 0x7f0a02fa;

		public static final int historyList = 0x7f0a005f;

		public static final int history_TV = 0x7f0a005a;

		public static final int history_btn = 0x7f0a015a;

		public static final int history_four = 0x7f0a0199;

		public static final int history_gridview = 0x7f0a0058;

		public static final int history_img = 0x7f0a01bf;

		public static final int history_one = 0x7f0a0192;

		public static final int history_three = 0x7f0a0197;

		public static final int history_two = 0x7f0a0194;

		public static final int history_two_layout = 0x7f0a0196;

		public static final int home_movie_description = 0x7f0a01db;

		public static final int home_movie_name = 0x7f0a01da;

		public static final int hot_one_layout = 0x7f0a0191;

		public static final int houtui = 0x7f0a0203;

		public static final int icon_game_img = 0x7f0a002d;

		public static final int id_gallery = 0x7f0a0169;

		public static final int image = 0x7f0a01f0;

		public static final int imageAsk = 0x7f0a02ee;

		public static final int imageView1 = 0x7f0a0243;

		public static final int image_home = 0x7f0a01d8;

		public static final int image_home1 = 0x7f0a01de;

		public static final int image_home2 = 0x7f0a01e0;

		public static final int image_home3 = 0x7f0a01e2;

		public static final int image_progress = 0x7f0a001d;

		public static final int image_vcode = 0x7f0a001c;

		public static final int imgView = 0x7f0a02f9;

		public static final int img_ad = 0x7f0a0121;

		public static final int img_ad_frame = 0x7f0a0124;

		public static final int include_serch_layout = 0x7f0a00f1;

		public static final int input_name = 0x7f0a000c;

		public static final int input_password_layout = 0x7f0a0005;

		public static final int input_phone_bg = 0x7f0a002c;

		public static final int input_psw_bg = 0x7f0a0017;

		public static final int input_register_password_layout = 0x7f0a0023;

		public static final int input_vcode_bg = 0x7f0a001a;

		public static final int integral_mall_layout = 0x7f0a00ba;

		public static final int integration_icon = 0x7f0a00b8;

		public static final int integration_layout = 0x7f0a00b7;

		public static final int integration_name = 0x7f0a01c5;

		public static final int ios_progress_msg = 0x7f0a0148;

		public static final int item_history__name = 0x7f0a01c2;

		public static final int item_history_account = 0x7f0a01c4;

		public static final int item_history_image_home = 0x7f0a01c0;

		public static final int item_history_ratingbar = 0x7f0a01c3;

		public static final int item_history_series_tv = 0x7f0a01c1;

		public static final int item_hot_collect_icon = 0x7f0a01d2;

		public static final int item_hot_collect_layout = 0x7f0a01d1;

		public static final int item_image = 0x7f0a01d5;

		public static final int item_movie_num = 0x7f0a01d7;

		public static final int item_name_tv = 0x7f0a013e;

		public static final int item_next_layout = 0x7f0a01a7;

		public static final int item_source = 0x7f0a01e7;

		public static final int item_subject_image = 0x7f0a01ea;

		public static final int item_subject_image1 = 0x7f0a01eb;

		public static final int item_subject_name = 0x7f0a01ec;

		public static final int item_subject_watch = 0x7f0a01ed;

		public static final int item_text = 0x7f0a01d6;

		public static final int item_website_tv = 0x7f0a013f;

		public static final int iv01 = 0x7f0a021e;

		public static final int iv02 = 0x7f0a0220;

		public static final int iv03 = 0x7f0a0222;

		public static final int iv1 = 0x7f0a021d;

		public static final int iv2 = 0x7f0a021f;

		public static final int iv3 = 0x7f0a0221;

		public static final int iv_photo = 0x7f0a010d;

		public static final int joke_viewpager = 0x7f0a02fd;

		public static final int lastUpdate = 0x7f0a0240;

		public static final int layout = 0x7f0a023d;

		public static final int layout_aboutMe = 0x7f0a00dd;

		public static final int layout_aboutMe_new = 0x7f0a00ed;

		public static final int layout_app_recommendation = 0x7f0a00e1;

		public static final int layout_birthday = 0x7f0a010a;

		public static final int layout_clear = 0x7f0a00d9;

		public static final int layout_clear_new = 0x7f0a00ea;

		public static final int layout_feedback = 0x7f0a00d5;

		public static final int layout_frienditem = 0x7f0a01a4;

		public static final int layout_login_type = 0x7f0a010e;

		public static final int layout_nickname = 0x7f0a0105;

		public static final int layout_notify = 0x7f0a00d6;

		public static final int layout_push = 0x7f0a00db;

		public static final int layout_save_flux = 0x7f0a00d8;

		public static final int layout_search_et = 0x7f0a0209;

		public static final int layout_search_select_icon = 0x7f0a020b;

		public static final int layout_search_select_layout = 0x7f0a020a;

		public static final int layout_sex = 0x7f0a0108;

		public static final int layout_share = 0x7f0a00e2;

		public static final int layout_update = 0x7f0a00df;

		public static final int line = 0x7f0a0042;

		public static final int line_comments = 0x7f0a0166;

		public static final int line_one = 0x7f0a0190;

		public static final int line_one1 = 0x7f0a019b;

		public static final int line_one2 = 0x7f0a019f;

		public static final int line_one_view = 0x7f0a0193;

		public static final int line_two = 0x7f0a0195;

		public static final int line_two_view = 0x7f0a0198;

		public static final int linearLayout1 = 0x7f0a00a1;

		public static final int listView = 0x7f0a0289;

		public static final int list_item_textview = 0x7f0a0310;

		public static final int listview = 0x7f0a00f9;

		public static final int ll = 0x7f0a0062;

		public static final int ll0 = 0x7f0a0213;

		public static final int ll1 = 0x7f0a0214;

		public static final int ll2 = 0x7f0a0217;

		public static final int ll3 = 0x7f0a021a;

		public static final int lly_xdown = 0x7f0a0088;

		public static final int loadFull = 0x7f0a0210;

		public static final int load_more = 0x7f0a020f;

		public static final int loading = 0x7f0a011f;

		public static final int loading_message = 0x7f0a0120;

		public static final int login_bt_reg = 0x7f0a011a;

		public static final int login_btn = 0x7f0a0008;

		public static final int login_code_layout = 0x7f0a0051;

		public static final int login_edit_account = 0x7f0a0003;

		public static final int login_edit_password = 0x7f0a0006;

		public static final int login_layout = 0x7f0a0113;

		public static final int login_register_layout = 0x7f0a00b2;

		public static final int login_tonyi = 0x7f0a006b;

		public static final int login_tv = 0x7f0a01bb;

		public static final int login_yanzheng = 0x7f0a0065;

		public static final int logo_tv = 0x7f0a015c;

		public static final int logout_btn = 0x7f0a004d;

		public static final int mainGridViewFooterLinear = 0x7f0a00f3;

		public static final int main_viewpager = 0x7f0a00a2;

		public static final int mall_icon = 0x7f0a00bb;

		public static final int mediacontroller_file_name = 0x7f0a0227;

		public static final int mediacontroller_play_pause = 0x7f0a0223;

		public static final int mediacontroller_seekbar = 0x7f0a0226;

		public static final int mediacontroller_time_current = 0x7f0a0224;

		public static final int mediacontroller_time_total = 0x7f0a0225;

		public static final int menu_scale_fit_center = 0x7f0a0313;

		public static final int menu_scale_fit_end = 0x7f0a0315;

		public static final int menu_scale_fit_start = 0x7f0a0314;

		public static final int menu_scale_fit_xy = 0x7f0a0316;

		public static final int menu_scale_scale_center = 0x7f0a0317;

		public static final int menu_scale_scale_center_crop = 0x7f0a0318;

		public static final int menu_scale_scale_center_inside = 0x7f0a0319;

		public static final int menu_zoom_toggle = 0x7f0a0312;

		public static final int menuedit = 0x7f0a0237;

		public static final int menuscan = 0x7f0a023a;

		public static final int menushare = 0x7f0a0239;

		public static final int mobile_login = 0x7f0a0110;

		public static final int more = 0x7f0a0212;

		public static final int more_tv = 0x7f0a0163;

		public static final int movie_actor = 0x7f0a0177;

		public static final int movie_addtime = 0x7f0a01bd;

		public static final int movie_author = 0x7f0a017a;

		public static final int movie_author_show = 0x7f0a0175;

		public static final int movie_author_tv = 0x7f0a0174;

		public static final int movie_bg = 0x7f0a01ce;

		public static final int movie_bottom_control = 0x7f0a0098;

		public static final int movie_collection = 0x7f0a016c;

		public static final int movie_comment_tv = 0x7f0a0184;

		public static final int movie_description = 0x7f0a017f;

		public static final int movie_description_img = 0x7f0a009a;

		public static final int movie_detail_comments = 0x7f0a0097;

		public static final int movie_detail_dialog = 0x7f0a0040;

		public static final int movie_detail_recommend_gv = 0x7f0a0181;

		public static final int movie_detail_sv = 0x7f0a0094;

		public static final int movie_detial_num = 0x7f0a016a;

		public static final int movie_download = 0x7f0a016e;

		public static final int movie_history_dialog = 0x7f0a0059;

		public static final int movie_hot_viewpager = 0x7f0a019c;

		public static final int movie_icon = 0x7f0a01a5;

		public static final int movie_img_layout = 0x7f0a0099;

		public static final int movie_info_description_gone = 0x7f0a0179;

		public static final int movie_info_gone_item = 0x7f0a0180;

		public static final int movie_info_icon = 0x7f0a016b;

		public static final int movie_info_name = 0x7f0a016f;

		public static final int movie_info_show_item = 0x7f0a0178;

		public static final int movie_info_title = 0x7f0a0171;

		public static final int movie_love_layout = 0x7f0a022a;

		public static final int movie_main_hot_lv = 0x7f0a01cd;

		public static final int movie_main_top_lv = 0x7f0a01d3;

		public static final int movie_name = 0x7f0a007d;

		public static final int movie_play_count = 0x7f0a01dc;

		public static final int movie_play_lv = 0x7f0a00cc;

		public static final int movie_play_score = 0x7f0a01e9;

		public static final int movie_play_share = 0x7f0a0156;

		public static final int movie_play_share_layout = 0x7f0a0155;

		public static final int movie_playcount = 0x7f0a0170;

		public static final int movie_playcount_search = 0x7f0a01a2;

		public static final int movie_player = 0x7f0a0093;

		public static final int movie_praise = 0x7f0a016d;

		public static final int movie_progress_TV = 0x7f0a0087;

		public static final int movie_release_viewpager = 0x7f0a01a0;

		public static final int movie_score = 0x7f0a01a6;

		public static final int movie_series = 0x7f0a0096;

		public static final int movie_settime_layout = 0x7f0a018b;

		public static final int movie_showtime = 0x7f0a017d;

		public static final int movie_size = 0x7f0a0173;

		public static final int movie_source_all_gv11 = 0x7f0a00f2;

		public static final int movie_source_gv = 0x7f0a00f6;

		public static final int movie_source_search = 0x7f0a00f4;

		public static final int movie_time = 0x7f0a017b;

		public static final int movie_tips = 0x7f0a00a9;

		public static final int movie_type = 0x7f0a017e;

		public static final int movie_update = 0x7f0a0172;

		public static final int myCollection = 0x7f0a003f;

		public static final int my_collection_layout = 0x7f0a0186;

		public static final int my_collection_tv = 0x7f0a0187;

		public static final int myintegration = 0x7f0a0060;

		public static final int name_group = 0x7f0a0013;

		public static final int name_tv = 0x7f0a012c;

		public static final int next_view = 0x7f0a007a;

		public static final int nick_name = 0x7f0a00b6;

		public static final int noData = 0x7f0a0211;

		public static final int noNetWaring_Tv = 0x7f0a0128;

		public static final int normal_login = 0x7f0a010f;

		public static final int noti_img = 0x7f0a022b;

		public static final int noti_name_TV = 0x7f0a022e;

		public static final int noti_text = 0x7f0a022c;

		public static final int notify_layout = 0x7f0a00d3;

		public static final int one_gallery = 0x7f0a014a;

		public static final int one_radioBtn = 0x7f0a008c;

		public static final int open_btn = 0x7f0a0235;

		public static final int people_TV = 0x7f0a0082;

		public static final int perosn_integration = 0x7f0a01c6;

		public static final int person_background_image = 0x7f0a00ac;

		public static final int person_collection = 0x7f0a00bf;

		public static final int person_daily_count = 0x7f0a01c8;

		public static final int person_download = 0x7f0a00c5;

		public static final int person_feedback_detail = 0x7f0a0033;

		public static final int person_integration = 0x7f0a00b9;

		public static final int person_login_btn = 0x7f0a00b3;

		public static final int person_mall = 0x7f0a00bc;

		public static final int person_name_tv = 0x7f0a00af;

		public static final int person_name_update = 0x7f0a00b0;

		public static final int person_name_update_image = 0x7f0a00b1;

		public static final int person_name_updte = 0x7f0a00ae;

		public static final int person_photo = 0x7f0a00ad;

		public static final int person_play_record = 0x7f0a00c2;

		public static final int person_popup_camera = 0x7f0a0206;

		public static final int person_popup_dismiss_tv = 0x7f0a0208;

		public static final int person_popup_pic = 0x7f0a0207;

		public static final int person_register_btn = 0x7f0a00b4;

		public static final int person_time_intercalate = 0x7f0a00c8;

		public static final int person_time_statistics = 0x7f0a00cb;

		public static final int person_top_framelayout = 0x7f0a00ab;

		public static final int platform_btn1 = 0x7f0a0251;

		public static final int platform_btn2 = 0x7f0a0252;

		public static final int platform_btn3 = 0x7f0a0253;

		public static final int platform_btn4 = 0x7f0a0254;

		public static final int platform_btn5 = 0x7f0a0255;

		public static final int play_button = 0x7f0a0202;

		public static final int play_count = 0x7f0a01d0;

		public static final int play_record_icon = 0x7f0a00c1;

		public static final int play_record_layout = 0x7f0a00c0;

		public static final int player_fullscreen_icon_layout = 0x7f0a018d;

		public static final int player_icon = 0x7f0a018c;

		public static final int pop_comment_TV = 0x7f0a007e;

		public static final int pop_comment_isshow_layout = 0x7f0a0188;

		public static final int pop_comments_layout = 0x7f0a0072;

		public static final int pop_layout = 0x7f0a0205;

		public static final int popup_menu = 0x7f0a0236;

		public static final int positive_btn = 0x7f0a0146;

		public static final int pre_img = 0x7f0a0070;

		public static final int pre_view = 0x7f0a0078;

		public static final int product_by_TV = 0x7f0a00e5;

		public static final int progress = 0x7f0a0147;

		public static final int progress_bar = 0x7f0a02fb;

		public static final int progress_bar_parent = 0x7f0a02b5;

		public static final int progress_reg = 0x7f0a000a;

		public static final int progress_reg_next = 0x7f0a002a;

		public static final int pull_refresh_view = 0x7f0a00a3;

		public static final int pull_to_load_image = 0x7f0a0132;

		public static final int pull_to_load_progress = 0x7f0a0131;

		public static final int pull_to_load_text = 0x7f0a0133;

		public static final int pull_to_refresh_header = 0x7f0a0130;

		public static final int pull_to_refresh_image = 0x7f0a0135;

		public static final int pull_to_refresh_progress = 0x7f0a0134;

		public static final int pull_to_refresh_progress1 = 0x7f0a020e;

		public static final int pull_to_refresh_text = 0x7f0a0136;

		public static final int pull_to_refresh_updated_at = 0x7f0a0137;

		public static final int qianjin = 0x7f0a0204;

		public static final int ratingbar = 0x7f0a01e8;

		public static final int recommendList = 0x7f0a0127;

		public static final int recommend_app = 0x7f0a00cd;

		public static final int recommend_backBtn = 0x7f0a0138;

		public static final int recommend_bg = 0x7f0a0011;

		public static final int recommend_movie_gv = 0x7f0a00f5;

		public static final int recommend_name = 0x7f0a0162;

		public static final int recommend_title_TV = 0x7f0a0139;

		public static final int recomment_layout = 0x7f0a00a8;

		public static final int refreshing = 0x7f0a023e;

		public static final int reg_info = 0x7f0a0020;

		public static final int reg_next_text = 0x7f0a0029;

		public static final int reg_text = 0x7f0a0009;

		public static final int register_btn = 0x7f0a001f;

		public static final int register_layout = 0x7f0a0114;

		public static final int register_next_btn = 0x7f0a0028;

		public static final int register_tv = 0x7f0a01ba;

		public static final int relative = 0x7f0a01f2;

		public static final int right_layout = 0x7f0a0089;

		public static final int root = 0x7f0a01f6;

		public static final int screen_snapshot_imageview = 0x7f0a024a;

		public static final int scroll_layout = 0x7f0a0095;

		public static final int scrollview_one = 0x7f0a00a4;

		public static final int scrshot_previewImg = 0x7f0a024b;

		public static final int searchBtn_layout = 0x7f0a009b;

		public static final int searchDelete_layout = 0x7f0a0247;

		public static final int searchText = 0x7f0a0246;

		public static final int search_all_layout = 0x7f0a020c;

		public static final int search_book_name_TV = 0x7f0a0248;

		public static final int search_button = 0x7f0a009d;

		public static final int search_edit = 0x7f0a009c;

		public static final int search_history_layout = 0x7f0a00ce;

		public static final int search_hot_layout = 0x7f0a00cf;

		public static final int search_hot_tv = 0x7f0a019a;

		public static final int search_img = 0x7f0a0249;

		public static final int search_layout = 0x7f0a01dd;

		public static final int search_line = 0x7f0a009f;

		public static final int search_movie_img = 0x7f0a01a3;

		public static final int search_name_tv = 0x7f0a018e;

		public static final int search_release_layout = 0x7f0a00d0;

		public static final int search_release_tv = 0x7f0a019e;

		public static final int search_result_list = 0x7f0a00d1;

		public static final int search_text = 0x7f0a0288;

		public static final int seconds_TV = 0x7f0a008a;

		public static final int seconds_radioGroup = 0x7f0a008b;

		public static final int section = 0x7f0a0286;

		public static final int seekBar = 0x7f0a0086;

		public static final int seekbar = 0x7f0a0201;

		public static final int select_all_btn = 0x7f0a005c;

		public static final int sendBtn = 0x7f0a0256;

		public static final int sepeptor_comm = 0x7f0a0074;

		public static final int seperator_line = 0x7f0a0159;

		public static final int series_tv = 0x7f0a01d9;

		public static final int series_tv1 = 0x7f0a01df;

		public static final int series_tv2 = 0x7f0a01e1;

		public static final int series_tv3 = 0x7f0a01e3;

		public static final int sex_tv = 0x7f0a0109;

		public static final int share_TV = 0x7f0a0081;

		public static final int share_tv_layout = 0x7f0a0189;

		public static final int show = 0x7f0a0019;

		public static final int show_no_data = 0x7f0a00fa;

		public static final int show_time = 0x7f0a01ef;

		public static final int sign_in_bt = 0x7f0a01cc;

		public static final int sign_in_iv = 0x7f0a01c9;

		public static final int sign_line01 = 0x7f0a0115;

		public static final int slideBar = 0x7f0a028a;

		public static final int source_item_layout = 0x7f0a01e4;

		public static final int source_list = 0x7f0a00a0;

		public static final int staggeredGridView1 = 0x7f0a0103;

		public static final int start_tv = 0x7f0a01bc;

		public static final int stroke = 0x7f0a0000;

		public static final int subject_listview = 0x7f0a00f7;

		public static final int submitTV = 0x7f0a0036;

		public static final int summit_comment_btn = 0x7f0a003a;

		public static final int sure_btn = 0x7f0a006c;

		public static final int tab_title_imgView = 0x7f0a0258;

		public static final int tab_title_tv = 0x7f0a0259;

		public static final int tableRow2 = 0x7f0a0176;

		public static final int tableRow3 = 0x7f0a017c;

		public static final int tag_intro = 0x7f0a01e6;

		public static final int tag_name = 0x7f0a01e5;

		public static final int task_description = 0x7f0a01cb;

		public static final int text = 0x7f0a012a;

		public static final int text_ad = 0x7f0a0123;

		public static final int text_error = 0x7f0a0111;

		public static final int text_info = 0x7f0a0112;

		public static final int time_TV = 0x7f0a0084;

		public static final int time_current = 0x7f0a01ff;

		public static final int time_intercalate_icon = 0x7f0a00c7;

		public static final int time_intercalate_layout = 0x7f0a00c6;

		public static final int time_layout = 0x7f0a01fe;

		public static final int time_movie_long = 0x7f0a01f4;

		public static final int time_movie_name = 0x7f0a01f3;

		public static final int time_statistics_icon = 0x7f0a00ca;

		public static final int time_statistics_layout = 0x7f0a00c9;

		public static final int time_sum_tv = 0x7f0a00f8;

		public static final int time_text = 0x7f0a01fc;

		public static final int time_total = 0x7f0a0200;

		public static final int time_watch_long = 0x7f0a01f5;

		public static final int tip = 0x7f0a023f;

		public static final int tips_img = 0x7f0a0091;

		public static final int titl_login_back = 0x7f0a025c;

		public static final int title = 0x7f0a0117;

		public static final int title_bar_layout = 0x7f0a011b;

		public static final int title_bottom_bg = 0x7f0a0301;

		public static final int title_login_layout = 0x7f0a004f;

		public static final int title_login_tv = 0x7f0a025d;

		public static final int title_name = 0x7f0a0153;

		public static final int title_name_tv = 0x7f0a015b;

		public static final int title_one_tv = 0x7f0a02fe;

		public static final int title_register = 0x7f0a025e;

		public static final int title_share_layout = 0x7f0a025b;

		public static final int title_text = 0x7f0a0119;

		public static final int title_three_tv = 0x7f0a0300;

		public static final int title_two_tv = 0x7f0a02ff;

		public static final int toolbar_layout = 0x7f0a024c;

		public static final int top_layout = 0x7f0a007b;

		public static final int top_name = 0x7f0a01cf;

		public static final int top_progress_tips = 0x7f0a0076;

		public static final int topic_description = 0x7f0a0244;

		public static final int topic_details_scrollview = 0x7f0a00fb;

		public static final int topic_layout = 0x7f0a00a7;

		public static final int topic_movie_gv = 0x7f0a0102;

		public static final int topic_name = 0x7f0a00fd;

		public static final int topic_preview = 0x7f0a00fc;

		public static final int topic_watch = 0x7f0a0245;

		public static final int topic_watch_count_layout = 0x7f0a00fe;

		public static final int toplayout = 0x7f0a01f8;

		public static final int try_agin_btn = 0x7f0a02fc;

		public static final int tv01 = 0x7f0a0216;

		public static final int tv02 = 0x7f0a0219;

		public static final int tv03 = 0x7f0a021c;

		public static final int tv1 = 0x7f0a0215;

		public static final int tv2 = 0x7f0a0218;

		public static final int tv3 = 0x7f0a021b;

		public static final int twenty_radioBtn = 0x7f0a0090;

		public static final int txtEdit = 0x7f0a0238;

		public static final int txt_showtime = 0x7f0a0141;

		public static final int umeng_common_icon_view = 0x7f0a026d;

		public static final int umeng_common_notification = 0x7f0a0271;

		public static final int umeng_common_notification_controller = 0x7f0a026e;

		public static final int umeng_common_progress_bar = 0x7f0a0274;

		public static final int umeng_common_progress_text = 0x7f0a0273;

		public static final int umeng_common_rich_notification_cancel = 0x7f0a0270;

		public static final int umeng_common_rich_notification_continue = 0x7f0a026f;

		public static final int umeng_common_title = 0x7f0a0272;

		public static final int umeng_socialize_action_comment_im = 0x7f0a0277;

		public static final int umeng_socialize_action_comment_tv = 0x7f0a0278;

		public static final int umeng_socialize_action_like_tv = 0x7f0a027c;

		public static final int umeng_socialize_action_pv_im = 0x7f0a0284;

		public static final int umeng_socialize_action_pv_tv = 0x7f0a0285;

		public static final int umeng_socialize_action_share_im = 0x7f0a027f;

		public static final int umeng_socialize_action_share_tv = 0x7f0a0280;

		public static final int umeng_socialize_action_user_center_im = 0x7f0a0282;

		public static final int umeng_socialize_action_user_center_tv = 0x7f0a0283;

		public static final int umeng_socialize_alert_body = 0x7f0a028d;

		public static final int umeng_socialize_alert_button = 0x7f0a028f;

		public static final int umeng_socialize_alert_footer = 0x7f0a028e;

		public static final int umeng_socialize_avatar_imv = 0x7f0a0264;

		public static final int umeng_socialize_bind_cancel = 0x7f0a0296;

		public static final int umeng_socialize_bind_douban = 0x7f0a0294;

		public static final int umeng_socialize_bind_no_tip = 0x7f0a0295;

		public static final int umeng_socialize_bind_qzone = 0x7f0a0290;

		public static final int umeng_socialize_bind_renren = 0x7f0a0293;

		public static final int umeng_socialize_bind_sina = 0x7f0a0292;

		public static final int umeng_socialize_bind_tel = 0x7f0a0291;

		public static final int umeng_socialize_comment_avatar = 0x7f0a0299;

		public static final int umeng_socialize_comment_bt = 0x7f0a0276;

		public static final int umeng_socialize_comment_item = 0x7f0a0297;

		public static final int umeng_socialize_comment_item_content = 0x7f0a029b;

		public static final int umeng_socialize_comment_item_has_location = 0x7f0a029d;

		public static final int umeng_socialize_comment_item_name = 0x7f0a029a;

		public static final int umeng_socialize_comment_item_profile_gp = 0x7f0a0298;

		public static final int umeng_socialize_comment_item_time = 0x7f0a029c;

		public static final int umeng_socialize_comment_list = 0x7f0a02a7;

		public static final int umeng_socialize_comment_list_progress = 0x7f0a02a8;

		public static final int umeng_socialize_comment_more_root = 0x7f0a02a1;

		public static final int umeng_socialize_comment_write = 0x7f0a02a6;

		public static final int umeng_socialize_content = 0x7f0a02a2;

		public static final int umeng_socialize_divider = 0x7f0a02e6;

		public static final int umeng_socialize_first_area = 0x7f0a02ad;

		public static final int umeng_socialize_first_area_title = 0x7f0a02ac;

		public static final int umeng_socialize_follow = 0x7f0a02b2;

		public static final int umeng_socialize_follow_check = 0x7f0a02b3;

		public static final int umeng_socialize_follow_layout = 0x7f0a02c4;

		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0a02b0;

		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0a0266;

		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0a0268;

		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0a0267;

		public static final int umeng_socialize_funcation_area = 0x7f0a0275;

		public static final int umeng_socialize_ic = 0x7f0a02da;

		public static final int umeng_socialize_icon = 0x7f0a02e3;

		public static final int umeng_socialize_info = 0x7f0a02a0;

		public static final int umeng_socialize_like_bt = 0x7f0a0279;

		public static final int umeng_socialize_like_bt_progress = 0x7f0a027d;

		public static final int umeng_socialize_like_bt_show = 0x7f0a027a;

		public static final int umeng_socialize_like_icon = 0x7f0a027b;

		public static final int umeng_socialize_line_edit = 0x7f0a02a5;

		public static final int umeng_socialize_line_serach = 0x7f0a0287;

		public static final int umeng_socialize_list_fds = 0x7f0a0261;

		public static final int umeng_socialize_list_fds_root = 0x7f0a0263;

		public static final int umeng_socialize_list_progress = 0x7f0a0262;

		public static final int umeng_socialize_list_recently_fds_root = 0x7f0a0260;

		public static final int umeng_socialize_load_error = 0x7f0a02d8;

		public static final int umeng_socialize_location_ic = 0x7f0a02ba;

		public static final int umeng_socialize_location_progressbar = 0x7f0a02bb;

		public static final int umeng_socialize_loginAddr = 0x7f0a02df;

		public static final int umeng_socialize_loginButton = 0x7f0a02de;

		public static final int umeng_socialize_loginNm = 0x7f0a02dc;

		public static final int umeng_socialize_login_switch = 0x7f0a02dd;

		public static final int umeng_socialize_map = 0x7f0a029e;

		public static final int umeng_socialize_map_invisable = 0x7f0a029f;

		public static final int umeng_socialize_msg = 0x7f0a02e4;

		public static final int umeng_socialize_pb = 0x7f0a02a4;

		public static final int umeng_socialize_platforms_lv = 0x7f0a026b;

		public static final int umeng_socialize_platforms_lv_second = 0x7f0a026c;

		public static final int umeng_socialize_post_comment_bottom_area = 0x7f0a02b7;

		public static final int umeng_socialize_post_comment_edittext = 0x7f0a02bd;

		public static final int umeng_socialize_post_comment_fetch_img = 0x7f0a02be;

		public static final int umeng_socialize_post_comment_location = 0x7f0a02b8;

		public static final int umeng_socialize_post_comment_previewImg = 0x7f0a02b9;

		public static final int umeng_socialize_post_comment_titlebar = 0x7f0a02b6;

		public static final int umeng_socialize_post_cws_ic = 0x7f0a02bf;

		public static final int umeng_socialize_post_cws_selected = 0x7f0a02c0;

		public static final int umeng_socialize_post_fetch_image = 0x7f0a02cc;

		public static final int umeng_socialize_post_ws_area = 0x7f0a02bc;

		public static final int umeng_socialize_progress = 0x7f0a028b;

		public static final int umeng_socialize_second_area = 0x7f0a02af;

		public static final int umeng_socialize_second_area_title = 0x7f0a02ae;

		public static final int umeng_socialize_share_area = 0x7f0a02e0;

		public static final int umeng_socialize_share_at = 0x7f0a02c6;

		public static final int umeng_socialize_share_bottom_area = 0x7f0a02c3;

		public static final int umeng_socialize_share_bt = 0x7f0a027e;

		public static final int umeng_socialize_share_config_area = 0x7f0a02e2;

		public static final int umeng_socialize_share_edittext = 0x7f0a02ca;

		public static final int umeng_socialize_share_info = 0x7f0a026a;

		public static final int umeng_socialize_share_location = 0x7f0a02c5;

		public static final int umeng_socialize_share_previewImg = 0x7f0a02c7;

		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0a02c9;

		public static final int umeng_socialize_share_previewImg_remove = 0x7f0a02c8;

		public static final int umeng_socialize_share_root = 0x7f0a02c1;

		public static final int umeng_socialize_share_titlebar = 0x7f0a02c2;

		public static final int umeng_socialize_share_tv = 0x7f0a02e1;

		public static final int umeng_socialize_share_word_num = 0x7f0a02cb;

		public static final int umeng_socialize_shareboard_image = 0x7f0a02cd;

		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0a02ce;

		public static final int umeng_socialize_spinner_img = 0x7f0a02cf;

		public static final int umeng_socialize_spinner_txt = 0x7f0a02d0;

		public static final int umeng_socialize_switcher = 0x7f0a025f;

		public static final int umeng_socialize_text = 0x7f0a02a3;

		public static final int umeng_socialize_text_view = 0x7f0a0265;

		public static final int umeng_socialize_tipinfo = 0x7f0a028c;

		public static final int umeng_socialize_title = 0x7f0a0269;

		public static final int umeng_socialize_title_bar_leftBt = 0x7f0a02d1;

		public static final int umeng_socialize_title_bar_middleTv = 0x7f0a02d2;

		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0a02d3;

		public static final int umeng_socialize_title_bar_rightBt = 0x7f0a02d6;

		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0a02d7;

		public static final int umeng_socialize_title_middle_left = 0x7f0a02d4;

		public static final int umeng_socialize_title_middle_right = 0x7f0a02d5;

		public static final int umeng_socialize_title_tv = 0x7f0a02db;

		public static final int umeng_socialize_titlebar = 0x7f0a02b1;

		public static final int umeng_socialize_toggle = 0x7f0a02e5;

		public static final int umeng_socialize_ucenter_info = 0x7f0a02d9;

		public static final int umeng_socialize_user_center_bt = 0x7f0a0281;

		public static final int umeng_update_content = 0x7f0a02e9;

		public static final int umeng_update_id_cancel = 0x7f0a02ec;

		public static final int umeng_update_id_check = 0x7f0a02ea;

		public static final int umeng_update_id_close = 0x7f0a02e8;

		public static final int umeng_update_id_ignore = 0x7f0a02ed;

		public static final int umeng_update_id_ok = 0x7f0a02eb;

		public static final int umeng_update_wifi_indicator = 0x7f0a02e7;

		public static final int umeng_xp_ScrollView = 0x7f0a02ab;

		public static final int uniAdLayout = 0x7f0a00d2;

		public static final int uniform_checkBox = 0x7f0a02f2;

		public static final int uniform_dialog_cancelBtn = 0x7f0a02f4;

		public static final int uniform_dialog_content = 0x7f0a02f0;

		public static final int uniform_dialog_edittext = 0x7f0a02f1;

		public static final int uniform_dialog_okBtn = 0x7f0a02f5;

		public static final int uniform_dialog_title = 0x7f0a02ef;

		public static final int user_icon = 0x7f0a0044;

		public static final int user_icon1 = 0x7f0a015e;

		public static final int user_info_layout = 0x7f0a00b5;

		public static final int user_name = 0x7f0a002b;

		public static final int user_name_bg = 0x7f0a0002;

		public static final int user_name_register_layout = 0x7f0a0021;

		public static final int user_nickname = 0x7f0a0106;

		public static final int user_phone = 0x7f0a0063;

		public static final int user_portrait = 0x7f0a0045;

		public static final int user_pwd = 0x7f0a0064;

		public static final int user_score = 0x7f0a0107;

		public static final int userinfo_save = 0x7f0a0157;

		public static final int verification_code = 0x7f0a0066;

		public static final int videoView = 0x7f0a011e;

		public static final int video_name = 0x7f0a01fa;

		public static final int video_root = 0x7f0a011d;

		public static final int viewFlipper = 0x7f0a006f;

		public static final int viewGroup = 0x7f0a014b;

		public static final int viewGroup1 = 0x7f0a019d;

		public static final int viewGroup2 = 0x7f0a01a1;

		public static final int view_1 = 0x7f0a01ee;

		public static final int view_2 = 0x7f0a01f1;

		public static final int view_layout = 0x7f0a0242;

		public static final int viewflow = 0x7f0a02f7;

		public static final int viewflowindic = 0x7f0a02f6;

		public static final int viewpager = 0x7f0a0061;

		public static final int waiting_progressBar = 0x7f0a01b4;

		public static final int watch_count_show = 0x7f0a00ff;

		public static final int watch_tv = 0x7f0a0100;

		public static final int webView = 0x7f0a02b4;

		public static final int website_parent_layout = 0x7f0a013d;

		public static final int webview = 0x7f0a0104;

		public static final int webview_back_btn = 0x7f0a0303;

		public static final int webview_foot = 0x7f0a010c;

		public static final int webview_home_btn = 0x7f0a0304;

		public static final int webview_progress_bar = 0x7f0a006e;

		public static final int webview_refresh_btn = 0x7f0a0305;

		public static final int xListView = 0x7f0a0306;

		public static final int xlistview_footer_content = 0x7f0a0307;

		public static final int xlistview_footer_hint_textview = 0x7f0a0309;

		public static final int xlistview_footer_progressbar = 0x7f0a0308;

		public static final int xlistview_header_arrow = 0x7f0a030e;

		public static final int xlistview_header_content = 0x7f0a030a;

		public static final int xlistview_header_hint_textview = 0x7f0a030c;

		public static final int xlistview_header_progressbar = 0x7f0a030f;

		public static final int xlistview_header_text = 0x7f0a030b;

		public static final int xlistview_header_time = 0x7f0a030d;

		public static final int zoomView = 0x7f0a0149;

	}

	/**
	 * 负责用代码实例化的布局。
	 */
	public static final class layout {

		public static final int account_login_layout = 0x7f030000;

		public static final int account_register_bus_layout = 0x7f030001;

		public static final int account_register_layout = 0x7f030002;

		public static final int account_resetpwd_layout = 0x7f030003;

		public static final int act_about = 0x7f030004;

		public static final int act_add_comment = 0x7f030005;

		public static final int act_book_comment = 0x7f030006;

		public static final int act_collection = 0x7f030007;

		public static final int act_download = 0x7f030008;

		public static final int act_edit_userinfo = 0x7f030009;

		public static final int act_feed_back = 0x7f03000a;

		public static final int act_forget_pass = 0x7f03000b;

		public static final int act_history = 0x7f03000c;

		public static final int act_integration = 0x7f03000d;

		public static final int act_introduce = 0x7f03000e;

		public static final int act_login_register = 0x7f03000f;

		public static final int act_main = 0x7f030010;

		public static final int act_movie_detail = 0x7f030011;

		public static final int act_movie_intro = 0x7f030012;

		public static final int act_movie_play_info = 0x7f030013;

		public static final int act_movie_source = 0x7f030014;

		public static final int act_new_main = 0x7f030015;

		public static final int act_new_one = 0x7f030016;

		public static final int act_person = 0x7f030017;

		public static final int act_pic_movie_play = 0x7f030018;

		public static final int act_recommend_app = 0x7f030019;

		public static final int act_search = 0x7f03001a;

		public static final int act_setting = 0x7f03001b;

		public static final int act_source_all = 0x7f03001c;

		public static final int act_source_type_list = 0x7f03001d;

		public static final int act_subject_list = 0x7f03001e;

		public static final int act_time_statistics = 0x7f03001f;

		public static final int act_topic_detail = 0x7f030020;

		public static final int act_topic_list = 0x7f030021;

		public static final int act_two = 0x7f030022;

		public static final int act_userinfo = 0x7f030023;

		public static final int act_webview = 0x7f030024;

		public static final int act_zoom_double = 0x7f030025;

		public static final int activity_account = 0x7f030026;

		public static final int activity_feed_back = 0x7f030027;

		public static final int activity_forget_pass = 0x7f030028;

		public static final int activity_register = 0x7f030029;

		public static final int activity_register_bus = 0x7f03002a;

		public static final int activity_setting_uisupport = 0x7f03002b;

		public static final int activity_video = 0x7f03002c;

		public static final int ad_gallery = 0x7f03002d;

		public static final int ad_listitem_xiaoshuo = 0x7f03002e;

		public static final int cs_activity_recommend = 0x7f03002f;

		public static final int cs_adapter_item_pullrefresh = 0x7f030030;

		public static final int cs_item_recommend_layout = 0x7f030031;

		public static final int cs_refresh_footer = 0x7f030032;

		public static final int cs_refresh_header = 0x7f030033;

		public static final int cs_title_layout = 0x7f030034;

		public static final int dialog_enter = 0x7f030035;

		public static final int dialog_pick_data = 0x7f030036;

		public static final int dialog_pick_data_item = 0x7f030037;

		public static final int dialog_settime = 0x7f030038;

		public static final int dialog_watchmovie = 0x7f030039;

		public static final int dx_divider_horizontal_with_margin = 0x7f03003a;

		public static final int dx_loading_dialog = 0x7f03003b;

		public static final int fav_dialog_layout = 0x7f03003c;

		public static final int gallery = 0x7f03003d;

		public static final int gridview_menu = 0x7f03003e;

		public static final int head = 0x7f03003f;

		public static final int head_2_layout = 0x7f030040;

		public static final int head_layout = 0x7f030041;

		public static final int include_danmu_anim = 0x7f030042;

		public static final int include_dialog = 0x7f030043;

		public static final int include_gallery_viewpage = 0x7f030044;

		public static final int include_homepage_gridview = 0x7f030045;

		public static final int include_movie_comments = 0x7f030046;

		public static final int include_movie_detail = 0x7f030047;

		public static final int include_movie_detail_info = 0x7f030048;

		public static final int include_movie_detail_recommend = 0x7f030049;

		public static final int include_movie_play = 0x7f03004a;

		public static final int include_search_history = 0x7f03004b;

		public static final int include_search_hot = 0x7f03004c;

		public static final int include_search_release = 0x7f03004d;

		public static final int item_cell_movie = 0x7f03004e;

		public static final int item_collection_list = 0x7f03004f;

		public static final int item_comment = 0x7f030050;

		public static final int item_comment_jrtt = 0x7f030051;

		public static final int item_comments_list = 0x7f030052;

		public static final int item_down = 0x7f030053;

		public static final int item_gallery = 0x7f030054;

		public static final int item_guide_four = 0x7f030055;

		public static final int item_guide_one = 0x7f030056;

		public static final int item_guide_three = 0x7f030057;

		public static final int item_guide_two = 0x7f030058;

		public static final int item_history = 0x7f030059;

		public static final int item_history_new = 0x7f03005a;

		public static final int item_integration_list = 0x7f03005b;

		public static final int item_main_hot = 0x7f03005c;

		public static final int item_main_hot_list = 0x7f03005d;

		public static final int item_main_top = 0x7f03005e;

		public static final int item_menu = 0x7f03005f;

		public static final int item_movie_choice_num = 0x7f030060;

		public static final int item_movie_home = 0x7f030061;

		public static final int item_movie_num = 0x7f030062;

		public static final int item_movie_play_pic_list = 0x7f030063;

		public static final int item_movie_top_pic = 0x7f030064;

		public static final int item_normal_video = 0x7f030065;

		public static final int item_popup_window_search = 0x7f030066;

		public static final int item_recommend = 0x7f030067;

		public static final int item_recommend_app_layout = 0x7f030068;

		public static final int item_search = 0x7f030069;

		public static final int item_source = 0x7f03006a;

		public static final int item_source_all = 0x7f03006b;

		public static final int item_subject_list = 0x7f03006c;

		public static final int item_time_statistics = 0x7f03006d;

		public static final int layout_mediacontroller = 0x7f03006e;

		public static final int layout_popup_window_pic = 0x7f03006f;

		public static final int layout_search = 0x7f030070;

		public static final int layout_search_popup_window = 0x7f030071;

		public static final int line = 0x7f030072;

		public static final int listfooter_more = 0x7f030073;

		public static final int listview_footer = 0x7f030074;

		public static final int listview_item = 0x7f030075;

		public static final int main_title_top = 0x7f030076;

		public static final int mediacontroller = 0x7f030077;

		public static final int movie_detail_bottom_control = 0x7f030078;

		public static final int notify_layout = 0x7f030079;

		public static final int path_menu_layout = 0x7f03007a;

		public static final int popup_menu = 0x7f03007b;

		public static final int publish_comment_layout = 0x7f03007c;

		public static final int pull_to_refresh_header = 0x7f03007d;

		public static final int row_staggered_demo = 0x7f03007e;

		public static final int search_atuo_layout = 0x7f03007f;

		public static final int search_auto_item = 0x7f030080;

		public static final int search_img_layout = 0x7f030081;

		public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f030082;

		public static final int shake_umeng_socialize_share_dlg = 0x7f030083;

		public static final int tab_item = 0x7f030084;

		public static final int tabhost_main = 0x7f030085;

		public static final int title_head_layout = 0x7f030086;

		public static final int title_login_layout = 0x7f030087;

		public static final int ui_foot_view = 0x7f030088;

		public static final int umeng_bak_at_list = 0x7f030089;

		public static final int umeng_bak_at_list_item = 0x7f03008a;

		public static final int umeng_bak_platform_item_simple = 0x7f03008b;

		public static final int umeng_bak_platform_selector_dialog = 0x7f03008c;

		public static final int umeng_common_download_notification = 0x7f03008d;

		public static final int umeng_socialize_actionbar = 0x7f03008e;

		public static final int umeng_socialize_at_item = 0x7f03008f;

		public static final int umeng_socialize_at_overlay = 0x7f030090;

		public static final int umeng_socialize_at_view = 0x7f030091;

		public static final int umeng_socialize_base_alert_dialog = 0x7f030092;

		public static final int umeng_socialize_base_alert_dialog_button = 0x7f030093;

		public static final int umeng_socialize_bind_select_dialog = 0x7f030094;

		public static final int umeng_socialize_comment_content = 0x7f030095;

		public static final int umeng_socialize_comment_detail = 0x7f030096;

		public static final int umeng_socialize_comment_detail_nomap = 0x7f030097;

		public static final int umeng_socialize_comment_item = 0x7f030098;

		public static final int umeng_socialize_comment_more = 0x7f030099;

		public static final int umeng_socialize_comment_view = 0x7f03009a;

		public static final int umeng_socialize_composer_header = 0x7f03009b;

		public static final int umeng_socialize_facebook_login_activity_layout = 0x7f03009c;

		public static final int umeng_socialize_failed_load_page = 0x7f03009d;

		public static final int umeng_socialize_full_alert_dialog = 0x7f03009e;

		public static final int umeng_socialize_full_alert_dialog_item = 0x7f03009f;

		public static final int umeng_socialize_full_curtain = 0x7f0300a0;

		public static final int umeng_socialize_oauth_dialog = 0x7f0300a1;

		public static final int umeng_socialize_post_comment = 0x7f0300a2;

		public static final int umeng_socialize_post_comment_platform = 0x7f0300a3;

		public static final int umeng_socialize_post_share = 0x7f0300a4;

		public static final int umeng_socialize_pull_to_refresh_header = 0x7f0300a5;

		public static final int umeng_socialize_shareboard_item = 0x7f0300a6;

		public static final int umeng_socialize_simple_spinner_item = 0x7f0300a7;

		public static final int umeng_socialize_titile_bar = 0x7f0300a8;

		public static final int umeng_socialize_titile_bar_comment = 0x7f0300a9;

		public static final int umeng_socialize_ucenter = 0x7f0300aa;

		public static final int umeng_socialize_ucenter_platform_item = 0x7f0300ab;

		public static final int umeng_update_dialog = 0x7f0300ac;

		public static final int uniform_ad_layout = 0x7f0300ad;

		public static final int uniform_dialog = 0x7f0300ae;

		public static final int viewflow_circle_layout = 0x7f0300af;

		public static final int viewflow_image_item = 0x7f0300b0;

		public static final int viewflow_title_layout = 0x7f0300b1;

		public static final int viewpager_item_view = 0x7f0300b2;

		public static final int viewpager_layout = 0x7f0300b3;

		public static final int viewpager_title = 0x7f0300b4;

		public static final int webview_footer = 0x7f0300b5;

		public static final int xlistview_act_main = 0x7f0300b6;

		public static final int xlistview_footer = 0x7f0300b7;

		public static final int xlistview_header = 0x7f0300b8;

		public static final int xlistview_item = 0x7f0300b9;

	}

	/**
	 * 负责菜单项。
	 */
	public static final class menu {

		public static final int main = 0x7f0b0000;

		public static final int main_menu = 0x7f0b0001;

	}

	/**
	 * 包含您可以使用资源标识符从应用程序的 Java 代码中对其进行检索的各种资源的类。
	 */
	public static final class raw {

		public static final int libarm = 0x7f050000;

		public static final int shake_sound = 0x7f050001;

	}

	/**
	 * 字符串资源。
	 */
	public static final class string {

		public static final int UMAppUpdate = 0x7f070126;

		public static final int UMBreak_Network = 0x7f07011e;

		public static final int UMDialog_InstallAPK = 0x7f07012a;

		public static final int UMGprsCondition = 0x7f070124;

		public static final int UMIgnore = 0x7f070128;

		public static final int UMNewVersion = 0x7f070120;

		public static final int UMNotNow = 0x7f070127;

		public static final int UMTargetSize = 0x7f070123;

		public static final int UMToast_IsUpdating = 0x7f070129;

		public static final int UMUpdateCheck = 0x7f07014f;

		public static final int UMUpdateContent = 0x7f070121;

		public static final int UMUpdateNow = 0x7f070125;

		public static final int UMUpdateSize = 0x7f070122;

		public static final int UMUpdateTitle = 0x7f07011f;

		public static final int VideoView_error_button = 0x7f07000b;

		public static final int VideoView_error_text_invalid_progressive_playback = 0x7f070009;

		public static final int VideoView_error_text_unknown = 0x7f07000a;

		public static final int VideoView_error_title = 0x7f070008;

		public static final int aboutus = 0x7f0700f8;

		public static final int account_account = 0x7f07001b;

		public static final int account_account_limit = 0x7f070020;

		public static final int account_apassword = 0x7f070027;

		public static final int account_email = 0x7f07001f;

		public static final int account_err_account = 0x7f070031;

		public static final int account_err_apasswd = 0x7f07002f;

		public static final int account_err_passwd = 0x7f070030;

		public static final int account_err_protocol = 0x7f07002e;

		public static final int account_female = 0x7f070029;

		public static final int account_goregedit = 0x7f07002d;

		public static final int account_hint_normal = 0x7f070024;

		public static final int account_login = 0x7f07002b;

		public static final int account_login_loading = 0x7f070025;

		public static final int account_logining = 0x7f070032;

		public static final int account_logout = 0x7f070134;

		public static final int account_male = 0x7f070028;

		public static final int account_mobile = 0x7f07001e;

		public static final int account_password = 0x7f070021;

		public static final int account_password_limit = 0x7f070026;

		public static final int account_protocol = 0x7f07002a;

		public static final int account_regedit = 0x7f07002c;

		public static final int account_regedit_baidu = 0x7f070035;

		public static final int account_regedit_next = 0x7f070133;

		public static final int account_suggest = 0x7f070033;

		public static final int action_settings = 0x7f070013;

		public static final int activation_code = 0x7f07003c;

		public static final int ad_author = 0x7f0700f6;

		public static final int ad_type = 0x7f0700f5;

		public static final int ad_website = 0x7f0700f7;

		public static final int add_comment_content = 0x7f070137;

		public static final int add_comment_details = 0x7f070136;

		public static final int add_comment_submit = 0x7f070138;

		public static final int add_comment_tv_text = 0x7f070135;

		public static final int alarm = 0x7f0700ff;

		public static final int app_exit_message = 0x7f0700e5;

		public static final int app_exit_tips = 0x7f07013b;

		public static final int app_exit_title = 0x7f0700e6;

		public static final int app_loading = 0x7f0700db;

		public static final int app_loading_fail = 0x7f0700dd;

		public static final int app_loading_fail_web = 0x7f0700de;

		public static final int app_loading_none = 0x7f0700dc;

		public static final int app_name = 0x7f07000d;

		public static final int app_web_url_host = 0x7f07014a;

		public static final int appid = 0x7f070144;

		public static final int appoid = 0x7f070143;

		public static final int back = 0x7f07001c;

		public static final int btn_back = 0x7f0700e2;

		public static final int btn_del = 0x7f0700e4;

		public static final int btn_down = 0x7f0700df;

		public static final int btn_download = 0x7f0700e3;

		public static final int btn_intro = 0x7f0700e0;

		public static final int btn_read = 0x7f0700e1;

		public static final int cell_comment = 0x7f0700f3;

		public static final int cell_down = 0x7f0700eb;

		public static final int cell_info = 0x7f0700f4;

		public static final int cell_read = 0x7f0700f2;

		public static final int change_vcode = 0x7f070049;

		public static final int com_facebook_choose_friends = 0x7f070075;

		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f070066;

		public static final int com_facebook_internet_permission_error_message = 0x7f070078;

		public static final int com_facebook_internet_permission_error_title = 0x7f070077;

		public static final int com_facebook_loading = 0x7f0700ce;

		public static final int com_facebook_loginview_cancel_action = 0x7f07006c;

		public static final int com_facebook_loginview_log_in_button = 0x7f070068;

		public static final int com_facebook_loginview_log_out_action = 0x7f07006b;

		public static final int com_facebook_loginview_log_out_button = 0x7f070067;

		public static final int com_facebook_loginview_logged_in_as = 0x7f070069;

		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f07006a;

		public static final int com_facebook_logo_content_description = 0x7f07006d;

		public static final int com_facebook_nearby = 0x7f070076;

		public static final int com_facebook_picker_done_button_text = 0x7f070074;

		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f070072;

		public static final int com_facebook_placepicker_subtitle_format = 0x7f070071;

		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f070073;

		public static final int com_facebook_requesterror_password_changed = 0x7f07007b;

		public static final int com_facebook_requesterror_permissions = 0x7f07007d;

		public static final int com_facebook_requesterror_reconnect = 0x7f07007c;

		public static final int com_facebook_requesterror_relogin = 0x7f07007a;

		public static final int com_facebook_requesterror_web_login = 0x7f070079;

		public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f07006e;

		public static final int com_facebook_usersettingsfragment_logged_in = 0x7f07006f;

		public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f070070;

		public static final int cs_pull_to_refresh_footer_pull_label = 0x7f070064;

		public static final int cs_pull_to_refresh_footer_refreshing_label = 0x7f070065;

		public static final int cs_pull_to_refresh_footer_release_label = 0x7f070063;

		public static final int cs_pull_to_refresh_pull_label = 0x7f070060;

		public static final int cs_pull_to_refresh_refreshing_label = 0x7f070062;

		public static final int cs_pull_to_refresh_release_label = 0x7f070061;

		public static final int default_url_host = 0x7f070147;

		public static final int default_url_type = 0x7f070148;

		public static final int done = 0x7f070036;

		public static final int download = 0x7f0700ee;

		public static final int feed_back_et_remain_tv_text = 0x7f070054;

		public static final int feedback = 0x7f0700f0;

		public static final int flickr_content = 0x7f070080;

		public static final int flickr_no_client = 0x7f07007f;

		public static final int flickr_no_content = 0x7f070081;

		public static final int flickr_showword = 0x7f07007e;

		public static final int get_vertify = 0x7f070039;

		public static final int hello_world = 0x7f070014;

		public static final int hide = 0x7f070037;

		public static final int history = 0x7f0700f1;

		public static final int input_active_code = 0x7f070041;

		public static final int kakao_content = 0x7f070084;

		public static final int kakao_no_client = 0x7f070083;

		public static final int kakao_no_content = 0x7f070085;

		public static final int kakao_showword = 0x7f070082;

		public static final int lastUpdateTime = 0x7f07013f;

		public static final int line_content = 0x7f07008b;

		public static final int line_no_client = 0x7f07008a;

		public static final int line_no_content = 0x7f07008c;

		public static final int line_showword = 0x7f070089;

		public static final int linkedin_content = 0x7f07008f;

		public static final int linkedin_no_client = 0x7f07008e;

		public static final int linkedin_showword = 0x7f07008d;

		public static final int load_complete = 0x7f07000e;

		public static final int load_full = 0x7f070140;

		public static final int localdownload = 0x7f0700ef;

		public static final int localfile = 0x7f0700e7;

		public static final int mediacontroller_play_pause = 0x7f07000c;

		public static final int menu_scale_center = 0x7f070050;

		public static final int menu_scale_center_crop = 0x7f070052;

		public static final int menu_scale_center_inside = 0x7f070051;

		public static final int menu_scale_fit_center = 0x7f07004c;

		public static final int menu_scale_fit_end = 0x7f07004e;

		public static final int menu_scale_fit_start = 0x7f07004d;

		public static final int menu_scale_fit_xy = 0x7f07004f;

		public static final int menu_zoom_disable = 0x7f07004b;

		public static final int menu_zoom_enable = 0x7f07004a;

		public static final int message = 0x7f070100;

		public static final int more = 0x7f070142;

		public static final int movie_detail_movieactor_tv = 0x7f07012d;

		public static final int movie_detail_movieauthor_tv = 0x7f07012e;

		public static final int movie_detail_score_tv = 0x7f070130;

		public static final int movie_detail_size_tv = 0x7f07012c;

		public static final int movie_detail_time_tv = 0x7f07012f;

		public static final int movie_detail_type_tv = 0x7f070131;

		public static final int movie_detail_update_tv = 0x7f07012b;

		public static final int movie_download_ok = 0x7f070139;

		public static final int movie_download_reservation = 0x7f07013a;

		public static final int movieactor = 0x7f0700e9;

		public static final int movieauthor = 0x7f0700ec;

		public static final int moviesize = 0x7f0700ea;

		public static final int movietime = 0x7f0700e8;

		public static final int music = 0x7f0700fe;

		public static final int no_data = 0x7f070141;

		public static final int no_receive_code = 0x7f07003d;

		public static final int p2refresh_doing_end_refresh = 0x7f07005d;

		public static final int p2refresh_doing_head_refresh = 0x7f07005c;

		public static final int p2refresh_end_click_load_more = 0x7f070059;

		public static final int p2refresh_end_load_more = 0x7f070058;

		public static final int p2refresh_head_load_more = 0x7f070057;

		public static final int p2refresh_pull_to_refresh = 0x7f07005b;

		public static final int p2refresh_refresh_lasttime = 0x7f07005e;

		public static final int p2refresh_release_refresh = 0x7f07005a;

		public static final int permission_group_tools_description = 0x7f070003;

		public static final int permission_group_tools_label = 0x7f070002;

		public static final int permission_receive_messages_description = 0x7f070005;

		public static final int permission_receive_messages_label = 0x7f070004;

		public static final int permission_write_providers_description = 0x7f070007;

		public static final int permission_write_providers_label = 0x7f070006;

		public static final int person_feedback_details = 0x7f070055;

		public static final int person_feedback_submit = 0x7f070056;

		public static final int person_your_feedback = 0x7f070053;

		public static final int phone_num = 0x7f070043;

		public static final int photo = 0x7f0700fd;

		public static final int player_complete = 0x7f070012;

		public static final int player_loading = 0x7f07000f;

		public static final int player_network_eror = 0x7f070011;

		public static final int player_path_error = 0x7f070010;

		public static final int pocket_content = 0x7f070092;

		public static final int pocket_no_client = 0x7f070091;

		public static final int pocket_showword = 0x7f070090;

		public static final int psw_tip = 0x7f070047;

		public static final int pull_to_refresh = 0x7f07013d;

		public static final int pull_to_refresh_footer_pull_label = 0x7f0700fa;

		public static final int pull_to_refresh_footer_refreshing_label = 0x7f0700fb;

		public static final int pull_to_refresh_footer_release_label = 0x7f0700f9;

		public static final int pull_to_refresh_pull_label = 0x7f070093;

		public static final int pull_to_refresh_refreshing_label = 0x7f070095;

		public static final int pull_to_refresh_release_label = 0x7f070094;

		public static final int pull_to_refresh_tap_label = 0x7f070096;

		public static final int refresh = 0x7f07001d;

		public static final int reg_info = 0x7f07003a;

		public static final int register_account_pwd = 0x7f070132;

		public static final int release_to_refresh = 0x7f07013e;

		public static final int resend_code = 0x7f07003e;

		public static final int resend_code_second = 0x7f07003f;

		public static final int scan_text = 0x7f0700fc;

		public static final int search_auto_edit_text = 0x7f07005f;

		public static final int setting = 0x7f070101;

		public static final int setting_item_style_new = 0x7f07014b;

		public static final int share_download_url = 0x7f070149;

		public static final int show = 0x7f070038;

		public static final int sms_code_sent_to = 0x7f07003b;

		public static final int sms_vertify = 0x7f070045;

		public static final int sns_txt = 0x7f070102;

		public static final int title_login = 0x7f070034;

		public static final int title_vcode = 0x7f070022;

		public static final int topic_list_watch = 0x7f07013c;

		public static final int tumblr_content = 0x7f0700d1;

		public static final int tumblr_no_client = 0x7f0700d0;

		public static final int tumblr_no_content = 0x7f0700d2;

		public static final int tumblr_showword = 0x7f0700cf;

		public static final int umeng_common_action_cancel = 0x7f070107;

		public static final int umeng_common_action_continue = 0x7f070106;

		public static final int umeng_common_action_info_exist = 0x7f070103;

		public static final int umeng_common_action_pause = 0x7f070105;

		public static final int umeng_common_download_failed = 0x7f07010c;

		public static final int umeng_common_download_finish = 0x7f07010d;

		public static final int umeng_common_download_notification_prefix = 0x7f070108;

		public static final int umeng_common_icon = 0x7f07014e;

		public static final int umeng_common_info_interrupt = 0x7f070104;

		public static final int umeng_common_network_break_alert = 0x7f07010b;

		public static final int umeng_common_patch_finish = 0x7f07010e;

		public static final int umeng_common_pause_notification_prefix = 0x7f07014c;

		public static final int umeng_common_silent_download_finish = 0x7f07014d;

		public static final int umeng_common_start_download_notification = 0x7f070109;

		public static final int umeng_common_start_patch_notification = 0x7f07010a;

		public static final int umeng_example_home_btn_plus = 0x7f0700c7;

		public static final int umeng_fb_back = 0x7f070111;

		public static final int umeng_fb_contact_info = 0x7f070114;

		public static final int umeng_fb_contact_info_hint = 0x7f07010f;

		public static final int umeng_fb_contact_title = 0x7f070113;

		public static final int umeng_fb_contact_update_at = 0x7f070110;

		public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f07011c;

		public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f07011b;

		public static final int umeng_fb_notification_ticker_text = 0x7f07011a;

		public static final int umeng_fb_powered_by = 0x7f070119;

		public static final int umeng_fb_reply_content_default = 0x7f070117;

		public static final int umeng_fb_reply_content_hint = 0x7f070115;

		public static final int umeng_fb_reply_date_default = 0x7f070118;

		public static final int umeng_fb_send = 0x7f070116;

		public static final int umeng_fb_title = 0x7f070112;

		public static final int umeng_socialize_back = 0x7f07009a;

		public static final int umeng_socialize_cancel_btn_str = 0x7f0700ca;

		public static final int umeng_socialize_comment = 0x7f070098;

		public static final int umeng_socialize_comment_detail = 0x7f070099;

		public static final int umeng_socialize_content_hint = 0x7f0700c9;

		public static final int umeng_socialize_friends = 0x7f07009c;

		public static final int umeng_socialize_img_des = 0x7f0700cc;

		public static final int umeng_socialize_laiwang_default_content = 0x7f070088;

		public static final int umeng_socialize_login = 0x7f0700a7;

		public static final int umeng_socialize_login_qq = 0x7f0700a6;

		public static final int umeng_socialize_msg_hor = 0x7f0700a2;

		public static final int umeng_socialize_msg_min = 0x7f0700a1;

		public static final int umeng_socialize_msg_sec = 0x7f0700a0;

		public static final int umeng_socialize_near_At = 0x7f07009b;

		public static final int umeng_socialize_network_break_alert = 0x7f070097;

		public static final int umeng_socialize_send = 0x7f07009d;

		public static final int umeng_socialize_send_btn_str = 0x7f0700cb;

		public static final int umeng_socialize_share = 0x7f0700cd;

		public static final int umeng_socialize_share_content = 0x7f0700a5;

		public static final int umeng_socialize_text_add_custom_platform = 0x7f0700c6;

		public static final int umeng_socialize_text_authorize = 0x7f0700a9;

		public static final int umeng_socialize_text_choose_account = 0x7f0700a8;

		public static final int umeng_socialize_text_comment_hint = 0x7f0700ad;

		public static final int umeng_socialize_text_douban_key = 0x7f0700c3;

		public static final int umeng_socialize_text_friend_list = 0x7f0700ae;

		public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f070087;

		public static final int umeng_socialize_text_laiwang_key = 0x7f070086;

		public static final int umeng_socialize_text_loading_message = 0x7f0700bd;

		public static final int umeng_socialize_text_login_fail = 0x7f0700ac;

		public static final int umeng_socialize_text_qq_key = 0x7f0700c0;

		public static final int umeng_socialize_text_qq_zone_key = 0x7f0700c1;

		public static final int umeng_socialize_text_renren_key = 0x7f0700c2;

		public static final int umeng_socialize_text_sina_key = 0x7f0700bf;

		public static final int umeng_socialize_text_tencent_key = 0x7f0700be;

		public static final int umeng_socialize_text_tencent_no_connection = 0x7f0700b0;

		public static final int umeng_socialize_text_tencent_no_install = 0x7f0700b3;

		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0700b1;

		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0700b2;

		public static final int umeng_socialize_text_ucenter = 0x7f0700ab;

		public static final int umeng_socialize_text_unauthorize = 0x7f0700aa;

		public static final int umeng_socialize_text_visitor = 0x7f0700af;

		public static final int umeng_socialize_text_waitting = 0x7f0700b4;

		public static final int umeng_socialize_text_waitting_message = 0x7f0700bc;

		public static final int umeng_socialize_text_waitting_qq = 0x7f0700b9;

		public static final int umeng_socialize_text_waitting_qzone = 0x7f0700ba;

		public static final int umeng_socialize_text_waitting_redirect = 0x7f0700bb;

		public static final int umeng_socialize_text_waitting_share = 0x7f0700c8;

		public static final int umeng_socialize_text_waitting_weixin = 0x7f0700b5;

		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0700b6;

		public static final int umeng_socialize_text_waitting_yixin = 0x7f0700b7;

		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0700b8;

		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0700c5;

		public static final int umeng_socialize_text_weixin_key = 0x7f0700c4;

		public static final int umeng_socialize_tip_blacklist = 0x7f07009e;

		public static final int umeng_socialize_tip_loginfailed = 0x7f07009f;

		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0700a3;

		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0700a4;

		public static final int ument_socialize_text_share_text = 0x7f07011d;

		public static final int unknow = 0x7f0700ed;

		public static final int user = 0x7f070046;

		public static final int user_name_rule = 0x7f070042;

		public static final int user_psw_rule = 0x7f070044;

		public static final int user_server_agreement = 0x7f070040;

		public static final int userid = 0x7f070145;

		public static final int usersys = 0x7f070146;

		public static final int valite_code = 0x7f070048;

		public static final int vcode_refresh = 0x7f070023;

		public static final int vitamio_init_decoders = 0x7f070001;

		public static final int vitamio_library_app_name = 0x7f070000;

		public static final int whatsapp_content = 0x7f0700d5;

		public static final int whatsapp_no_client = 0x7f0700d4;

		public static final int whatsapp_no_content = 0x7f0700d6;

		public static final int whatsapp_showword = 0x7f0700d3;

		public static final int xlistview_footer_hint_normal = 0x7f070019;

		public static final int xlistview_footer_hint_ready = 0x7f07001a;

		public static final int xlistview_header_hint_loading = 0x7f070017;

		public static final int xlistview_header_hint_normal = 0x7f070015;

		public static final int xlistview_header_hint_ready = 0x7f070016;

		public static final int xlistview_header_last_time = 0x7f070018;

		public static final int ynote_content = 0x7f0700d9;

		public static final int ynote_no_client = 0x7f0700d8;

		public static final int ynote_no_content = 0x7f0700da;

		public static final int ynote_showword = 0x7f0700d7;
	}

	/**
	 * 负责样式信息。
	 */
	public static final class style {

		public static final int AnimBottom = 0x7f080041;

		public static final int AppBaseTheme = 0x7f080002;

		public static final int AppTheme = 0x7f080005;

		public static final int BoldTextStyle = 0x7f080006;

		public static final int CustomDialog = 0x7f080039;

		public static final int Dialog_Fullscreen = 0x7f080020;

		public static final int MediaController_Button = 0x7f080003;

		public static final int MediaController_Button_Style = 0x7f080004;

		public static final int MediaController_SeekBar = 0x7f080000;

		public static final int MediaController_Text = 0x7f080001;

		public static final int MyTheme_CustomDialog = 0x7f08002f;

		public static final int MyWidget = 0x7f080030;

		public static final int MyWidget_BottomButton = 0x7f080038;

		public static final int MyWidget_BottomButton_FastPayButton = 0x7f080036;

		public static final int MyWidget_BottomButton_FastPayButton1 = 0x7f080037;

		public static final int MyWidget_DialogTitleBarText = 0x7f080032;

		public static final int MyWidget_Divider = 0x7f080033;

		public static final int MyWidget_Divider_Horizontal = 0x7f080035;

		public static final int MyWidget_Divider_Horizontal_WithMargin = 0x7f080034;

		public static final int MyWidget_TitleBarText = 0x7f080031;

		public static final int Notitle_Fullscreen = 0x7f080021;

		public static final int PopupAnimation = 0x7f080042;

		public static final int TextStyle = 0x7f080008;

		public static final int Theme_UMDefault = 0x7f08002b;

		public static final int Theme_UMDialog = 0x7f08002a;

		public static final int btn_code = 0x7f08003e;

		public static final int btn_login = 0x7f08003d;

		public static final int btn_quit_login = 0x7f08003f;

		public static final int camcal_dialog = 0x7f080015;

		public static final int comm_controls = 0x7f080014;

		public static final int cs_text_on_button = 0x7f08001a;

		public static final int cs_title_bar_button = 0x7f08001b;

		public static final int cs_title_bar_shadow = 0x7f080017;

		public static final int cs_title_bar_style = 0x7f080018;

		public static final int cs_title_text_style = 0x7f080019;

		public static final int customProgressBar = 0x7f08003c;

		public static final int half_transparent = 0x7f080007;

		public static final int hispaceDialog = 0x7f08000f;

		public static final int lan_DialogWindowAnim = 0x7f08001d;

		public static final int long_lines_style = 0x7f080016;

		public static final int mRatingBar = 0x7f08003b;

		public static final int notitleDialog = 0x7f08001f;

		public static final int person_item_head = 0x7f08003a;

		public static final int scrshot_dlg_style = 0x7f08001c;

		public static final int setting_item_center = 0x7f08000d;

		public static final int setting_item_end = 0x7f08000c;

		public static final int setting_item_head = 0x7f08000a;

		public static final int setting_item_text = 0x7f08000b;

		public static final int setting_item_text_new = 0x7f080040;

		public static final int setting_no_bg = 0x7f080009;

		public static final int snapshotDialogWindowAnim = 0x7f08001e;

		public static final int title_bar_shadow = 0x7f08000e;

		public static final int title_comm = 0x7f080010;

		public static final int title_info = 0x7f080011;

		public static final int title_info_shadow = 0x7f080012;

		public static final int title_margin = 0x7f080013;

		public static final int umeng_socialize_action_bar_item_im = 0x7f080023;

		public static final int umeng_socialize_action_bar_item_tv = 0x7f080024;

		public static final int umeng_socialize_action_bar_itemlayout = 0x7f080022;

		public static final int umeng_socialize_dialog_anim_fade = 0x7f080028;

		public static final int umeng_socialize_dialog_animations = 0x7f080027;

		public static final int umeng_socialize_divider = 0x7f08002c;

		public static final int umeng_socialize_edit_padding = 0x7f08002e;

		public static final int umeng_socialize_list_item = 0x7f08002d;

		public static final int umeng_socialize_popup_dialog = 0x7f080026;

		public static final int umeng_socialize_popup_dialog_anim = 0x7f080025;

		public static final int umeng_socialize_shareboard_animation = 0x7f080029;
	}

	/**
	 * 在自定义视图中使用的一组属性。TypedArray 用于检索您在 XML 文件中声明的属性的值，它允许引用样式和主题。
	 */
	public static final class styleable {

		public static final int CircleFlowIndicator_flow_activeColor = 0x00000000;

		public static final int CircleFlowIndicator_flow_activeType = 0x00000006;

		public static final int CircleFlowIndicator_flow_centered = 0x00000003;

		public static final int CircleFlowIndicator_flow_fadeOut = 0x00000004;

		public static final int CircleFlowIndicator_flow_inactiveColor = 0x00000001;

		public static final int CircleFlowIndicator_flow_inactiveType = 0x00000005;

		public static final int CircleFlowIndicator_flow_radius = 0x00000002;

		public static final int GifView_gifPath = 0x00000000;

		public static final int GifView_gifResource = 0x00000001;

		public static final int ProgressWheel_barColor = 0x00000003;

		public static final int ProgressWheel_barLength = 0x0000000b;

		public static final int ProgressWheel_barWidth = 0x0000000a;

		public static final int ProgressWheel_circleColor = 0x00000008;

		public static final int ProgressWheel_delayMillis = 0x00000007;

		public static final int ProgressWheel_rimColor = 0x00000004;

		public static final int ProgressWheel_rimWidth = 0x00000005;

		public static final int ProgressWheel_rogressradius = 0x00000009;

		public static final int ProgressWheel_spinSpeed = 0x00000006;

		public static final int ProgressWheel_text = 0x00000000;

		public static final int ProgressWheel_textColor = 0x00000001;

		public static final int ProgressWheel_textSize = 0x00000002;

		public static final int StaggeredGridView_column_count = 0x00000000;

		public static final int StaggeredGridView_column_count_landscape = 0x00000002;

		public static final int StaggeredGridView_column_count_portrait = 0x00000001;

		public static final int StaggeredGridView_grid_paddingBottom = 0x00000007;

		public static final int StaggeredGridView_grid_paddingLeft = 0x00000004;

		public static final int StaggeredGridView_grid_paddingRight = 0x00000005;

		public static final int StaggeredGridView_grid_paddingTop = 0x00000006;

		public static final int StaggeredGridView_item_margin = 0x00000003;

		public static final int TitleFlowIndicator_customTypeface = 0x0000000a;

		public static final int TitleFlowIndicator_flow_clipPadding = 0x00000001;

		public static final int TitleFlowIndicator_flow_footerColor = 0x00000008;

		public static final int TitleFlowIndicator_flow_footerLineHeight = 0x00000007;

		public static final int TitleFlowIndicator_flow_footerTriangleHeight = 0x00000009;

		public static final int TitleFlowIndicator_flow_selectedBold = 0x00000003;

		public static final int TitleFlowIndicator_flow_selectedColor = 0x00000002;

		public static final int TitleFlowIndicator_flow_selectedSize = 0x00000004;

		public static final int TitleFlowIndicator_flow_textColor = 0x00000005;

		public static final int TitleFlowIndicator_flow_textSize = 0x00000006;

		public static final int TitleFlowIndicator_flow_titlePadding = 0x00000000;

		public static final int ViewFlow_sidebuffer = 0x00000000;

		public static final int[] CircleFlowIndicator = new int[] { 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
				0x7f010013, 0x7f010014, 0x7f010015 };

		public static final int[] GifView = new int[] { 0x7f010000, 0x7f010001 };

		public static final int[] ProgressWheel = new int[] { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };

		public static final int[] StaggeredGridView = new int[] { 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
				0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028 };

		public static final int[] TitleFlowIndicator = new int[] { 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
				0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020 };

		public static final int[] ViewFlow = new int[] { 0x7f01000e };
	}
}

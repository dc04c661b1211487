/*
 * Holds the string constants that name the SQLite tables and their columns, grouped by table, so
 * that provider and query code build ContentValues, selections and cursor lookups from one shared
 * set of names. Fields declared in an interface are implicitly public static final, so any class
 * can read them as DBDefiner.KEY_... without implementing it. The same column string often appears
 * under several constants, such as "movie_id", so any of those constants finds that column in a
 * cursor.
 */
package com.sytevia.picmovie.sqlite;

/**
 * Holds constants only and declares no methods, so the SQL that creates these tables must use the
 * same strings for lookups by these names to find their columns.
 */
public interface DBDefiner {
	 /**
	  * "_id" is the row id column name that Android's cursor adapters look for.
	  */
	 String KEY_ID = "_id";
	
	 String TABLE_NAME_MOVIE = "moiveinfo";
	 /**
	  * ProviderDetail also uses this key for the movie column of the detail table, and pairs it
	  * with KEY_DETAIL_ID to pick out a single detail row.
	  */
	 String KEY_MOVIE_ID = "movie_id";
	 String KEY_MOVIE_NAME = "movie_name";
	 String KEY_MOVIE_SUBTITLE = "movie_subtitle";
	
	 String TABLE_NAME_MOVIE_PIC = "movie_pic";
	 String KEY_PIC_COUNT = "pic_count";
	 String KEY_PIC_INDEX = "pic_index";
	 String KEY_PIC_URL = "pic_url";
	 /**
	  * This string is also the value of KEY_cell_int_bak and KEY_DETAIL_BAK_STR, so all three
	  * constants name the same column.
	  */
	 String KEY_cell_string_bak = "string_bak";
	 
	//------cell----------
	 String TABLE_NAME_cell = "cell";
	 String KEY_cell_spic = "spic";
	 String KEY_cell_sub_title = "sub_title";
	 /**
	  * Same value as KEY_MOVIE_ID, KEY_DOWNLOADS_ID, KEY_INFO_ID and KEY_IMG_ID.
	  */
	 String KEY_cell_MOVIE_ID = "movie_id";
	 String KEY_cell_MOVIE_NAME = "name";
	 String KEY_cell_showtime = "showtime";
	 String KEY_cell_bpic = "bpic";
	 String KEY_cell_score = "score";
	 String KEY_cell_int_bak = "string_bak";
	 String KEY_cell_author = "author";
	 String KEY_cell_cai = "cai";
	 String KEY_cell_ding = "ding";
	 String KEY_cell_intro = "intro";
	 String KEY_cell_jian = "jian";
	 String KEY_cell_online_time = "online_time";
	 String KEY_cell_played = "played";
	 String KEY_cell_size = "size";
	 String KEY_cell_tags = "tags";
	 String KEY_cell_zoneid = "zoneid";
	 
	//detail info
	 String TABLE_NAME_DETAIL = "detail";
	 /**
	  * Shares the value "intro" with KEY_cell_intro, though the two constants belong to different
	  * table groups.
	  */
	 String KEY_DETAIL_IMG_INTRO = "intro";
	 String KEY_DETAIL_ID = "detail_id";
	 /**
	  * ProviderDetail writes this column as text built from an int and reads it back with getInt.
	  */
	 String KEY_DETAIL_PINDEX = "pindex";
	 String KEY_DETAIL_IMG_URL = "img_url";
	 String KEY_DETAIL_SCRIPT = "script";
	 /**
	  * ProviderDetail stores an int here and reads it back with getInt.
	  */
	 String KEY_DETAIL_BAK_INT = "int_bak";
	 /**
	  * ProviderDetail maps this column to the detail's bak_str field in both directions.
	  */
	 String KEY_DETAIL_BAK_STR = "string_bak";
	
	//---- Downloads----------
	 String TABLE_NAME_DOWNLOADS = "downloads";
	 //  下载文件的名称
	 String KEY_DOWNLOADS_NAME = "movie_name";
	 String KEY_DOWNLOADS_NO = "movie_no";
	 // 获取到的url的唯一标志的id
	 String KEY_DOWNLOADS_ID = "movie_id";
	 //服务器返回的下载的url
	 String KEY_DOWNLOADS_URL = "download_url";
	
	 //currentNo 是指第几集
	 String KEY_CURRENT_NO = "movie_current_no";
		
	 // 下载文件的大小
	 String KEY_DOWNLOADS_SIZE = "movie_size";
	 // 下载文件的路径
	 String KEY_DOWNLOADS_PATH = "movie_path";
	 // 下载文件的清晰度
	 String KEY_DOWNLOADS_DEFINITION = "movie_definition";
	 // 下载文件的状态
	 String KEY_DOWNLOADS_STATE = "movie_down_state";
	
	 // 已经下载的百分比
	 String KEY_DOWNLOADS_PERCENT = "movie_down_percent";
	 String KEY_ALREADY_DOWNED="already_downed";
	 // 是否删除
	 String KEY_DOWNLOADS_DELETE = "movie_down_delete";
	 // 是否取消
	 String KEY_DOWNLOADS_CANCLE = "movie_down_cancle";
	 // 是否错误
	 String KEY_DOWNLOADS_ERROR = "movie_down_error";
	 // 下载的通知
	 String KEY_DOWNLOADS_NOTIFY = "down_notify";
	
	 String KEY_DOWNLOADS_INDEX_URL = "index_url";
	 String KEY_DOWNLOADS_FILEMD5 = "fileMD5";
	 String KEY_DOWNLOADS_HASH = "hash_code";
	 String KEY_DOWNLOADS_RESID = "resourceId";
	 
	 String KEY_DOWNLOADS_LENGTH = "content_length";
	
	//---- history------
	 String TABLE_NAME_SEARCH = "search_history";
	 String KEY_SEARCH_NAME = "search_name";
	 String KEY_SEARCH_TIME = "search_time";
	
	 String TABLE_NAME_MOVIE_DETAIL = "moviedetail";
	 String KEY_START_TIME = "start_time";
	 String KEY_END_TIME = "end_time";
	 String KEY_TIME_LENGTH = "time_length";
	 String KEY_FINISH = "is_finish";
	 String KEY_PHONE = "time_phone";
	 String KEY_SHOW = "is_show";
	 String KEY_UPLOAD = "is_upload";
	
	//---- MovieInfo------
	 String TABLE_NAME_DOWN = "downloadinfo";
	 /**
	  * Same value as KEY_MOVIE_ID, so the movie id column has one name in every table that uses
	  * these constants.
	  */
	 String KEY_INFO_ID = "movie_id";
	 String KEY_INFO_NAME = "movie_name";
	 String KEY_INFO_ACTORS = "movie_actors";
	 String KEY_INFO_INTRODUCTION = "movie_introduction";
	 String KEY_INFO_SCORE = "movie_score";
	 String KEY_INFO_DIRECTOR = "movie_director";
	 String KEY_INFO_BRIEF = "movie_briefIntroduction";
	 String KEY_INFO_SHOWTIME = "movie_showtime";
	 String KEY_INFO_STATUS = "videoStatus";
	 String KEY_INFO_IMAGECOUNT = "imagecount";
	 String KEY_BAK1 = "bak1";
	 String KEY_BAK2 = "bak2";
	 String KEY_INFO_FAVORITE = "favorited";
	 String KEY_INFO_PLAYCOUNT = "playcount";
	 String KEY_COUNT = "player_count";
	 
	 String KEY_INFO_VIDEOTYPES = "videoTypes";
	 String KEY_INFO_DURATION = "videoDuration";
	 String KEY_INFO_CATEGORY_NAME = "videoCategoryName";
	 String KEY_INFO_CURRENTNO = "videoCurrentNo";
	//---- ImageInfo------
	 String KEY_IMG_DEFINITION = "videoDefinition";
	 String KEY_IMG_PIC_ID = "image_id";
	 String KEY_IMG_PIC_DESC = "image_desc";
	 /**
	  * Another constant for "movie_id", here grouped with the image columns.
	  */
	 String KEY_IMG_ID = "movie_id";
	 String KEY_IMG_PIC_URL = "image_url";
	 String KEY_IMG_NO = "videoNo";
	

}

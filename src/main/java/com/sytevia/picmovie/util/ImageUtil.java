/*
 * Runs the avatar flow through other activities. doHandlerPhoto starts either the camera (request
 * 1), which writes to a temporary file, or the gallery picker (request 2). The caller's result
 * handling then calls a crop method, which starts a crop with request 0 whose output goes to the
 * avatar file named after the stored login name. It also decodes images from a URI, shows list
 * images through Universal Image Loader, and uploads an avatar as a multipart POST.
 */
package com.sytevia.picmovie.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.http.HttpClientManager;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.AndroidCacheUtils;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.market.picmovie.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;

/**
 * 头像的拍照、选图、裁剪与上传，以及列表图片的显示。
 * 请求码：0 裁剪完成（头像文件在 PATH 下，以登录名命名），1 拍照完成，2 相册选图完成。
 */
public class ImageUtil {
	/** 头像与拍照临时文件所在目录 */
	public static final String PATH = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "picmovie" + File.separator + "portrait";

	private static final ImageUtil INSTANCE = new ImageUtil();

	public static ImageUtil getInstance() {
		return INSTANCE;
	}

	private static File tempFile() {
		// The directory is created first so the camera can write into it.
		new File(PATH).mkdirs();
		return new File(PATH, "camera_temp.jpg");
	}

	private static File portraitFile(Activity act) {
		new File(PATH).mkdirs();
		// The file name is the stored login name, so each login has its own avatar file under
		// PATH.
		return new File(PATH, new SPDataUtil(act).getStringValue("login_NAME") + ".jpg");
	}

	/** type 0 从相册选图，1 拍照 */
	public void doHandlerPhoto(int type, Activity act) {
		// Any type other than 1 opens the gallery, not only 0.
		if (type == 1) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes the full photo to the temporary file instead of returning a
			// thumbnail; cropImageUriByTakePhoto later reads that same file.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile()));
			act.startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			act.startActivityForResult(intent, 2);
		}
	}

	/** 裁剪拍照得到的临时文件 */
	public void cropImageUriByTakePhoto(Activity act) {
		cropImageUriByTakePhoto1(Uri.fromFile(tempFile()), act);
	}

	/** 裁剪 uri 指向的图片为 200x200，结果写入头像文件 */
	public void cropImageUriByTakePhoto1(Uri uri, Activity act) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// An aspect of 1:1 with 200x200 output gives a square result. return-data false makes the
		// crop write to EXTRA_OUTPUT instead of returning a bitmap in the Intent.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(portraitFile(act)));
		act.startActivityForResult(intent, 0);
	}

	public Bitmap decodeUriAsBitmap(Uri uri, Activity act) {
		InputStream in = null;
		try {
			in = act.getContentResolver().openInputStream(uri);
			// A failed open or decode is logged and returns null; the stream is closed in every
			// case.
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			MLog.w("ImageUtil", "decodeUriAsBitmap " + uri, e);
			return null;
		} finally {
			AndroidCacheUtils.close(in);
		}
	}

	public static void displayImage(ImageView view, String url) {
		ImgCacheManager.create(view.getContext());
		ImageLoader.getInstance().displayImage(url, view);
	}

	/** 竖版海报，加载前显示默认图 */
	public static void displayImagePortain(ImageView view, String url) {
		// The default poster is set first, so a reused view does not keep showing its old image
		// while the new one loads.
		view.setImageResource(R.drawable.spic);
		ImgCacheManager.create(view.getContext());
		ImageLoader.getInstance().displayImage(url, view);
	}

	/** 上传头像：multipart 表单，文件在 file 字段 */
	public static void upLoadByHttpClient4(String url, File file, String phoneNumber,
			String email, String userToken, String productCode, String versionName,
			String clientType) throws ClientProtocolException, IOException {
		// Each text field is its own part next to the file part.
		HttpPost post = new HttpPost(url);
		MultipartEntity entity = new MultipartEntity();
		entity.addPart("file", new FileBody(file));
		entity.addPart("phoneNumber", new StringBody(phoneNumber));
		entity.addPart("email", new StringBody(email));
		entity.addPart("userToken", new StringBody(userToken));
		entity.addPart("productCode", new StringBody(productCode));
		entity.addPart("versionName", new StringBody(versionName));
		entity.addPart("clientType", new StringBody(clientType));
		post.setEntity(entity);
		// Runs on the caller's thread. The response body is only logged, and network failures
		// leave the method as the declared exceptions.
		HttpResponse response = HttpClientManager.getInstance(null).getHttpClient().execute(post);
		MLog.i("ImageUtil", "upLoadByHttpClient4 " + EntityUtils.toString(response.getEntity()));
	}
}

/*
 * Settings screen that fills in the action hooks declared by ActSetting: sharing, opening the
 * download list, checking for updates, opening the web site, an about box and cache clearing.
 * Clearing cache goes from a confirmation dialog to MyFilesManager.deleteSDCacheBmp. Its listener
 * then posts through mHandler to reset the size label passed in by the caller. Leaving the screen
 * stops downloads, and each resume and pause is reported to two analytics trackers.
 */
package com.sytevia.picmovie.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.componet.update.UpdateInfoGetter;
import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.util.MyFilesManager;
import com.obnerel.commonsurport.util.SystemUitl;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.sytevia.picmovie.downpic.DownContainer;
import com.sytevia.picmovie.ui.widget.CustomDialog;

public class ActMovieSetting extends ActSetting {

	private TextView logo_tv;
	private Button btnBack;
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, the
     * main thread. Delete callbacks are relayed through it so the TextView is only touched there.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate: findViewById returns null until a layout is set, and this
        // class sets none itself.
        ininView();
    }

    public void ininView() {
        logo_tv = (TextView) findViewById(R.id.logo_tv);
        logo_tv.setText("我的设置");

        btnBack = (Button) findViewById(R.id.head2_mback);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doShare() {
        // The share text is built by appending the download link from resources to a fixed
        // greeting.
        SystemUitl.share(ActMovieSetting.this, "分享", "嗨，我发现一个很好的App，你也来试试手气哈！" + getString(R.string.share_download_url));
    }

    @Override
    public void downloadMngr() {
        Intent intent = new Intent(getApplicationContext(), ActDownload.class);
        startActivity(intent);
    }
    
    @Override
    public void nightModeChoose(int thememode) {
	}

    @Override
    public void doCheckUpdate() {
        // The update request is only made when a connection is present; otherwise a short toast
        // reports the network problem and nothing else happens.
        if (ConnectChecker.getInstance().isConnected(ActMovieSetting.this)) {
            UpdateInfoGetter.checkUpdate(ActMovieSetting.this, getString(R.string.appoid), true);
        } else {
            Toast.makeText(getApplicationContext(), "网络连接异常，请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void appCopyRihtClick() {
    	SystemUitl.gotoBrowser(getApplicationContext(),
    			getString(R.string.app_web_url_host));
    }
    
    @Override
	public void askMovie() {
	}

    @Override
    public void aboutMe() {
        showAboutDlg();
    }

    @Override
    public void clearCache(final TextView cacheSizeTV) {
        showClearDlg(cacheSizeTV);
    }

    private void showAboutDlg() {
        final CustomDialog uniformDialog = new CustomDialog(ActMovieSetting.this);
        uniformDialog.show();
        uniformDialog.setTitle("关于");
        uniformDialog.setContent("CopyRight@十分钟电影");
        // Hiding the cancel button and its divider leaves a single OK button. Both callbacks
        // dismiss anyway, so a cancel that still arrives behaves the same.
        uniformDialog.findViewById(R.id.cancle_btn).setVisibility(View.GONE);
        uniformDialog.findViewById(R.id.dialog_line).setVisibility(View.GONE);
        uniformDialog.setClickListener(new CustomDialog.CustomDialogClickListener() {

            @Override
            public void oKClick(View v) {
                uniformDialog.dismiss();
            }

            @Override
            public void cancelClick(View v) {
                uniformDialog.dismiss();
            }
        });
    }

    private void showClearDlg(final TextView cacheSizeTV) {
        final CustomDialog uniformDialog = new CustomDialog(ActMovieSetting.this);
        uniformDialog.show();
        uniformDialog.setTitle("提示");
        // OK starts the deletion, which also removes downloaded movies; cancel keeps everything.
        uniformDialog.setContent("下载的电影也将清除，确定清除缓存吗？");
        uniformDialog.setClickListener(new CustomDialog.CustomDialogClickListener() {

            @Override
            public void oKClick(View v) {
                // The dialog is closed before deletion starts, so it does not stay on screen while
                // files are removed.
                uniformDialog.dismiss();
                MyFilesManager.deleteSDCacheBmp(ActMovieSetting.this, new MyFilesManager.MyFilesMnrListener() {

                    @Override
                    public void deleteOK() {
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                // Only the success path resets the label to "0KB". If deletion
                                // fails, the previously shown size stays.
                                cacheSizeTV.setText("0KB");
                            }
                        });
                    }

                    @Override
                    public void deleteFailed() {
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                            }
                        });

                    }
                });
            }

            @Override
            public void cancelClick(View v) {
                uniformDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new DownContainer is created here just to call stopAllDownload, so downloads stop
        // whenever this screen is destroyed.
        DownContainer dc = new DownContainer();
        dc.stopAllDownload();
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// The analytics calls are paired with those in onPause, so each visible period of this
    	// screen is reported as one span.
    	YJRAnalysis.onResume_addActBegin();
    	MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	YJRAnalysis.onPause_addActEnd(this);
    	MobclickAgent.onPause(this);
    }
}

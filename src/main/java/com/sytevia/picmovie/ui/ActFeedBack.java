/*
 * Collects a free-text request and submits it through HttpDataUtil.feedback on the shared thread
 * pool while a waiting dialog is shown. The worker reports back through myHandler: code 46 after a
 * 2000 ms delay on success, code 45 at once on failure. On the main thread the handler closes the
 * dialog and shows a toast; on success it also clears the input and reports the "FEEDBACK" task as
 * done. A text watcher shows the typed length against 255, and onDestroy drops pending messages.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.UiHelper;

public class ActFeedBack extends Activity {

    private static final String TAG = ActFeedBack.class.getSimpleName();

    private TextView title_name;

    private LinearLayout head2_mback_layout;
    private RelativeLayout feadbackLayout;
    private EditText fbEdit = null;
    // 用户输入剩余的文字
    private TextView remainTV = null;
    private TextView submitTv;
    private Dialog mDialogLoading;

    /**
     * Created in a field initializer on the main thread, so it is bound to the main looper and
     * handleMessage may touch views.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            // A result that comes after the screen is gone is dropped.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                // Success path: the input is cleared only after the delayed success message
                // arrives.
                case 46:
                    closeDialog();
                    fbEdit.setText("");
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(ActFeedBack.this, "提交成功!", 0).show();
                    // 如果是任务弹框提醒
                    UiHelper.updateOnlineTaskDone(ActFeedBack.this, "FEEDBACK");
                    break;
                case 45:
                    closeDialog();
                    Toast.makeText(ActFeedBack.this, "数据提交失败!", 0).show();
                    break;
                default:
                    break;
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Shows the raw length, spaces included; 12 typed characters show "(12/255)". Nothing
            // here blocks typing past 255.
            remainTV.setText("(" + s.length() + "/255)");
            remainTV.setVisibility(View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The back button and its surrounding layout both finish the screen; only submitTV sends.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        public void onClick(View v) {
            int viewID = v.getId();
            if (R.id.head2_mback == viewID) {
                finish();
            } else if (R.id.submitTV == viewID) {
                submitMethod();
            } else if (R.id.head2_mback_layout == viewID) {
                finish();
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.act_feed_back);

        initWidget();
        // 在应用程序启动处调用
        PushAgent.getInstance(this).onAppStart();
    }

    private void initWidget() {

        // 初始化意见反馈输入框
        // 初始化意见反馈输入框剩余字符数
        remainTV = (TextView) findViewById(R.id.feed_back_et_remain_tv);
        fbEdit = (EditText) findViewById(R.id.fb_edit);

        submitTv = (TextView) findViewById(R.id.submitTV);
        submitTv.setOnClickListener(clickListener);
        fbEdit.addTextChangedListener(textWatcher);
        // 中间的标题
        title_name = (TextView) findViewById(R.id.logo_tv);
        title_name.setText("求片专区");
        // 最左边的返回键
        Button backBtn = (Button) findViewById(R.id.head2_mback);
        backBtn.setOnClickListener(clickListener);
        head2_mback_layout = (LinearLayout) findViewById(R.id.head2_mback_layout);
        head2_mback_layout.setVisibility(View.VISIBLE);
        head2_mback_layout.setOnClickListener(clickListener);
    }

    private void showWaitingDialog() {

        mDialogLoading = new Dialog(ActFeedBack.this, R.style.MyTheme_CustomDialog);
        mDialogLoading.setContentView(R.layout.dx_loading_dialog);
        mDialogLoading.setCanceledOnTouchOutside(false);
        TextView tip = (TextView) mDialogLoading.findViewById(R.id.ios_progress_msg);
        tip.setText("正在提交...");
        mDialogLoading.show();
    }

    private void closeDialog() {

        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
    }

    protected void submitMethod() {

        // Trims, then removes every space and newline, so "  a b\n" becomes "ab" and
        // whitespace-only input is rejected. The stripped text is what gets sent, so spaces and
        // line breaks inside the message are lost, while tabs remain.
        final String str = fbEdit.getText().toString().trim().replaceAll(" ", "").replaceAll("\n", "");
        if (str.equals("")) {
            Toast.makeText(ActFeedBack.this, "请填写您的意见或建议!", 0).show();
        } else if (str.length() == 0) {
            Toast.makeText(ActFeedBack.this, "请填写您的意见或建议!", 0).show();
        } else {
            // Shown before the task is queued; only the handler closes it, on either result code.
            showWaitingDialog();
            MyApplication.myThreadPool.submit(new Runnable() {

                @Override
                public void run() {

                    boolean result = HttpDataUtil.feedback(ActFeedBack.this, str);
                    if (result) {
                        // Keeps the waiting dialog up for two seconds before the success toast.
                        myHandler.sendEmptyMessageDelayed(46, 2000);
                    } else {
                        myHandler.sendEmptyMessage(45);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the screen directly and consumes the key, even while the waiting dialog is
        // shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        super.onResume();
        YJRAnalysis.onResume_addActBegin();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {

        super.onPause();
        YJRAnalysis.onPause_addActEnd(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Drops any pending 45/46 message so the handler does not touch views or dialogs after the
        // activity is gone, and closes the waiting dialog with it.
        myHandler.removeCallbacksAndMessages(null);
        closeDialog();
    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();
        // Only requests a collection; the VM may ignore it.
        System.gc();
    }
}

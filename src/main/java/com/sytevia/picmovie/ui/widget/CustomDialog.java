/*
 * Modal dialog with a title, a scrollable message, an optional text field and OK and Cancel
 * buttons, all taken from one fixed layout. Views are looked up in onCreate, which Android runs on
 * the first show(), so the setters only take effect after that; before it they do nothing, and the
 * title and content setters log a debug line. Clicks and cancels go to a single
 * CustomDialogClickListener, and the dialog width is set to nine tenths of the screen whenever its
 * content is set.
 */
package com.sytevia.picmovie.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.PhoneParams;
import com.market.picmovie.R;

public class CustomDialog extends Dialog {

    private static final String TAG = CustomDialog.class.getSimpleName();

    private CustomDialogClickListener listener;

    /**
     * Used only to measure the screen for the width and height limits.
     */
    private Activity mAct;

    private TextView titleTv, contentTv;

    private Button okBtn, cancelBtn;
    private EditText editText;
    private View dialog_line;

    public CustomDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        this.mAct = activity;
    }

    /**
     * Back-key or outside-touch cancels reach the listener as a cancel click, with the Cancel
     * button as the view so its tag can be read, before the normal cancel runs.
     */
    @Override
    public void cancel() {
        if (listener != null) {
            listener.cancelClick(cancelBtn);
        }
        super.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The feature must be requested before setContentView, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_watchmovie);

        titleTv = (TextView) findViewById(R.id.dialog_title);
        contentTv = (TextView) findViewById(R.id.txt_showtime);
        okBtn = (Button) findViewById(R.id.positive_btn);

        editText = (EditText) findViewById(R.id.custom_dialog_edittext);

        cancelBtn = (Button) findViewById(R.id.cancle_btn);
        // Both the Cancel button and the divider line are forced visible, so the dialog starts
        // with two buttons.
        cancelBtn.setVisibility(View.VISIBLE);
        dialog_line = findViewById(R.id.dialog_line);
        dialog_line.setVisibility(View.VISIBLE);

        // content area is limited to half the screen height and scrolls beyond that
        int textHight = (int) (PhoneParams.getScreenHeight(mAct) * 0.5);
        // For a reported screen height of 1920 the cap is (int)(1920 * 0.5) = 960 pixels.
        contentTv.setMaxHeight(textHight);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (okBtn != null) {
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Neither button closes the dialog by itself; the listener has to call dismiss
                    // if the click should close it.
                    if (listener != null) {
                        listener.oKClick(v);
                    }
                }
            });
        }
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.cancelClick(v);
                    }
                }
            });
        }

    }

    /**
     * Runs when setContentView in onCreate installs the layout, so the width is set before the
     * dialog is drawn; for a reported screen width of 1080 it becomes (int)(1080 * 0.9) = 972.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        Window dialogWindow = this.getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (PhoneParams.getScreenWidth(mAct) * 0.9);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * The tag lets one listener tell dialogs apart, since oKClick receives the button view and can
     * read its getTag.
     */
    public void setOkTag(Object obj) {
        if (okBtn != null) {
            okBtn.setTag(obj);
        }
    }

    public void setCancelTag(Object obj) {
        if (cancelBtn != null) {
            cancelBtn.setTag(obj);
        }
    }

    /**
     * A String argument selects this overload; a call before show() leaves the title unchanged and
     * only logs.
     */
    public void setTitle(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        } else {
            MLog.d(TAG, "titleTv ==null");
        }
    }

    @Override
    public void setTitle(int titleResID) {
        if (titleTv != null) {
            titleTv.setText(titleResID);
        } else {
            MLog.d(TAG, "titleTv ==null");
        }
    }

    public void setContent(String content) {
        if (contentTv != null) {
            contentTv.setText(content);
        } else {
            MLog.d(TAG, "contentTv == null;");
        }
    }

    public void setContent(int contentResID) {
        if (contentTv != null) {
            contentTv.setText(contentResID);
        } else {
            MLog.d(TAG, "contentTv == null;");
        }
    }

    public void setIsShowContentTV(boolean bShow) {
        if (contentTv != null) {
            if (bShow) {
                contentTv.setVisibility(View.VISIBLE);
            } else {
                contentTv.setVisibility(View.GONE);
            }
        }
    }


    public void setIsShowEditText(boolean bShow) {
        if (editText != null) {
            if (bShow) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.GONE);
            }
        }
    }

    public String getEditTextContent() {
        // Returns null before onCreate has run; afterwards the field's current text.
        return editText != null ? editText.getText().toString() : null;
    }

    public void setBtnOkText(String okText) {
        if (okBtn != null) {
            okBtn.setText(okText);
        }
    }

    public void setBtnOkText(int okTextID) {
        if (okBtn != null) {
            okBtn.setText(okTextID);
        }
    }


    public void setBtnCancelTex(String cancelText) {
        if (cancelBtn != null) {
            cancelBtn.setText(cancelText);
        }
    }


    public void setBtnCancelTex(int cancelTextID) {
        if (cancelBtn != null) {
            cancelBtn.setText(cancelTextID);
        }
    }


    public void setClickListener(CustomDialogClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * Both methods get the clicked button, so tags set through setOkTag and setCancelTag travel
     * with each call.
     */
    public interface CustomDialogClickListener {
        public void oKClick(View v);

        public void cancelClick(View v);

    }

}

/*
 * Splash screen that decides where to go at launch. On the first run, detected by a blank
 * first-show flag in AppContext, it sets the flag and shows a non-cancelable agreement dialog: the
 * link opens the privacy page, OK schedules the jump to MainActivity, and cancel ends the process.
 * On later runs the jump is scheduled directly. mHideHandler performs the jump one second after it
 * is posted and finishes the splash.
 */
package com.alviria.study;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;

/******************************************************************
 * <p>
 * 欢迎页
 * </p>
 *******************************************************************/

public class WelcomeActivity extends BaseActivity {
    /**
     * Any message starts MainActivity and finishes this activity, so the splash does not stay on
     * the back stack; the what value is ignored.
     */
    private final Handler mHideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };
    private Dialog dialog = null;
    private ImageView bgIv = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        initView();
        init_data();
    }

    /**
     * 首次启动时显示协议与隐私对话框，否则延迟进入主页
     */
    private void init_data(  ) {
        AppContext instance = AppContext.getInstance();
        String firstShow = instance.getFirstShow();
        Logger.d(TAG ,"init_data first_show = "+firstShow );
        if (StringUtils.isBlank(firstShow)) {
            // The flag is stored before the user answers, so the dialog is not shown on the next
            // launch even if the user cancelled it.
            instance.setFirstShow("1");
            dialog = new Dialog(WelcomeActivity.this, R.style.DialogStyle);
            // The dialog is not cancelable, so only its two buttons can close it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_xieyi_yinsi_first);
            TextView dialog_xieyi_yinsi_first_tv = dialog.findViewById(R.id.dialog_xieyi_yinsi_first_tv_show);
            dialog_xieyi_yinsi_first_tv.setOnClickListener(v->{
                Intent intent = new Intent(WelcomeActivity.this, HtmlActivity.class);
                intent.putExtra("url", "http://api.learning.example//mobile/privacy/index");
                intent.putExtra("id", "1");
                startActivity(intent);
            });

            Button btnOk = dialog.findViewById(R.id.dialog_xieyi_yinsi_first_btn_ok);
            Button btnCancel = dialog.findViewById(R.id.dialog_xieyi_yinsi_first_btn_cancel);
            btnCancel.setOnClickListener(  view -> {
                dialog.dismiss();
                exitApp( WelcomeActivity.this );
            } );
            btnOk.setOnClickListener( view -> {
                dialog.dismiss();
                mHideHandler.sendEmptyMessageDelayed(0, 1000);
            } );
            dialog.show();
        } else {
            mHideHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * With a null argument it falls back to the top activity; it then calls exit on that activity
     * and ends the process with status 0.
     */
    private void exitApp( BaseActivity baseActivity) {
        if (null == baseActivity) {
            baseActivity = BaseActivity.GetTopActivity();
        }
        if (null != baseActivity) {
            baseActivity.exit();
        }
        System.gc();
        System.exit(0);
    }


    /**
     * 初始化
     */
    private void initView() {
        bgIv = (ImageView) findViewById(R.id.fullscreen_content);
        // Any exception while setting the image is swallowed, leaving the view as the layout
        // defined it.
        try {
            bgIv.setImageResource(R.mipmap.login_bg);

        } catch (Exception e) {

        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the activity is reused.
        setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so it cannot close the splash while the dialog or the delayed
        // jump is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//这里重写返回键

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

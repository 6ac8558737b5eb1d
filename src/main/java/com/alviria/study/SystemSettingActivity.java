/*
 * Settings screen that routes taps on its rows to cache clearing, navigation, web pages, a version
 * check, account cancellation and logout. Network work follows one pattern. HttpVolleyRequest
 * posts a map built by HttpParams, the response listener wraps the result in a Message, and a
 * Handler created with the activity shows a dialog or a toast. Two handlers share that role:
 * newVersion for the version check and mHandler for account cancellation. Clearing caches and
 * cancelling the account run only after the user confirms in a DialogOneItem.
 */
package com.alviria.study;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.UserInfo;
import com.alviria.study.bean.VersionBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.DialogOneItem;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.NetUtil;
import com.alviria.study.utils.OnClickInterface;
import com.alviria.study.utils.SdUtil;
import com.alviria.study.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {
    static String TAG = SystemSettingActivity.class.getSimpleName();

    ImageView title_left_iv;        //左侧按钮
    TextView title_name_tv;     //标题

    /**
     * Settings rows; init_view registers each of them with this activity as click listener, and
     * onClick dispatches them by id.
     */
    private RelativeLayout setting_rl_clean, setting_rl_feedback, setting_rl_about, setting_rl_version, setting_rl_user_agreement,
            setting_rl_upgrade_version, setting_rl_privacy_protection;      //清除缓存，反馈，关于我们,版本信息,用户协议，版本更新，隐私保护
    private TextView setting_tv_cancel_account, setting_tv_exit_account;        //注销，退出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        init_view();
    }

    /**
     * 初始窗体
     */
    void init_view() {
        title_left_iv = findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);
        title_name_tv = findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.pc_system_setting));

        setting_rl_clean = findViewById(R.id.setting_rl_clean);
        setting_rl_clean.setOnClickListener(this);
        setting_rl_feedback = findViewById(R.id.setting_rl_feedback);
        setting_rl_feedback.setOnClickListener(this);
        setting_rl_about = findViewById(R.id.setting_rl_about);
        setting_rl_about.setOnClickListener(this);

        setting_rl_version = findViewById(R.id.setting_rl_version);
        setting_rl_version.setOnClickListener(this);

        setting_rl_user_agreement = findViewById(R.id.setting_rl_user_agreement);
        setting_rl_user_agreement.setOnClickListener(this);
        setting_rl_privacy_protection = findViewById(R.id.setting_rl_privacy_protection);
        setting_rl_privacy_protection.setOnClickListener(this);
        setting_rl_upgrade_version = findViewById(R.id.setting_rl_upgrade_version);
        setting_rl_upgrade_version.setOnClickListener(this);

        setting_tv_cancel_account = findViewById(R.id.setting_tv_cancel_account);
        setting_tv_cancel_account.setOnClickListener(this);
        setting_tv_exit_account = findViewById(R.id.setting_tv_exit_account);
        setting_tv_exit_account.setOnClickListener(this);
    }


    /**
     * Dispatches every registered view by id. The agreement and privacy rows open HtmlActivity
     * with a page url and id "1" only when NetUtil reports a connection; otherwise the tap does
     * nothing. Logout calls reLogin with false directly, with no confirmation step.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:        //退出当前页面
                finish();
                break;
            case R.id.setting_rl_clean:     //清除缓存
                showCleanDialog();
                break;
            case R.id.setting_rl_feedback:      //跳转到反馈窗体
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.setting_rl_about:         //跳转到关于我们窗体
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.setting_rl_version:
                startActivity(new Intent(this, SystemVersionActivity.class));
                break;
            case R.id.setting_rl_upgrade_version:
                updateVersion();
                break;
            case R.id.setting_rl_user_agreement:    //用户协议
                if (NetUtil.isConnect(this)) {
                    Intent intent = new Intent(this, HtmlActivity.class);
                    intent.putExtra("url", "http://api.learning.example//mobile/service/index");
                    intent.putExtra("id", "1");
                    startActivity(intent);
                }
                break;
            case R.id.setting_rl_privacy_protection:    //隐私保护
                if (NetUtil.isConnect(this)) {
                    Intent intent = new Intent(this, HtmlActivity.class);
                    intent.putExtra("url", "http://api.learning.example//mobile/privacy/index");
                    intent.putExtra("id", "1");
                    startActivity(intent);
                }
                break;
            case R.id.setting_tv_cancel_account:
                showCancelDialog();
                break;
            case R.id.setting_tv_exit_account:
                AppContext.getInstance().reLogin(this, false);
                break;
        }
    }

    /**
     * 更新版本信息
     */
    private void updateVersion() {
        // Posts the platform name and the installed version to the version-check endpoint. A
        // success with data.version set sends message 0 with that VersionBean. A success without
        // it sends message 1 with the already-up-to-date text. A non-success ret produces no
        // message.
        final HashMap<String, String> hashMap = HttpParams.getRequestNetHashMap(this);
        HttpVolleyRequest<BaseDataBean> httpVolleyRequest = new HttpVolleyRequest<>(this);
        hashMap.put("vname", "android");
        hashMap.put("appVersion", AppContext.getInstance().GetVersion());
        Logger.d(TAG, hashMap.get("appVersion"));
        Logger.d(TAG, hashMap.get("vname"));
        httpVolleyRequest.HttpVolleyRequestPost("https://api.learning.example//mobile/appVersion/is_version", hashMap,
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean info) {
                        if (SysErrorCodeConstants.JSON_SUCCESS.equals(info.ret)) {
                            if (info.data != null && info.data.version != null) {
                                Message message = newVersion.obtainMessage();
                                message.what = 0;
                                message.obj = info.data.version;
                                newVersion.sendMessage(message);
                            } else {
                                Message message = newVersion.obtainMessage();
                                message.what = 1;
                                message.obj = "你的软件已经是最新版本了。";
                                newVersion.sendMessage(message);
                            }
                        }
                    }
                }, null);
    }

    /**
     * Handles version-check results on the thread that created the activity: what 0 opens the
     * update dialog and what 1 shows the text as a toast. msg.obj + "" converts the object to its
     * string form.
     */
    private Handler newVersion = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showVersionUpdateDialog((VersionBean) msg.obj);
                    break;
                case 1:
                    ToastUtil.showMessage(SystemSettingActivity.this, msg.obj + "");
                    break;
            }
            return false;
        }
    });

    /**
     * Builds the update dialog from the server's VersionBean. is_forced equal to "1" marks a
     * mandatory update: the cancel button is relabelled as exit, the back key cannot dismiss the
     * dialog, and choosing exit closes this activity. The confirm button dismisses the dialog and
     * hands android_path to whichever app handles ACTION_VIEW for that URI.
     */
    private void showVersionUpdateDialog(VersionBean info) {
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_update_version);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        final TextView name_tv = (TextView) dialog.findViewById(R.id.name_tv);
        final TextView size_tv = (TextView) dialog.findViewById(R.id.size_tv);
        final TextView time_tv = (TextView) dialog.findViewById(R.id.time_tv);
        final TextView content_tv = (TextView) dialog.findViewById(R.id.content_tv);

        name_tv.setText("版本：" + info.android_vname);
        size_tv.setText("大小：" + info.android_size);
        time_tv.setText("更新时间：" + info.android_uptime);
        content_tv.setText(info.android_text);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog width is 90% of the top activity's window width; for example, 1080 pixels
        // gives 972.
        lp.width = (int) (AppContext.getWindowWidth(BaseActivity.GetTopActivity()) * 0.9);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // Only the exact string "1" counts as forced; any other value leaves the dialog
        // cancelable.
        if (info.is_forced.equals("1")) {
            btn_cancel.setText("退出");
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Uri uri = Uri.parse(info.android_path);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (info.is_forced.equals("1")) {
                    finish();
                }
            }
        });
        // A dialog cannot be attached to an activity whose window is going away, so it is shown
        // only while this activity is not finishing.
        if (!isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Asks for confirmation, then posts the current unid as userId to the cancel-account endpoint,
     * showing a progress toast first. A success sends message 0 to mHandler, which toasts a
     * farewell and calls reLogin. Any other ret sends the server's msg as message 1 to be toasted.
     */
    private void showCancelDialog() {
        DialogOneItem.show("确定注销账户", new OnClickInterface() {
            @Override
            public void onClick() {
                final HashMap<String, String> hashMap = HttpParams.getRequestNetHashMap(SystemSettingActivity.this);
                hashMap.put("userId", AppContext.getUnid() + "");
                showToast("正在注销账户中...");
                HttpVolleyRequest<BaseDataBean> httpVolleyRequest = new HttpVolleyRequest<>(SystemSettingActivity.this);
                httpVolleyRequest.HttpVolleyRequestPost("https://api.learning.example//mobile/user/member/cancelUser", hashMap,
                        BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                            @Override
                            public void onResponse(BaseDataBean info) {
                                if (SysErrorCodeConstants.JSON_SUCCESS.equals(info.ret)) {
                                    Message message = mHandler.obtainMessage();
                                    message.what = 0;
                                    message.obj = info.msg;
                                    mHandler.sendMessage(message);
                                } else {//返回错误
                                    Message message = mHandler.obtainMessage();
                                    message.what = 1;
                                    message.obj = info.msg;
                                    mHandler.sendMessage(message);
                                }
                            }
                        }, null);
            }
        });
    }

    /**
     * 显示清除缓存对话框
     */
    private void showCleanDialog() {
        DialogOneItem.show("确定清除缓存", new OnClickInterface() {
            @Override
            public void onClick() {
                cleanApp();
            }
        });
    }


    /**
     * Handles account-cancellation results. what 0 toasts success and calls reLogin with false,
     * the same call the logout row makes, and does not read msg.obj. what 1 toasts the server
     * message.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showToast("注销账户成功，欢迎下次再关注我们的系统。");
                    AppContext.reLogin(SystemSettingActivity.this, false);
                    break;
                case 1:
                    showToast((String) msg.obj);
                    break;
            }
            return false;
        }
    });

    /**
     * 清除 app 缓存
     */
    private void cleanApp() {
        //重新赋值 unid,apitoken
        UserInfo userInfo = AppContext.getUserInfo();
        // The user info is written back into AppContext before anything is deleted, so unid and
        // apiToken come from the same UserInfo object.
        AppContext.setUserInfo(userInfo);
        AppContext.setUnid(userInfo.unid);
        AppContext.setApiToken(userInfo.apiToken);
        // Files are deleted only when SdUtil.ExitSdCard returns true; the Glide caches are cleared
        // and the toast shown either way.
        if (SdUtil.ExitSdCard()) {
            // Five roots are emptied: the app's own folder, its external cache directory under
            // Android/data, and the download, camera and picture paths from Constants.
            removeSDCardFile(new File(Constants.SD_PATH + "/alviria"));
            removeSDCardFile(new File(Constants.SD_PATH + "/Android/data/" + getPackageName() + "/cache"));
            removeSDCardFile(new File(Constants.DOWNLOAD_PATH));
            removeSDCardFile(new File(Constants.CAMERA_PATH));
            removeSDCardFile(new File(Constants.PICTURE_PATH));
        }
        cleanGlide();
        ToastUtil.showMessage(this, "清除成功");
    }

    /**
     * 清楚指定文件
     * @param file
     */
    private void removeSDCardFile(File file) {
        // Walks file recursively and deletes each regular file it reaches. Directories are only
        // descended into, not deleted, and a path that does not exist is ignored. A directory
        // whose listFiles returns null or an empty array ends the walk at that level.
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        } else if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                return;
            }
            for (int i = 0; i < childFile.length; i++) {
                removeSDCardFile(childFile[i]);
            }
        }
    }

    /**
     * 清楚glide 缓存
     */
    private void cleanGlide() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it. From the main
        // thread, memory is cleared in place and disk clearing moves to a new thread. From any
        // other thread, only the disk cache is cleared. The try block catches an exception from
        // either call and prints its stack trace.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(AppContext.getInstance()).clearMemory();
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(AppContext.getInstance()).clearDiskCache();
                    }
                }).start();

            } else {

                Glide.get(AppContext.getInstance()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

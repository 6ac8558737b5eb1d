/*
 * Shows the signed-in user's profile screen (nickname, avatar, gender, age, coin balance, daily
 * sign-in state and a red packet entry) and opens other screens from its rows. Views are first
 * filled from the cached user in AppContext. They are then refreshed from the server on creation
 * and on each onResumeFragment. Volley callbacks and a background upload thread post results to
 * mHandler as Message codes, and the handler applies every view change. Tapping the avatar starts
 * a chain: permission check, image picker, ClipImageActivity with request code 103, then a
 * multipart upload whose reply updates the avatar and cached user. A refresh either hides the red
 * packet row or loads the RedBagBean that the row's click needs.
 */
package com.alviria.study.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alviria.study.AppContext;
import com.alviria.study.BuyVipActivity;
import com.alviria.study.ClipImageActivity;
import com.alviria.study.GoldCoinDetailsActivity;
import com.alviria.study.LoginActivity;
import com.alviria.study.MineBillsActivity;
import com.alviria.study.MineFansActivity;
import com.alviria.study.MineMsgActivity;
import com.alviria.study.R;
import com.alviria.study.RedBagActivity;
import com.alviria.study.SecuritySettingActivity;
import com.alviria.study.SystemSettingActivity;
import com.alviria.study.WithdrawalActivity;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.RedBagBean;
import com.alviria.study.bean.UserInfo;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpPostUtil;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.runtimepermissions.PermissionsManager;
import com.alviria.study.utils.DialogUtil;
import com.alviria.study.utils.FileUtil;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.PermissionsUtils;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;
import com.alviria.study.widget.WebImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "PersonalCenterFragment";
    private View view;
    private RelativeLayout pc_rl_buy_vip;
    private RelativeLayout pc_rl_system_setting;

    private TextView tv_money;
    TextView tv_sign_name;

    private TextView nicknameTv, ageTv;
    private ImageView sexIv, pc_red_bag_image;

    private WebImageView pc_iv_avatar;

    private RelativeLayout pc_rl_mine_fans;
    private RelativeLayout pc_rl_mine_bills;
    private RelativeLayout pc_rl_mine_msg;
    private RelativeLayout pc_rl_gold_coin_details;
    private RelativeLayout pc_rl_security_settings;
    private RelativeLayout pc_rl_mine_withdrawal;
    private RelativeLayout pc_rl_mine_red_bag;

    /**
     * Request codes shared by startActivityForResult and the permission requests; onActivityResult
     * and onRequestPermissionsResult switch on these same values, so changing one means changing
     * both sides.
     */
    private static final int REQUEST_SELECT_IMAGE = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_STORAGE_PERMISSION = 3;
    private static final int REQUEST_CAMERA_PERMISSION = 4;


    /**
     * 0xFFFFFFFF is -1 as an int, the same value Android uses for Activity.RESULT_OK, so
     * onActivityResult accepts only successful results.
     */
    public static final int  RESULT_OK           = 0xFFFFFFFF;
    /**
     * Set together by launchCamera: the created temp file, its absolute path, and its FileProvider
     * URI. camera_create_file_flag records whether that preparation succeeded and is only logged
     * in onActivityResult.
     */
    private             File cameraFile;
    String currentPhotoPath = null;
    Uri    captureImageUri;
    boolean camera_create_file_flag = false;

    /**
     * Path of the cropped avatar, set in onActivityResult and read by the upload thread; upload
     * sends nothing while it still holds its initial value.
     */
    String crop_image_path = "";

    /**
     * Created when the fragment is built, so its callback runs on that thread's looper; network
     * callbacks and the upload thread route all view work through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Codes: 1 shows msg.obj as a toast, 2 opens LoginActivity (msg.obj unused), 3 applies
            // an upload reply, 5 applies a refreshed UserInfo, 6 marks today signed, 7 caches the
            // red packet data. Returning false lets the Handler's own handleMessage run too.
            switch (msg.what) { // handle message
                case 1:
                    ToastUtil.showMessage(getActivity(), (String) msg.obj);
                    break;
                case 2:
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    JSONObject jobject = (JSONObject) msg.obj;
                    AppContext.getUserInfo();
                    try {
                        // The reply's data.userinfo object replaces the cached user, so the avatar
                        // and AppContext stay in step; a missing key lands in the catch and only
                        // shows a failure toast.
                        UserInfo mInfo = UserInfo.parseJson(jobject.getJSONObject("data").getJSONObject("userinfo"));
                        pc_iv_avatar.setRoundImageUrl(mInfo.memberAvatar, R.mipmap.avatar_default);
                        AppContext.setUserInfo(mInfo);
                    } catch (JSONException e) {
                        Logger.e(TAG, "头像信息解析失败: " + e.getMessage());
                        ToastUtil.showMessage(getActivity(), "头像更新失败");
                    }
                    break;
                // Sent by loadPersonInfor with a UserInfo. An IllegalStateException anywhere in
                // this block is caught and ignored, which leaves the later updates in the block
                // undone.
                case 5:
                    try {
                        UserInfo user = (UserInfo) msg.obj;
                        if (tv_money != null)
                            tv_money.setText("金币：" + user.userScore);
                        AppContext.setUserInfo(user);
                        Logger.d(TAG, "redBag ::::::" + user.redBag);
                        // signFlag "0" means not yet signed, so the label becomes tappable and
                        // routes to onClick; any other value shows the signed label in green and
                        // disables taps.
                        if ("0".equals(user.signFlag)) {
                            tv_sign_name.setText("签到");
                            tv_sign_name.setClickable(true);
                            tv_sign_name.setOnClickListener(PersonalCenterFragment.this);
                        } else {
                            tv_sign_name.setText("已签到");
                            tv_sign_name.setClickable(false);
                            tv_sign_name.setTextColor(Color.GREEN);
                        }
                        // redBag "1" hides both the red packet row and its image; any other value
                        // triggers loadRedBag, whose reply arrives as code 7.
                        if ("1".equals(user.redBag)) {
                            pc_rl_mine_red_bag.setVisibility(View.GONE);
                            pc_red_bag_image.setVisibility(View.GONE);
                        } else {
                            loadRedBag();
                        }


                    } catch (IllegalStateException e) {

                    }
                    break;
                case 6:
                    tv_sign_name.setText("已签到");
                    tv_sign_name.setTextColor(Color.GREEN);
                    tv_sign_name.setClickable(false);

                    break;
                case 7:
                    // Kept for onClick: the red packet row opens RedBagActivity only after this is
                    // set with a non-null msgFloat.
                    redBagBean = (RedBagBean) msg.obj;

                    break;
                default:
                    break;
            }
            return false;
        }
    });
    RedBagBean redBagBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound by initView before initData writes to them, so these two calls keep
        // this order.
        view = inflater.inflate(R.layout.personal_center, container, false);
        initView();
        initData();
        return view;
    }

    private void selectPhoto() {
        checkStoragePermission();
    }

    /**
     * Picks the read permission by SDK level: READ_MEDIA_IMAGES from API 33 on,
     * READ_EXTERNAL_STORAGE below. If it is missing, a request goes out with
     * REQUEST_STORAGE_PERMISSION and onRequestPermissionsResult opens the picker once it is
     * granted; otherwise the picker opens at once.
     */
    private void checkStoragePermission() {
        int sdk_version = android.os.Build.VERSION.SDK_INT;
        if (sdk_version >= 33) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.explainAndRequestPermission(getActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES, REQUEST_STORAGE_PERMISSION,
                        R.string.read_storage_permission_explanation_title,
                        R.string.read_storage_permission_explanation);
            } else {
                launchSelectPic();
            }
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.explainAndRequestPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_PERMISSION,
                        R.string.read_storage_permission_explanation_title,
                        R.string.read_storage_permission_explanation);
            } else {
                launchSelectPic();
            }
        }

    }

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE together when CAMERA is not yet granted. The
     * result handler checks only the first entry, so CAMERA alone decides whether launchCamera
     * runs.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsUtils.explainAndRequestPermissions(getActivity(), permissions, REQUEST_CAMERA_PERMISSION,
                    R.string.camera_permission_explanation_title,
                    R.string.camera_permission_explanation);
        } else {
            launchCamera();
        }
    }

    /**
     * Prepares a temp JPEG and its FileProvider URI, then opens the Matisse picker limited to one
     * image with capture turned off. The picker opens even when preparation fails; its result
     * returns under REQUEST_TAKE_PHOTO. If createImageFile returns null, getAbsolutePath throws,
     * and the catch records the failure in camera_create_file_flag.
     */
    private void launchCamera() {
        try {
            cameraFile = createImageFile();
            currentPhotoPath = cameraFile.getAbsolutePath();
            // The authority string must match a provider declared for the app, or getUriForFile
            // throws and the catch clears camera_create_file_flag.
            captureImageUri = FileProvider.getUriForFile(getActivity(),
                    "com.alviria.study.fileprovider", cameraFile);
            camera_create_file_flag = true;
        } catch (Exception e) {
            camera_create_file_flag = false;
            Logger.e(TAG, "拍照时发生错误: " + e.getMessage());
        }

        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(false)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_TAKE_PHOTO);
    }

    /**
     * Returns a directory for the given type, creating it if needed. This is the app's external
     * files directory when external storage is mounted, and the internal files directory plus the
     * type otherwise. A null type is treated as an empty one.
     */
    public String getFilePath(String type) {
        type = type == null ? "" : type;
        String dirName;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dirName = getActivity().getExternalFilesDir(type).getAbsolutePath();
        } else {
            dirName = getActivity().getFilesDir() + File.separator + type;
        }
        File file = new File(dirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dirName;
    }

    /**
     * Names the file "ALVIRIA_" plus a 14-digit yyyyMMddHHmmss timestamp plus "_". createTempFile
     * then adds a unique part and ".jpg". Returns null when creation fails, because the exception
     * is only logged.
     */
    private File createImageFile() throws IOException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        String imageFileName = "ALVIRIA_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // This reassignment decides the directory, so files go where getFilePath(null) points.
        storageDir = new File(getFilePath(null));
        Logger.d(TAG, "createImageFile>>>>" + storageDir.getPath());
        File file = null;
        try {
            file = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (Exception ex) {
            Logger.e(TAG, "创建文件失败====" + ex.getMessage());
        }
        return file;
    }

    private void launchSelectPic() {
        // ACTION_PICK on the MediaStore images collection opens the system gallery; the chosen
        // image's URI comes back in data.getData() under REQUEST_SELECT_IMAGE.
        Intent localIntent = new Intent(Intent.ACTION_PICK);
        localIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(localIntent, REQUEST_SELECT_IMAGE);
    }

    private void initView() {
        // Each clickable row registers this fragment as listener, so onClick's switch on view id
        // must list every id bound here. The sign label's listener is set later by initData or the
        // handler, depending on signFlag.
        tv_sign_name = (TextView) view.findViewById(R.id.tv_sign_name);
        nicknameTv = (TextView) view.findViewById(R.id.tv_nickname);
        tv_money = (TextView) view.findViewById(R.id.tv_money);

        sexIv = (ImageView) view.findViewById(R.id.iv_sex);
        ageTv = (TextView) view.findViewById(R.id.tv_age);

        pc_rl_system_setting = (RelativeLayout) view
                .findViewById(R.id.pc_rl_system_setting);
        pc_rl_system_setting.setOnClickListener(this);

        pc_rl_mine_bills = (RelativeLayout) view
                .findViewById(R.id.pc_rl_mine_bills);
        pc_rl_mine_bills.setOnClickListener(this);

        pc_rl_mine_msg = (RelativeLayout) view.findViewById(R.id.pc_rl_mine_msg);
        pc_rl_mine_msg.setOnClickListener(this);

        pc_rl_buy_vip = (RelativeLayout) view.findViewById(R.id.pc_rl_buy_vip);
        pc_rl_buy_vip.setOnClickListener(this);

        pc_iv_avatar = (WebImageView) view.findViewById(R.id.pc_iv_avatar);
        pc_iv_avatar.setOnClickListener(this);

        pc_rl_gold_coin_details = (RelativeLayout) view.findViewById(R.id.pc_rl_gold_coin_details);
        pc_rl_gold_coin_details.setOnClickListener(this);

        pc_rl_security_settings = (RelativeLayout) view.findViewById(R.id.pc_rl_security_settings);
        pc_rl_security_settings.setOnClickListener(this);

        pc_rl_mine_fans = (RelativeLayout) view.findViewById(R.id.pc_rl_mine_fans);
        pc_rl_mine_fans.setOnClickListener(this);

        pc_rl_mine_withdrawal = (RelativeLayout) view.findViewById(R.id.pc_rl_mine_withdrawal);
        pc_rl_mine_withdrawal.setOnClickListener(this);

        pc_rl_mine_red_bag = (RelativeLayout) view.findViewById(R.id.pc_rl_mine_red_bag);
        pc_rl_mine_red_bag.setOnClickListener(this);

        pc_red_bag_image = (ImageView) view.findViewById(R.id.pc_red_bag_image);
    }


    /**
     * Replaces padLen characters starting at start with padLen copies of padStr. For example,
     * "13812345678", "*", 3, 4 gives "138" + "****" + "5678" = "138****5678". str must hold at
     * least start + padLen characters, or substring throws.
     */
    public String replacePlace(String str, String padStr, int start, int padLen) {
        // 开始位置
        String startStr = str.substring(0, start);
        String endStr = str.substring(start + padLen);
        for (int i = 1; i <= padLen; i++) {
            startStr += padStr;
        }
        return startStr + endStr;
    }

    /**
     * Starts the server refresh first; because it is asynchronous, the cached user below fills the
     * views immediately and code 5 overwrites the coin and sign-in views when the reply arrives.
     */
    private void initData() {
        loadPersonInfor();

        UserInfo userInfo = AppContext.getUserInfo();
        // A blank signFlag is handled like "0": the label offers sign-in and taps call sign_post.
        if (StringUtils.isBlank(userInfo.signFlag)) {
            tv_sign_name.setText("签到");
            tv_sign_name.setClickable(true);
            tv_sign_name.setOnClickListener(this);
        } else {
            if ("0".equals(userInfo.signFlag)) {
                tv_sign_name.setText("签到");
                tv_sign_name.setClickable(true);
                tv_sign_name.setOnClickListener(this);
            } else {
                tv_sign_name.setText("已签到");
                tv_sign_name.setClickable(false);
                tv_sign_name.setTextColor(Color.GREEN);
            }
        }

        if (StringUtils.isBlank(userInfo.nickName)) {
            // With no nickname set, the login name is shown with characters 3 to 6 masked, as in
            // the replacePlace example.
            String loginName = replacePlace(userInfo.loginName, "*", 3, 4);
            nicknameTv.setText("昵称：" + loginName);

        } else {
            nicknameTv.setText("昵称：" + userInfo.nickName);
        }

        pc_iv_avatar.setRoundImageUrl(userInfo.memberAvatar,
                R.mipmap.avatar_default);

        try {
            // Only the exact value "女" selects the female icon; null or any other value falls to
            // the male icon. An OutOfMemoryError while decoding the icon is caught so the rest of
            // the screen still fills.
            if (userInfo.memberGendar != null && userInfo.memberGendar.equals("女")) {
                sexIv.setImageResource(R.mipmap.user_female2);
            } else {
                sexIv.setImageResource(R.mipmap.user_man2);
            }
        } catch (OutOfMemoryError e) {
        }

        ageTv.setText(userInfo.age);

        // A blank score shows as 0 rather than an empty label.
        if (!StringUtils.isBlank(userInfo.userScore)) {
            tv_money.setText("金币： " + userInfo.userScore);
        } else {
            tv_money.setText("金币： 0");
        }
    }

    /**
     * Fetches the current member record using the cached user's unid as id plus the session unid
     * and apiToken. ret "0" with a userinfo object sends code 5. A non-"0" ret sends code 2, which
     * opens the login screen. ret "0" without userinfo changes nothing.
     */
    private void loadPersonInfor() {
        UserInfo userInfo = AppContext.getUserInfo();
        HashMap<String, String> map = HttpParams.getRequestNetHashMap(getActivity());
        map.put("id", "" + userInfo.unid);
        map.put("unid", "" + AppContext.getUnid());
        map.put("apiToken", AppContext.getApiToken());

        HttpVolleyRequest<BaseDataBean> hvr = new HttpVolleyRequest<BaseDataBean>(getActivity());
        String url = HttpParams.makeURL("https://api.app-host.example//mobile/user/member/get", map);
        // the full url carries the api token, so only the endpoint is logged
        Logger.d(TAG, "loadPersonInfor:::" + "https://api.app-host.example//mobile/user/member/get");
        hvr.HttpVolleyRequestGet(url, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean res) {
                        if ("0".equals(res.ret)) {
                            if (res.data.userinfo != null) {
                                Message msg = mHandler.obtainMessage();

                                msg.what = 5;
                                msg.obj = res.data.userinfo;

                                mHandler.sendMessage(msg);
                            }

                        } else {
                            Message msg = mHandler.obtainMessage();

                            msg.what = 2;
                            msg.obj = res.msg;

                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListener());
    }


    /**
     * Requests the red packet data with only the common parameters. Success with a redBag object
     * posts code 7; any other ret posts code 1 so the server message shows as a toast.
     */
    private void loadRedBag() {
        HashMap<String, String> map = HttpParams.getRequestNetHashMap(getActivity());
        HttpVolleyRequest<BaseDataBean> hvr = new HttpVolleyRequest<BaseDataBean>(getActivity());
        String url = HttpParams.makeURL("https://api.app-host.example//mobile/redBag/getRedBag", map);
        Logger.d(TAG, "loadRedBag::::" + url);
        hvr.HttpVolleyRequestGet(url, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean res) {
                        if ("0".equals(res.ret)) {
                            if (res.data.redBag != null) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 7;
                                msg.obj = res.data.redBag;
                                mHandler.sendMessage(msg);
                            }

                        } else {
                            Message msg = mHandler.obtainMessage();

                            msg.what = 1;
                            msg.obj = res.msg;

                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListener());
        HttpParams.makeURL("https://api.app-host.example//mobile/redBag/getRedBag", map);
    }


    /**
     * Returns a listener that does nothing, so a network failure on any request leaves the views
     * with their current values and shows no message.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        };
    }


    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI, for example from an empty picker result, stops the chain here.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClipImageActivity.class);
        // Passes type 1 and a 200 by 200 size to ClipImageActivity; request code 103 routes its
        // result to the upload branch of onActivityResult.
        intent.putExtra("type", 1);
        intent.putExtra("height", 200);
        intent.putExtra("width", 200);
        intent.setData(uri);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets PermissionsManager see every result first, before this fragment acts on its own
        // request codes.
        PermissionsManager.getInstance()
                .notifyPermissionsChange(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing; otherwise only
        // the first grant result decides.
        if (grantResults.length > 0) {
            if (requestCode == REQUEST_STORAGE_PERMISSION) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchSelectPic();
                } else {
                    ToastUtil.showMessage(getActivity(), "权限被拒绝，无法使用功能.");
                }
            } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    ToastUtil.showMessage(getActivity(), "权限被拒绝，无法使用功能.");
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "onActivityResult>>>" + requestCode + "<<<camera_create_file_flag>>>" + camera_create_file_flag + "<<<<currentPhotoPath>>>" + currentPhotoPath);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matisse returns a list of URIs; maxSelectable(1) limits it to one, and get(0)
                // would throw if the list came back empty.
                case REQUEST_TAKE_PHOTO:
                    List<Uri> uris = Matisse.obtainResult(data);
                    Logger.d(TAG, "uris>>>>size>>>>" + uris.size());
                    gotoClipActivity(uris.get(0));

                    break;
                case REQUEST_SELECT_IMAGE:

                    gotoClipActivity(data.getData());
                    break;
                // 103 is the ClipImageActivity result; 101 and 102 share the same handling. The
                // returned URI is resolved to a file path before upload reads it.
                case 101:
                case 102:
                case 103:


                    Uri u = data.getData();
                    if (u == null) {
                        ToastUtil.showMessage(getActivity(), "文件为空!");
                        return;
                    }
                    crop_image_path = FileUtil.getRealFilePathFromUri(getContext(), u);
                    Logger.d(TAG, "crop_image_path:::: " + crop_image_path);
                    upload();

                    break;
            }
        }
    }

    /**
     * Shows a progress dialog, then posts a multipart request on a new thread. The finally block
     * closes the dialog whether the request succeeds, fails or is skipped.
     */
    void upload() {
        DialogUtil.showProgressDialog(getActivity(), "正在提交...");
        new Thread() {
            public void run() {
                try {
                    HttpPostUtil httpClient = new HttpPostUtil("https://api.app-host.example//mobile/user/member/uploadPhoto");
                    // While the activity is alive, platform and resolution (height×width) come
                    // from AppContext; once it is finishing, fixed placeholders are sent instead.
                    if (!PersonalCenterFragment.this.getActivity().isFinishing()) {
                        httpClient.addTextParameter("platform", AppContext.getApplicationChannel(getActivity()));
                        httpClient.addTextParameter("resolution", AppContext.getWindowHeight(getActivity()) + "×" + AppContext.getWindowWidth(getActivity()));
                    } else {
                        httpClient.addTextParameter("platform", "com_alviria_study_platform");
                        httpClient.addTextParameter("resolution", "0");
                    }
                    // Without a crop path nothing is sent; if the path points to no file, the
                    // request still goes out without an avatar_file part.
                    if (!"".equals(crop_image_path)) {
                        File f_crop_image = new File(crop_image_path);
                        if (f_crop_image.exists()) {
                            httpClient.addFileParameter("avatar_file", f_crop_image);
                        }
                        byte[] resp = httpClient.send();
                        String result = new String(resp);
                        Logger.e("upload", "coolf result = " + result);

                        JSONObject jobject = new JSONObject(result);
                        // A reply with ret "0" hands the whole JSON object to code 3, which reads
                        // data.userinfo. Any other ret sends code 2. Missing keys or invalid JSON
                        // throw into the catch, which sends a toast as code 1.
                        if (jobject.getString("ret").equals("0")) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 3;
                            msg.obj = jobject;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 2;
                            msg.obj = jobject.getString("msg");
                            mHandler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "上传头像失败: " + e.getMessage());
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = "头像上传失败";
                    mHandler.sendMessage(msg);
                } finally {
                    DialogUtil.cancleProgressDialog();
                }
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d(TAG, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d(TAG, "onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        Logger.d(TAG, "onPauseFragment");
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        Logger.d(TAG, "onResumeFragment");
        // Refreshes user data each time this fragment becomes visible again, but only while
        // attached, since the request needs the activity.
        if (getActivity() != null) {
            loadPersonInfor();
        }

    }

    /**
     * Sends the daily sign-in with the session unid as both userId and unid. Success posts code 6
     * to mark the label signed; any other ret toasts the server message through code 1.
     */
    void sign_post() {

        HashMap<String, String> map = HttpParams.getRequestNetHashMap(getActivity());
        map.put("userId", "" + AppContext.getUnid());
        map.put("unid", "" + AppContext.getUnid());
        map.put("apiToken", AppContext.getApiToken());

        HttpVolleyRequest<BaseDataBean> hvr = new HttpVolleyRequest<BaseDataBean>(getActivity());
        String url = HttpParams.makeURL("https://api.app-host.example//mobile/user/sign/log/ajax_sign", map);
        // the full url carries the api token, so only the endpoint is logged
        Logger.d(TAG, "sign_post:::" + "https://api.app-host.example//mobile/user/sign/log/ajax_sign");
        hvr.HttpVolleyRequestGet(url, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean res) {
                        if ("0".equals(res.ret)) {

                            Message msg = mHandler.obtainMessage();
                            msg.what = 6;
                            msg.obj = "";
                            mHandler.sendMessage(msg);

                        } else {
                            Message msg = mHandler.obtainMessage();

                            msg.what = 1;
                            msg.obj = res.msg;

                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListener());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pc_rl_system_setting:
                Intent intentSetting = new Intent(getActivity(),
                        SystemSettingActivity.class);
                startActivity(intentSetting);
                break;

            case R.id.pc_rl_gold_coin_details:
                Intent goldCoin = new Intent(getActivity(),
                        GoldCoinDetailsActivity.class);
                startActivity(goldCoin);
                break;

            case R.id.pc_rl_buy_vip:
                Intent buyVIP = new Intent(getActivity(),
                        BuyVipActivity.class);
                startActivity(buyVIP);
                break;

            case R.id.pc_rl_security_settings:
                Intent securitySetting = new Intent(getActivity(),
                        SecuritySettingActivity.class);
                startActivity(securitySetting);
                break;

            case R.id.pc_rl_mine_fans:
                Intent intent = new Intent(getActivity(),
                        MineFansActivity.class);
                startActivity(intent);
                break;

            case R.id.pc_rl_mine_withdrawal:
                Intent mineBillsActivity = new Intent(getActivity(),
                        WithdrawalActivity.class);
                startActivity(mineBillsActivity);
                break;

            case R.id.pc_rl_mine_bills:
                Intent intentMineBills = new Intent(getActivity(),
                        MineBillsActivity.class);
                startActivity(intentMineBills);
                break;

            case R.id.pc_rl_mine_msg:
                Intent mineMsgactivity = new Intent(getActivity(),
                        MineMsgActivity.class);
                startActivity(mineMsgactivity);
                break;

            case R.id.pc_iv_avatar:

                selectPhoto();

                break;

            case R.id.tv_sign_name:
                sign_post();
                break;

            case R.id.pc_rl_mine_red_bag:
                // Reads redBag from the cached user: "0" means unclaimed, and RedBagActivity opens
                // only once loadRedBag has supplied a bean with msgFloat, so an early tap does
                // nothing. Any other value shows the already-claimed toast.
                if ("0".equals(AppContext.getUserInfo().redBag)) {
                    if (redBagBean != null && redBagBean.msgFloat != null) {
                        Intent myredbag = new Intent(getActivity(), RedBagActivity.class);
                        myredbag.putExtra("redFloat", redBagBean.msgFloat);
                        startActivity(myredbag);
                    }
                } else {
                    ToastUtil.showMessage(getActivity(), "您已经领过红包");
                }


                break;
            default:
                break;
        }
    }

}

/*
 * Holds app-wide constants: storage keys prefixed with the underscored package name, list and
 * avatar sizes, request codes for activity results and permission prompts, pay-type tags, and
 * folder paths built under the external storage root.
 */
package com.alviria.study;

import com.alviria.study.utils.FileUtil;

import java.io.File;

public class Constants {
    public static final String PACKAGE_NAME = "com_alviria_study";


    /**
     * Keys are plain concatenations, so USER_INFO is "com_alviria_study_user_info", and changing
     * PACKAGE_NAME renames every such key at once.
     */
    public final static String USER_INFO = PACKAGE_NAME + "_user_info";
    public final static String USER_INFO_UNID = PACKAGE_NAME + "_user_unid";
    public final static String USERINFO_API_TOKEN = PACKAGE_NAME + "_user_api_token";

    public final static int RESULT = 0x03;

    public final static int PAGE_SIZE = 20; //每页加载列表长度
    public final static int UPLOAD_HEAD_SIZE = 400; //上传的头像尺寸

    public final static int CAMERA = 0x01; // 相机选择的请求码
    public final static int RESULT_CUT_CAMERA = 0x065; // 相机拍照裁剪的请求码
    public final static int RESULT_CUT_PICTURE = 0x066; // 图库拍照裁剪的请求码
    /**
     * SD卡的剩余空间，进行保存文件的时候需要判断下
     */
    public final static int SD_REMAIN_SIZE = 50 * 1024 * 1024;

    public final static String mPackageName = "com.alviria.study";        //app包名
    /**
     * Evaluated once, when the class is first loaded, so the folder paths below keep whatever
     * FileUtil.getSdPath() returned at that moment.
     */
    public final static String SD_PATH = FileUtil.getSdPath() + File.separator;
    /**
     * Uses the dotted package name, unlike the keys above. If the root were "/sdcard", this would
     * give "/sdcard/com.alviria.study/Download/", which ends in a separator so file names can be
     * appended directly.
     */
    public final static String DOWNLOAD_PATH = SD_PATH + mPackageName + File.separator + "Download" + File.separator;
    public final static String CAMERA_PATH = SD_PATH + mPackageName + File.separator + "Camera" + File.separator;
    public final static String PICTURE_PATH = SD_PATH + mPackageName + File.separator + "Pictures" + File.separator;

    public static final String PAY_TYPE_WEC = "wePay";  //微信支付
    public static final String PAY_TYPE_ALI = "alipay"; //支付宝支付

    public final static String SYSTEM_PLAT_FORM = PACKAGE_NAME + "_platform";
    public final static String SYSTEM_CHANNEL = PACKAGE_NAME + "_channel";

    // 申请相机权限的请求码
    public static final int PERMISSION_CAMERA_REQUEST = 0x0A;
    // 申请读写手机存储权限的请求码
    public static final int PERMISSION_READ_MEDIA_IMAGES_REQUEST = 0x0B;
    /**
     * Holds the same value, 0x0B, as the media-images request above, so a permission result
     * carrying this code matches either name.
     */
    public static final int PERMISSION_READ_EXTERNAL_STORAGE_REQUEST = 0x0B;
    // 申请写手机存储权限的请求码
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST = 0x0C;
    public static final int REQUEST_PERMISSION = 200;

    public final static int REQUEST_PICK_IMAGE = 100;
    public final static int REQUEST_TAKE_PHOTO = 101;
    public final static int REQUEST_CROP_IMAGE = 102;
    public final static int REQUEST_CROP_PHOTO = 103;
    public static final int ALBUM_MUL = 4;
}

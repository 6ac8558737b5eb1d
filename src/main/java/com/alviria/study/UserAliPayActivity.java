/*
 * Payment screen: onCreate only inflates the layout, payV2 is a click handler that checks the
 * configured app id and signing keys and warns with a toast when they are missing, and mHandler
 * turns a PayResult message into a success or failure toast.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alviria.study.bean.PayResult;
import com.alviria.study.utils.ToastUtil;

/**
 * 支付宝支付处理
 */
public class UserAliPayActivity extends BaseActivity{
    /**
     * Message what codes; mHandler acts only on SDK_PAY_FLAG and ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    // 商户PID
    public static final String PID = "YOUR_ALIPAY_PID";
    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    // app_id，
    public static final String APPID = "YOUR_ALIPAY_APPID";
    // 商户私钥（RSA2）
    public static final String RSA2_PRIVATE = "";
    // 目标APP账户id
    public static final String TARGET_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pay);
    }
    /**
     * 检查支付配置，缺少 APPID 或私钥时给出提示
     *
     * @param v
     */
    public void payV2(View v) {
       // The toast appears when APPID is empty or when both key constants are empty; one non-empty
       // key of either format is enough to pass.
       if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA_PRIVATE) && TextUtils.isEmpty(RSA2_PRIVATE))) {
            ToastUtil.showMessage( this ,getString(R.string.error_missing_appid_rsa_private));
        }
    }

    /**
     * 支付完成后的回调处理
     */
    private Handler mHandler = new Handler(new Handler.Callback() { @Override public boolean handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is cast without a check, so any SDK_PAY_FLAG message must carry a
                // PayResult or the cast throws ClassCastException.
                @SuppressWarnings("unchecked") PayResult payResult = (PayResult) msg.obj;
                String resultInfo = payResult.result;// 同步返回需要验证的信息
                String resultStatus = payResult.resultStatus;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showMessage( UserAliPayActivity.this ,getString(R.string.pay_success) + payResult );
                } else {
                    ToastUtil.showMessage(  UserAliPayActivity.this ,getString(R.string.pay_failed) + payResult );
                }
            }
        return false;
    } });

}

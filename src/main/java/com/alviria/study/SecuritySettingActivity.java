/*
 * Shows the security settings menu and sends each tapped row to the screen that handles it.
 * init_view makes the activity the click listener for the back icon and six rows. onClick maps
 * each view id to an activity start, while the back icon finishes this screen. The tx_pass row
 * first checks the stored user's paymentPass to choose between the add screen and the change
 * screen.
 */
package com.alviria.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alviria.study.utils.StringUtils;

public class SecuritySettingActivity extends BaseActivity implements  View.OnClickListener{

    ImageView title_left_iv;

    TextView title_name_tv;

    RelativeLayout security_setting_modify_user_infor;


    RelativeLayout security_setting_mail;

    RelativeLayout security_setting_mobile;

    RelativeLayout security_setting_tx_setting;


    RelativeLayout security_setting_tx_pass;

    RelativeLayout security_setting_modify_pass;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting);
        init_view();
    }


    void init_view(){

        title_left_iv = (ImageView)findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);

        title_name_tv = (TextView)findViewById(R.id.title_name_tv);
        // The title bar uses shared layout ids, so each screen sets its own title text here.
        title_name_tv.setText(getResources().getString(R.string.pc_security_setting));

        security_setting_modify_user_infor = (RelativeLayout)findViewById(R.id.security_setting_modify_user_infor);
        security_setting_modify_user_infor.setOnClickListener(this);

        security_setting_mail = (RelativeLayout)findViewById(R.id.security_setting_mail);
        security_setting_mail.setOnClickListener(this);

        security_setting_mobile = (RelativeLayout)findViewById(R.id.security_setting_mobile);
        security_setting_mobile.setOnClickListener(this);

        security_setting_tx_setting = (RelativeLayout)findViewById(R.id.security_setting_tx_setting);
        security_setting_tx_setting.setOnClickListener(this);

        security_setting_tx_pass = (RelativeLayout)findViewById(R.id.security_setting_tx_pass);
        security_setting_tx_pass.setOnClickListener(this);

        security_setting_modify_pass = (RelativeLayout)findViewById(R.id.security_setting_modify_pass);
        security_setting_modify_pass.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()){
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.security_setting_modify_user_infor:
                startActivity(new Intent(SecuritySettingActivity.this,UserInforActivity.class));
                break;
            case R.id.security_setting_tx_setting:
                startActivity(new Intent(SecuritySettingActivity.this,SecuritySettingTxSettingActivity.class));
                break;
            case R.id.security_setting_tx_pass:
                // paymentPass is read from AppContext.getUserInfo() at tap time, so a user must
                // already be stored there (RegisterActivity stores one on success). An empty value
                // opens SecuritySettingAddTxPassActivity, and any other value opens
                // SecuritySettingTxPassActivity.
                if(StringUtils.isEmpty(AppContext.getUserInfo().paymentPass)){
                    startActivity(new Intent(SecuritySettingActivity.this,SecuritySettingAddTxPassActivity.class));
                }else {
                    startActivity(new Intent(SecuritySettingActivity.this, SecuritySettingTxPassActivity.class));
                }
                break;
            case R.id.security_setting_mail:
                startActivity(new Intent(SecuritySettingActivity.this,SecuritySettingMailActivity.class));
                break;
            case R.id.security_setting_mobile:
                startActivity(new Intent(SecuritySettingActivity.this,SecuritySettingMobileActivity.class));
                break;
            case R.id.security_setting_modify_pass:
                startActivity(new Intent(SecuritySettingActivity.this,SecuritySettingModifyPassActivity.class));
                break;
        }
    }
}

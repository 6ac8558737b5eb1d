/*
 * Shows the installed app version, taken from AppContext, in one text view under a titled header;
 * the header's left image is the only registered click target and closes the screen.
 */
package com.alviria.study;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 显示当前系统的版本状态
 */
public class SystemVersionActivity extends BaseActivity implements View.OnClickListener {


    ImageView title_left_iv;        //左侧按钮
    TextView title_name_tv;     //标题
    private TextView sys_version_tv_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_version);

        init_view();
    }


    /**
     * Must run after setContentView in onCreate, because every findViewById here reads that
     * layout.
     */
    void init_view() {
        title_left_iv = findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);
        title_name_tv = findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.ss_version_txt));
        this.sys_version_tv_text = findViewById(R.id.sys_version_tv_text);
        // The version text is set once when the screen is created and is not refreshed afterwards.
        this.sys_version_tv_text.setText(" 软件版本号：" + AppContext.getInstance().GetVersion());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }
}

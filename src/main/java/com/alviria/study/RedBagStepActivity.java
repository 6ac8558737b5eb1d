/*
 * Shows the amount of the red packet the user just claimed, which it takes from the "redFloat"
 * extra. Its only action is the back arrow, which closes the screen.
 */
package com.alviria.study;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @file 领完红包
 */
public class RedBagStepActivity extends BaseActivity implements View.OnClickListener {

    TextView title_name_tv;
    ImageView title_left_iv;

    TextView red_bag_step_text_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag_step);
        init_view();
    }

    void init_view() {
        title_left_iv = (ImageView)this.findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);

        title_name_tv = (TextView)this.findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.pc_my_red_bag_step));

        String redFloat = getIntent().getStringExtra("redFloat");

        red_bag_step_text_view = (TextView)this.findViewById(R.id.red_bag_step_text_view);
        // The amount goes between a fixed prefix and suffix, for example "5" gives "您获得红包：5元". A
        // missing extra is concatenated as "null".
        red_bag_step_text_view.setText("您获得红包：" + redFloat + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_iv :
                this.finish();
                break;
        }
    }

}

/*
 * Profile editing screen: onCreate binds the views, then init_data loads the current member record
 * with a GET, and submit_data posts the edited fields back. Both network listeners post Messages
 * to mHandler rather than touching views themselves. In mHandler, what 1 shows the server's
 * message, what 2 fills the form and caches the user in AppContext, and what 3 caches the saved
 * user, shows a toast and closes the screen. The birthday field is edited through a
 * DatePickerDialog that opens on calendar, and the spinner's last selected text is kept in
 * g_sele_sex for the save request.
 */
package com.alviria.study;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.UserInfo;
import com.alviria.study.fragments.CustomDatePickerDialogFragment;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.DateUtil;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/******************************************************************
 * <p>
 * 用户信息界面
 * </p>
 *******************************************************************/
public class UserInforActivity extends BaseActivity implements View.OnClickListener, CustomDatePickerDialogFragment.OnSelectedDateListener {
    final String TAG = "UserInforActivity";
    EditText ui_nickName_txt;
    EditText ui_qq_num_txt;
    EditText ui_user_desc_txt;
    Spinner spinner_location;
    EditText ui_birthday_txt;
    /**
     * The date the system picker opens on: it starts at now, moves to the loaded birthday when
     * that parses, and moves to each picked date.
     */
    private Calendar calendar;
    /**
     * The yyyy-MM-dd pattern in the default locale both parses the server birthday and formats
     * picked dates, so the two sides share one format.
     */
    private SimpleDateFormat dateFormat;
    ImageView title_left_iv;
    TextView title_name_tv;
    TextView ui_submit_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_infor);
        // init_view must run before init_data, because the load result is written into the views
        // and the calendar that init_view sets up.
        init_view();
        init_data();
    }

    void init_data(){
        // The base request parameters get the current member id added; the same URL is built
        // twice, once only for the debug log.
        HashMap<String, String> paramsMap = HttpParams.getRequestNetHashMap( this );
        paramsMap.put("id", "" + AppContext.getUnid());
        var httpVolleyRequest = new HttpVolleyRequest<BaseDataBean>( this );
        Logger.d(TAG ,HttpParams.makeURL( "https://api.learning.example//mobile/user/member/get", paramsMap ));
        httpVolleyRequest.HttpVolleyRequestGet( HttpParams.makeURL( "https://api.learning.example//mobile/user/member/get", paramsMap),  BaseDataBean.class ,  new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {
                        // ret "0" with a non-null userinfo posts what 2; ret "0" with a null
                        // userinfo posts nothing; any other ret posts what 1 with the server msg.
                        // response.data is dereferenced directly, so a success reply must include
                        // a data object.
                        if( "0".equals(response.ret)){
                            if( response.data.userinfo != null ){
                                Message message = mHandler.obtainMessage();
                                message.what = 2 ;
                                message.obj = response.data.userinfo ;
                                mHandler.sendMessage( message );
                            }
                        }else{
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = response.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                } ,
                errorListener() );
    }

    /**
     * Shared by the load and the save; its body is empty, so a Volley error shows nothing and
     * leaves the form unchanged.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }

    /**
     * 显示日期对话框
     */
    private void showDatePickerDialog() {
        // 生成日期对话框
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero based, which is also what DatePickerDialog expects, so it is
        // passed through unchanged; for example, May is 4.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    // The picked date is written into calendar before it is formatted, so
                    // reopening the dialog starts on the last pick; for example, 1990, 4, 7 is
                    // shown as 1990-05-07.
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // 更新日历实例的日期
                        calendar.set(year, month, dayOfMonth);

                        // 格式化日期
                        String dateTime = dateFormat.format(calendar.getTime());

                        // 更新文本框中的日期
                        ui_birthday_txt.setText(dateTime);
                    }
                },
                year,
                month,
                day
        );

        // 显示日期对话框
        datePickerDialog.show();
    }

    /**
     * 打开自定义日期选择框
     */
    private void showDatePickDialog() {
        // 打开日期选择框
        String serialNo = ui_birthday_txt.getText().toString();
        // The chosen date comes back through this activity's onSelectedDate.
        CustomDatePickerDialogFragment dateDlg = new CustomDatePickerDialogFragment();
        dateDlg.setOnSelectedDateListener(this);
        Bundle args = new Bundle();
        Calendar calendarDefault = Calendar.getInstance();
        // Blank text, or text that DateUtil cannot parse, falls back to the current moment as the
        // start date.
        if (StringUtils.isBlank(serialNo)) calendarDefault.setTimeInMillis(System.currentTimeMillis());
        else {
            try {
                calendarDefault.setTime(DateUtil.parseDate(serialNo));
            } catch (Exception e) {
                calendarDefault.setTimeInMillis(System.currentTimeMillis());
            }
        }
        // The time fields are zeroed so the start value carries only the date.
        calendarDefault.set(Calendar.HOUR_OF_DAY, 0);
        calendarDefault.set(Calendar.MINUTE, 0);
        calendarDefault.set(Calendar.SECOND, 0);
        calendarDefault.set(Calendar.MILLISECOND, 0);
        // The fragment reads these keys; the end date passed is the current moment.
        args.putSerializable("date_picker_current_date", calendarDefault); // 当前日期
        args.putSerializable("date_picker_end_date", Calendar.getInstance()); // 结束日期

        dateDlg.setArguments(args);
        dateDlg.show(getSupportFragmentManager(), "CustomDatePickerDialogFragment");
    }
    @Override
    public void onSelectedDate(int year, int month, int dayOfMonth) {
        // The month arrives zero based, hence the +1, and nothing is zero padded: 1990, 4, 7
        // becomes 1990-5-7, unlike the yyyy-MM-dd text from the system picker.
        ui_birthday_txt.setText(year + "-" + (month + 1) + "-" + dayOfMonth );
    }
    /**
     * The Handler is bound to the looper of the thread that constructs the activity, and every
     * case below runs there, including those that update views.
     */
    private Handler mHandler = new Handler( new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // For what 1, obj is the server's msg string from either request.
                    ToastUtil.showMessage( UserInforActivity.this , (String) msg.obj);
                    break ;

                case 2: {
                    try{
                        UserInfo userInfo = (UserInfo) msg.obj;
                        ui_nickName_txt.setText( userInfo.nickName  );
                        ui_qq_num_txt.setText( userInfo.qqNum );
                        ui_user_desc_txt.setText( userInfo.userDesc );
                        ui_birthday_txt.setText( userInfo.birthday );
                        // Only a non-empty birthday is parsed. A value that is not in yyyy-MM-dd
                        // form is logged, calendar keeps its previous date, and the raw text stays
                        // in the field.
                        if( !StringUtils.isEmpty( userInfo.birthday )){
                            try{
                                calendar.setTime(dateFormat.parse( userInfo.birthday ));
                            }catch (Exception e){
                                Logger.e( TAG ,e.getMessage() );
                            }
                        }
                        // The spinner item is found by matching the gender text against the
                        // adapter's items; ArrayAdapter.getPosition returns -1 when no item equals
                        // it.
                        if (!StringUtils.isBlank(userInfo.memberGendar)) {
                            ArrayAdapter arrayAdapter = (ArrayAdapter)spinner_location.getAdapter();
                            int position = arrayAdapter.getPosition(userInfo.memberGendar);
                            spinner_location.setSelection(  position );
                        }
                        //设置结束
                        AppContext.setUserInfo( userInfo );
                    }catch ( IllegalStateException e ){
                        Logger.e( TAG ,e.getMessage());
                    }
                }
                break ;
                // what 3 follows a successful save: the returned user replaces the cached one,
                // then the screen closes.
                case 3:
                {
                    try{
                        UserInfo userInfo = (UserInfo) msg.obj;
                        AppContext.setUserInfo( userInfo );
                    }catch ( IllegalStateException e ){
                        Logger.e( TAG ,e.getMessage());
                    }
                    ToastUtil.showMessage( UserInforActivity.this , "用户信息保存成功。" );
                    finish();
                }
                break ;
            }
            return false;
        }
    });
    void init_view(){
        title_left_iv = findViewById( R.id.title_left_iv );
        title_left_iv.setOnClickListener( this );
        ui_nickName_txt = findViewById( R.id.ui_nickName_txt );
        ui_qq_num_txt = findViewById( R.id.ui_qq_num_txt );
        ui_user_desc_txt = findViewById( R.id.ui_user_desc_txt );
        spinner_location = findViewById( R.id.spinner_location );
        // g_sele_sex is written only in this listener, so the posted memberGendar is whatever item
        // the spinner last reported, or "" if none was reported yet.
        spinner_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                g_sele_sex = parent.getItemAtPosition(position).toString();
             }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ui_birthday_txt  =  findViewById( R.id.ui_birthday_txt );

        // 初始化日历实例和日期格式化对象
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 给文本框设置点击事件
        ui_birthday_txt.setOnClickListener(new View.OnClickListener() {
            // Tapping the birthday field opens the system DatePickerDialog.
            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });
        title_name_tv = findViewById( R.id.title_name_tv );
        title_name_tv.setText( getResources().getString( R.string.pc_wan_sanzl ) );
        ui_submit_btn = findViewById( R.id.ui_submit_btn );
        ui_submit_btn.setOnClickListener( this );
    }
    /**
     * Milliseconds in one day: 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int before being
     * widened to long.
     */
    long day = 1000 * 60 * 60 * 24;
    String g_sele_sex  = "";
    /**
     * Only the nickname is validated; a blank one stops with a toast and no request is sent. Every
     * other field, even an empty one, is sent as typed, and the birthday text goes out in
     * whichever form the picker or the server left it.
     */
    void submit_data(){
        String nickName = ui_nickName_txt.getText().toString();
        String qqNum = ui_qq_num_txt.getText().toString();
        String userDesc = ui_user_desc_txt.getText().toString();
        String birthday = ui_birthday_txt.getText().toString();
        if( StringUtils.isBlank(nickName)){
            ToastUtil.showMessage( this ,"昵称不能为空，请输入您的昵称。");
            return;
        }
        HashMap<String, String> paramsMap = HttpParams.getRequestNetHashMap( this );
        paramsMap.put("id", "" + AppContext.getUnid());
        paramsMap.put("nickName", nickName  );
        paramsMap.put("qqNum", qqNum );
        paramsMap.put("userDesc", userDesc );
        paramsMap.put("birthday", birthday );
        paramsMap.put("memberGendar", g_sele_sex );
        var httpVolleyRequest = new HttpVolleyRequest<BaseDataBean>( this );
        httpVolleyRequest.HttpVolleyRequestPost( "https://api.learning.example//mobile/user/member/save_basic_data",  paramsMap , BaseDataBean.class ,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {
                        // Same reply handling as the load, except that success posts what 3; a
                        // success reply without userinfo posts nothing and the screen stays open.
                        if( "0".equals(response.ret)){
                            if( response.data.userinfo != null ){
                                Message message = mHandler.obtainMessage();
                                message.what = 3 ;
                                message.obj = response.data.userinfo ;
                                mHandler.sendMessage( message );
                            }
                        }else{
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = response.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                } , errorListener());
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen without saving; the submit button runs validation and
        // the save request.
        int id = v.getId();
        if (id == R.id.title_left_iv) {
            finish();
        } else if (id == R.id.ui_submit_btn) {
            submit_data();
        }
    }
}

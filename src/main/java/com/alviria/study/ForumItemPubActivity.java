/*
 * Lets the user compose a new forum post with a title, a body of at most 300 characters and up to
 * six gallery images. Picking images first checks the image read permission that fits the running
 * Android version, then opens the Matisse picker. Picked results arrive in onActivityResult and
 * are appended to albumList, the same list the grid adapter displays. Tapping or long-pressing an
 * image offers to remove it. Submitting checks both text fields, sends a multipart POST from a
 * background thread, and reports back through pub_handler, which shows the result and closes the
 * screen on success.
 */
package com.alviria.study;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alviria.study.adapter.ImageAdapter;
import com.alviria.study.bean.ForumImgBean;
import com.alviria.study.http.HttpPostUtil;
import com.alviria.study.utils.DialogOneItem;
import com.alviria.study.utils.DialogUtil;
import com.alviria.study.utils.GifSizeFilter;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.OnClickInterface;
import com.alviria.study.utils.PermissionsUtils;
import com.alviria.study.utils.PxDpUtil;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;
import com.alviria.study.widget.AlviriaDialogCenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public  class ForumItemPubActivity extends BaseActivity {

    public static String TAG = "ForumItemPubActivity";

    /**
     * Held in a field so the dialog's own click callback can dismiss the same instance.
     */
    AlviriaDialogCenter dialog;

    LinearLayout clearWords;
    EditText et_forum_item_pub_title;
    EditText et_forum_item_pub_content;

    private TextView numberWords;
    GridView forum_item_edit_album_grid; // 相册
    private ImageAdapter mAlbumAdapter;
    /**
     * Shared by reference with ImageAdapter and read by the upload loop; every add or remove is
     * followed by refreshPic so the grid redraws.
     */
    private ArrayList<ForumImgBean> albumList = new ArrayList<ForumImgBean>();
    ImageView forum_item_edit_camera; // 拍照按钮

    ImageView title_left_iv;
    ImageView title_save;
    TextView title_name_tv;


    /**
     * Read from the launching Intent and sent unchanged as the forumId form field.
     */
    String forumId;

    // 标题文本
    String forumName;

    /**
     * Caps the total number of picked images; launchSelectPic gives the picker only the slots
     * still free.
     */
    private static final int MAX_PIC_NUM = 6;
    /**
     * Used both as the body's LengthFilter limit and as the start of the remaining-characters
     * countdown in numberWords.
     */
    private static final int MAX_TEXT_LENGTH = 300;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_item_pub);

        // Missing extras leave these null; the title bar is only set when StringUtils.isEmpty
        // reports forumName as non-empty.
        forumName = getIntent().getStringExtra("forumTitle");
        forumId = getIntent().getStringExtra("forumId");


        // Must run after setContentView, since every view lookup in init_view depends on the
        // inflated layout.
        init_view();

    }


    void init_view(){

        clearWords = (LinearLayout) findViewById(R.id.ll_forum_pub_clear_words);
        clearWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation only appears when the body has text; with an empty body the tap
                // does nothing.
                if( !StringUtils.isEmpty(et_forum_item_pub_content.getText().toString())){
                    dialog = new AlviriaDialogCenter(ForumItemPubActivity.this, new AlviriaDialogCenter.DialogCenterOnclickListenter() {
                        @Override
                        public void onClick(int whitch) {
                            // Button 0 only closes the dialog; button 1 also clears the body and
                            // resets the counter to the full 300.
                            switch (whitch) {
                                case 0:
                                    dialog.dismiss();
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    et_forum_item_pub_content.setText("");
                                    numberWords.setText(String.valueOf(MAX_TEXT_LENGTH));
                                    break;
                            }
                        }
                    });
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("您确定清除输入框内容吗?");
                    dialog.show();
                }

            }
        });

        numberWords = (TextView) findViewById(R.id.tv_forum_item_pub_number_words);


        forum_item_edit_album_grid = (GridView) findViewById(R.id.forum_item_edit_album_grid);
        mAlbumAdapter = new ImageAdapter(this, albumList);
        forum_item_edit_album_grid.setAdapter(mAlbumAdapter);
        forum_item_edit_album_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                /*点击已选图片时提示移除*/
                if (position < albumList.size()) {
                    showDeletePicDialog(position);
                    return;
                }

            }
        });

        // 给相册长按事件
        forum_item_edit_album_grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

                /*长按已选图片时提示移除*/
                if (position < albumList.size()) {
                    showDeletePicDialog(position);
                    return true;
                }

                // Returning true on every path consumes the long press, so the regular item click
                // does not also fire.
                return true;
            }
        });

        // 选择相册图片
        forum_item_edit_camera = (ImageView) findViewById(R.id.forum_item_edit_camera);
        forum_item_edit_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });



        // 帖子标题输入框
        et_forum_item_pub_title = (EditText) findViewById(R.id.et_forum_item_pub_title);

        // 帖子内容
        et_forum_item_pub_content = (EditText) findViewById(R.id.et_forum_item_pub_content);
        et_forum_item_pub_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is the limit minus the current length, e.g. 120 typed characters
                // show 180; the length filter keeps it from going below zero.
                int number = MAX_TEXT_LENGTH - s.length();
                numberWords.setText("" + number);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // LengthFilter truncates any input, typed or pasted, that would push the body past 300
        // characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_TEXT_LENGTH)};
        et_forum_item_pub_content.setFilters(filters);

        // 标题栏返回按钮
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 标题栏标题
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);

        if( !StringUtils.isEmpty(forumName)){
            // Long forum names are cut to their first 10 characters plus "...", e.g. a
            // 14-character name shows 10 characters and the ellipsis.
            if( forumName.length() > 10){
                title_name_tv.setText(forumName.substring(0, 10)+"...");
            } else {
                title_name_tv.setText(forumName);
            }
        }

        // 提交
        title_save = (ImageView) findViewById(R.id.title_save);
        // The title bar's save icon is shown here and acts as the submit button.
        title_save.setVisibility(View.VISIBLE);
        title_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交发表新帖子
                pubNewBbs();
            }
        });

    }




    // 选择相册
    private void selectPhoto() {
        checkStoragePermission();
    }

    /**
     * 检查读取图片权限，已授权则打开图片选择
     */
    private void checkStoragePermission() {
        // From Android 13 (TIRAMISU) on, gallery images need READ_MEDIA_IMAGES; older versions
        // need READ_EXTERNAL_STORAGE. Both requests use code 11, which onRequestPermissionsResult
        // checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(ForumItemPubActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.explainAndRequestPermission(ForumItemPubActivity.this, Manifest.permission.READ_MEDIA_IMAGES, 11,      // 媒体
                        R.string.read_storage_permission_explanation_title, R.string.read_storage_permission_explanation);
            } else {
                // Permission was granted
                launchSelectPic();
            }
        } else {
            if (ContextCompat.checkSelfPermission(ForumItemPubActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.explainAndRequestPermission(ForumItemPubActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 11,      // 读写
                        R.string.read_storage_permission_explanation_title, R.string.read_storage_permission_explanation);
            } else {
                // Permission was granted
                launchSelectPic();
            }
        }
    }

    private void launchSelectPic() {
        // Free slots, e.g. with 4 images picked the picker allows 2 more; at 6 or more a toast is
        // shown and the picker is not opened.
        int nowSize = MAX_PIC_NUM - albumList.size();
        if (nowSize <= 0) {
            ToastUtil.showMessage(ForumItemPubActivity.this, "最多只能选择" + MAX_PIC_NUM + "张图片");
            return;
        }

        // Images only, no camera capture, numbered checkmarks, portrait only; the result comes
        // back with request code 4, which onActivityResult matches.
        Matisse.from(ForumItemPubActivity.this)
                .choose(MimeType.ofImage(),    // 媒体文件类型  Set of MimeTypes to select
                        false)
                .countable(true)                       // 是否选择的样式为数字/ 勾
                .capture(false)                        // 是否选择拍照
                .maxSelectable(nowSize)                // 最大可选数量
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))    // 过滤
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)           // 方向：竖屏
                .thumbnailScale(0.85f)                                                      // 视图显示比列
                .imageEngine(new GlideEngine())  // 图片加载方式，可以更换GlideEngine/PicassoEngine为自己提供的方式
                .showSingleMediaType(true)                                              // 只显示图片类型
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(4);                                           //结果回调码
    }


    /**
     * delete select pic dialog
     *
     * @param position img position
     */
    private void showDeletePicDialog(final int position){
        // position is captured as final so the callback removes the image that was tapped.
        DialogOneItem.show("移除图片", new OnClickInterface() {
            public void onClick() { deletePic(position); }
        });
    }

    private void deletePic(int position){
        // The list may have shrunk after the dialog opened, so the index is checked again before
        // removal.
        if (position >= albumList.size()) {
            return;
        }
        if (position < albumList.size()) {
            // Removing shifts later images down one place; refreshPic then resizes and redraws the
            // grid.
            albumList.remove(position);
            refreshPic();
        }
    }


    /**
     * 刷新选中的图片列表
     */
    private void refreshPic() {
        // The height is recalculated before notifying the adapter so the grid's fixed height
        // matches the new number of rows.
        setListViewHeightBasedOnChildren();
        forum_item_edit_album_grid.setVisibility(View.VISIBLE);
        if (null != mAlbumAdapter) {
            mAlbumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 解决GridView显示高度问题（只显示出图片关闭按钮，看不到图片部分）
     */
    private void setListViewHeightBasedOnChildren() {
        if (mAlbumAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Steps by 3, measuring one cell per row of three, and adds its height plus 5dp, e.g. 4
        // cells visit i=0 and i=3, giving 2*(h+5dp) before the final 15dp.
        for (int i = 0; i < mAlbumAdapter.getCount(); i += 3) {
            View temp = mAlbumAdapter.getView(i, null, forum_item_edit_album_grid);
            // measure(0, 0) uses UNSPECIFIED in both directions, so the cell reports its natural
            // height.
            temp.measure(0, 0);
            totalHeight += temp.getMeasuredHeight()
                    + PxDpUtil.dip2px(ForumItemPubActivity.this, 5);

        }

        ViewGroup.LayoutParams params = forum_item_edit_album_grid.getLayoutParams();
        // The extra 15dp is added once on top of the per-row total.
        params.height = totalHeight
                + PxDpUtil.dip2px(ForumItemPubActivity.this, 15);

        forum_item_edit_album_grid.setLayoutParams(params);
    }






    // 提交发表论坛帖子
    private void pubNewBbs(){

        // Text is read on the UI thread and kept in finals so the worker thread can use it.
        final String t_title = et_forum_item_pub_title.getText().toString();
        final String t_content = et_forum_item_pub_content.getText().toString();

        // The body is checked before the title, so with both empty only the body message appears.
        if( StringUtils.isEmpty(t_content)){

            ToastUtil.showMessage(ForumItemPubActivity.this, "请添加消息内容");
            return;
        } else if( StringUtils.isEmpty(t_title)){

            ToastUtil.showMessage(ForumItemPubActivity.this, "请添加消息标题");
            return;
        }


        // The progress dialog stays up until the worker's finally block cancels it.
        DialogUtil.showProgressDialog(ForumItemPubActivity.this, "正在提交...");


        new Thread(){

            @Override
            public void run() {

                try{

                    HttpPostUtil httpPostUtil = new HttpPostUtil("https://api.forum-host.example//mobile/forumItem/new");

                    // Numbers the file fields imgFile1, imgFile2 and so on, in albumList order.
                    int c = 1;
                    for( ForumImgBean temp : albumList){

                        // Each file is built from the path the picker returned for that image.
                        File file = new File(temp.path);

                        httpPostUtil.addFileParameter("imgFile"+ c++, file);
                    }


                    // The same unid value is sent both as unid and as userId.
                    httpPostUtil.addTextParameter("unid", ""+ AppContext.getUnid());
                    httpPostUtil.addTextParameter("apiToken", AppContext.getApiToken());
                    httpPostUtil.addTextParameter("userId", ""+ AppContext.getUnid());
                    httpPostUtil.addTextParameter("userName", AppContext.getUserInfo().loginName);
                    httpPostUtil.addTextParameter("forumId", forumId);
                    // Title and body are trimmed before they are sent.
                    httpPostUtil.addTextParameter("content", t_content.trim());
                    httpPostUtil.addTextParameter("title", t_title.trim());

                    // send blocks this worker thread until the response arrives; its bytes are
                    // decoded as UTF-8.
                    byte[] data = httpPostUtil.send();
                    String str = new String(data, "UTF-8");

                    Logger.e(TAG, "  result = "+str);

                    JSONObject obj = new JSONObject(str);

                    // A "ret" of "0" means success; any other value shows the server's "msg". A
                    // missing key throws and falls into the catch block.
                    if( obj.getString("ret").equals("0")){

                        Message msg = pub_handler.obtainMessage();
                        msg.what = 0;
                        msg.obj = "恭喜您，成功发表评论";
                        pub_handler.sendMessage(msg);
                    } else {


                        Message msg = pub_handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = obj.getString("msg");
                        pub_handler.sendMessage(msg);
                    }

                }catch (Exception e){
                    // Any failure, whether network, decoding or JSON, ends with the same generic
                    // failure message sent as what 1.
                    Logger.d(TAG, "系统抛出异常，请查看相关内容"+ e.getMessage());
                    Message msg = pub_handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = "提交失败，请稍后重试";
                    pub_handler.sendMessage(msg);
                } finally {

                    // Runs on success and failure alike, so the progress dialog is always
                    // cancelled.
                    DialogUtil.cancleProgressDialog();
                }


            }
        }.start();
    }



    /**
     * Created during activity construction, so it handles messages on that thread's looper, which
     * lets the worker thread hand results back to the UI. what 0 shows the message and closes the
     * screen; what 1 only shows it.
     */
    private Handler pub_handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what){
                case 0:

                    ToastUtil.showMessage(ForumItemPubActivity.this,msg.obj+"");

                    finish();
                    break;
                case 1:

                    ToastUtil.showMessage(ForumItemPubActivity.this,msg.obj+"");
                    break;

            }

            // Returning false lets Handler's own handleMessage run afterwards as well.
            return false;
        }
    });






    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 允许后交给 onActivityResult 的 requestCode == 11 分支打开图库；拒绝则什么也不打开
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The null Intent is never read, since only the requestCode 4 branch touches data.
            onActivityResult(requestCode, RESULT_OK, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.d(TAG, "" + requestCode);

        // 选择相册
        if(requestCode == 4 && resultCode == RESULT_OK) {

            // The URI list and path list are read as parallel lists, so index i pairs a URI with
            // its path.
            List<Uri> picUriList = Matisse.obtainResult(data);
            // 图片路径
            List<String> picPath = Matisse.obtainPathResult(data);


            if( picUriList != null ) {

                for (int i = 0; i < picUriList.size(); i++) {

                    Uri uri = picUriList.get(i);

                    String path = picPath.get(i);

                    // Entries with a null URI are skipped and never added.
                    if( uri != null){

                        ForumImgBean bean = new ForumImgBean();
                        bean.path = path;
                        bean.uri = uri;

                        // The picker's maxSelectable was the number of free slots, so appending
                        // keeps albumList within six images.
                        albumList.add(bean);
                    }
                }


                // The grid is only resized and redrawn when at least one image is present.
                if( !albumList.isEmpty()){
                    refreshPic();
                }
            }
        } else if (requestCode == 11) {
            launchSelectPic();
        }
    }


}

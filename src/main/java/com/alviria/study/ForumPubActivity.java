/*
 * Lets the user compose a forum post with a title, up to 300 characters of content, one forum type
 * and up to six images, then submits it. On creation the views are wired and the type list is
 * fetched with Volley; the response goes to mHandler, which fills tabItems and preselects the
 * first type into forumType and forumTypeName. The camera button runs the storage permission check
 * and then the Matisse picker, whose result in onActivityResult is appended to albumList before
 * the image grid is resized. Submitting validates the fields, uploads images and text on a
 * background thread, and reports through pub_handler, which closes the screen with RESULT_OK on
 * success.
 */
package com.alviria.study;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.alviria.study.adapter.ForumTabEditAdapter;
import com.alviria.study.adapter.ImageAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.ForumImgBean;
import com.alviria.study.bean.ForumTypeBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpPostUtil;
import com.alviria.study.http.HttpVolleyRequest;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 发布消息
 */
public class ForumPubActivity extends BaseActivity {
    public static String TAG = "ForumPubActivity";
    /**
     * Caps the total number of images; pickImage lets the picker select only the slots still free
     * under this count.
     */
    private static final int MAX_PIC_NUM = 6;
    /**
     * Serves both as the content LengthFilter limit and as the starting value of the
     * remaining-characters counter.
     */
    private static final int MAX_TEXT_LENGTH = 300;
    private ImageView title_left_iv;
    private ImageView titlePub;
    private ImageView forum_edit_camera;
    private GridView forum_edit_album_grid;
    private ImageAdapter mAlbumAdapter;
    private EditText view_forum_publish_title;
    private EditText view_forum_publish_content;
    private TextView numberWords;
    private TextView title_center;
    private LinearLayout clearWords;
    private AlviriaDialogCenter dialog;
    private String forumTypeName;
    private GridView view_forum_publish_labels;
    List<ForumTypeBean> tabItems = new ArrayList<>();
    /**
     * Receives getForumType results: what 0 carries the type list, while 1 and 5 carry text to
     * toast, and 5 also closes the screen.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //获得论坛分类
                    // The list is cleared and refilled rather than reassigned, so tabItems stays
                    // the same object that init_view handed to forumTabEditAdapter.
                    tabItems.clear();
                    tabItems.addAll((List<ForumTypeBean>)msg.obj);
                    for(ForumTypeBean b:tabItems){
                        b.selected = "false";
                    }
                    // Index 0 exists because getForumType sends what 0 only for a non-empty list.
                    // The first type starts selected, so once the list is loaded a post has a type
                    // even if no label is tapped.
                    tabItems.get(0).selected = "true";
                    forumType = tabItems.get(0).id;
                    forumTypeName = tabItems.get(0).name;
                    if(forumTabEditAdapter != null) {
                        forumTabEditAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    ToastUtil.showMessage(ForumPubActivity.this, (String)msg.obj);
                    break;
                case 5:
                    ToastUtil.showMessage(ForumPubActivity.this, (String) msg.obj);
                    finish();
                    break;
            }
            return false;
        }
    });

    /**
     * Holds the images chosen for the post, in picker order. ImageAdapter displays them, and
     * pubNewBbs uploads each path.
     */
    private final ArrayList<ForumImgBean> albumList = new ArrayList<>();

    /**
     * 发布结果处理
     */
    private Handler pub_handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showMessage(ForumPubActivity.this, "" + msg.obj);
                    // RESULT_OK tells the calling screen that a post was created; failure (what 1)
                    // only toasts and keeps the form so the user can retry.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 1:
                    ToastUtil.showMessage(ForumPubActivity.this, "" + msg.obj);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_pub);
        init_view();
        init_data();
    }

    private void init_data() {
        getForumType();
    }

    /**
     * Sends the session unid and apiToken with the common request parameters. If ret is "0" and
     * the list is non-empty, it posts what 0; if ret is "0" but the list is empty or null, it
     * sends nothing and the labels stay empty; any other ret posts what 1 with the server's msg.
     */
    private void  getForumType() {
        HashMap map = HttpParams.getRequestNetHashMap(ForumPubActivity.this);
        map.put("unid", AppContext.getUnid() + "");
        Logger.d(TAG,"unid ======== " + AppContext.getUnid() + "");
        map.put("apiToken", AppContext.getApiToken());
        new HttpVolleyRequest<BaseListBean<ForumTypeBean>>(this).HttpVolleyRequestPost("https://api.study.example//mobile/forumType/sindex", map,
            BaseListBean.class,
                ForumTypeBean.class,new Response.Listener<BaseListBean<ForumTypeBean>>() {
            @Override
            public void onResponse(BaseListBean<ForumTypeBean> response) {
            if (response.ret.equals("0")) {
                if(response.data.list != null && response.data.list.size() > 0) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 0;
                    msg.obj = response.data.list;
                    mHandler.sendMessage(msg);
                }
            } else {
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = response.msg;
                mHandler.sendMessage(msg);
            }
            }
        }, errorListener());
    }

    /**
     * Binds the title bar, image grid, text fields and type labels. It runs from onCreate before
     * init_data, so forumTabEditAdapter normally exists when the type data arrives.
     */
    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setVisibility(View.VISIBLE);
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlePub = (ImageView) findViewById(R.id.title_save);
        titlePub.setVisibility(View.VISIBLE);
        titlePub.setOnClickListener(clickListener);
        title_center = (TextView) findViewById(R.id.title_name_tv);
        title_center.setText("发布消息");

        forum_edit_camera = (ImageView) findViewById(R.id.forum_edit_camera);
        forum_edit_camera.setOnClickListener(clickListener);
        forum_edit_album_grid = (GridView) findViewById(R.id.forum_edit_album_grid);
        mAlbumAdapter = new ImageAdapter(this, albumList);
        forum_edit_album_grid.setAdapter(mAlbumAdapter);
        forum_edit_album_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only positions backed by an image in albumList open the remove dialog.
                if (position < albumList.size())
                showDeletePicDialog(position);
            }
        });
        forum_edit_album_grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (position < albumList.size())
                    showDeletePicDialog(position);
                // Returning true consumes the long press, so the ordinary item click does not fire
                // as well.
                return true;
            }
        });

        clearWords = (LinearLayout) findViewById(R.id.view_forum_publish_clearwords);
        numberWords = (TextView) findViewById(R.id.view_forum_publish_numberwords);
        view_forum_publish_title = (EditText) findViewById(R.id.view_forum_publish_title);
        view_forum_publish_content = (EditText) findViewById(R.id.view_forum_publish_content);
        view_forum_publish_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows how many characters are left; for example, 300 minus 42 typed gives 258.
                // The LengthFilter set below keeps the content at 300, so the count does not go
                // under zero.
                numberWords.setText(MAX_TEXT_LENGTH - s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_TEXT_LENGTH)};
        view_forum_publish_content.setFilters(filters);

        clearWords.setOnClickListener(clickListener);
        forumTabEditAdapter = new ForumTabEditAdapter(this, R.layout.item_forum_edit_tab, tabItems);

        view_forum_publish_labels = findViewById(R.id.view_forum_publish_labels);

        view_forum_publish_labels.setAdapter(forumTabEditAdapter);
        view_forum_publish_labels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectePage(position);
            }
        });
        view_forum_publish_labels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming only ACTION_MOVE keeps the labels grid from scrolling, while down and
                // up events still reach the item click listener.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    ForumTabEditAdapter forumTabEditAdapter;

    /**
     * 切换Tab
     */

    void selectePage(int position) {
        // Clears every selection flag (the flags are the strings "true" and "false"), then marks
        // the tapped type and copies its id and name into forumType and forumTypeName for
        // pubNewBbs.
        for(ForumTypeBean b:tabItems){
            b.selected = "false";
        }
        tabItems.get(position).selected = "true";
        forumType = tabItems.get(position).id;
        forumTypeName = tabItems.get(position).name;
        forumTabEditAdapter.notifyDataSetChanged();
    }


    /**
     * Request code for the Matisse picker; the permission flow uses 11 instead, and
     * onActivityResult tells the two apart by these codes.
     */
    private final static int REQUEST_CODE_CHOOSE = 4;

    /**
     * From Android 13 (TIRAMISU) image access needs READ_MEDIA_IMAGES, and earlier versions need
     * READ_EXTERNAL_STORAGE. If the permission is held the picker opens at once; otherwise a
     * request is made under code 11, and a grant reopens the picker through
     * onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        // 检查读取图片权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.explainAndRequestPermission(this,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        11,
                        R.string.read_storage_permission_explanation_title,
                        R.string.read_storage_permission_explanation);

            } else {
                pickImage();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 权限未允许，申请权限。
                PermissionsUtils.explainAndRequestPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        11,
                        R.string.read_storage_permission_explanation_title,
                        R.string.read_storage_permission_explanation);

            } else {
                pickImage();
            }
        }
    }

    private void pickImage() {
        // Counts the free slots: with 4 images already chosen this gives 2, so the picker stops
        // after two more. At 6 the toast is shown and no picker opens.
        int maxSelectNum = MAX_PIC_NUM - albumList.size();
        if (maxSelectNum <= 0) {
            ToastUtil.showMessage(ForumPubActivity.this, "最多只能选择" + MAX_PIC_NUM + "张图片");
            return;
        }
        // Configures an image-only picker with numbered selection, no in-picker camera, portrait
        // orientation and Glide thumbnails; the selection comes back to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(ForumPubActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(false)
                .maxSelectable(maxSelectNum)
                .addFilter(new GifSizeFilter(160, 160, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 显示删除图片对话框
     */
    private void showDeletePicDialog(final int index) {
        // The index is captured when the dialog opens, and deletePic checks it again because
        // albumList may have changed by the time the user confirms.
        DialogOneItem.show("移除图片", new OnClickInterface() {
            @Override
            public void onClick() {
                deletePic(index);
            }
        });

    }

    /**
     * 删除图片
     */
    private void deletePic(final int position) {
        if (position >= albumList.size())
            return;
        if (position < albumList.size()) {
            // Removing an image shifts later images down one position, and refreshPic then
            // recomputes the grid height for the shorter list.
            albumList.remove(position);
            refreshPic();
        }
    }

    /**
     * 刷新图片
     */
    private void refreshPic() {

        // Recomputes the grid height from the adapter's current count before the redraw.
        setListViewHeightBasedOnChildren();
        forum_edit_album_grid.setVisibility(View.VISIBLE);
        if (mAlbumAdapter != null) {
            mAlbumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置相册的高度
     */
    private void setListViewHeightBasedOnChildren() {
        if(mAlbumAdapter == null)//相册adapter未创建不进行设置
            return;
        // Sets an explicit grid height from measured rows. Every third item is measured as one
        // row, so five images measure items 0 and 3, giving two rows of item height plus 5dp each;
        // 15dp is then added at the bottom.
        int totalHeight = 0;
        for (int i = 0; i < mAlbumAdapter.getCount(); i+=3) { //每行取一个子项
            View listItem = mAlbumAdapter.getView(i, null, forum_edit_album_grid);
            // measure(0, 0) passes UNSPECIFIED specs, so the result is the item's own preferred
            // height rather than one constrained by the grid.
            listItem.measure(0, 0); //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight() + PxDpUtil.dip2px(this, 5); //累加每行的高度
        }

        ViewGroup.LayoutParams params = forum_edit_album_grid.getLayoutParams();
        totalHeight += PxDpUtil.dip2px(this, 15);//底部留白
        params.height = totalHeight;
        forum_edit_album_grid.setLayoutParams(params);
    }

    /**
     * Holds the selected type id, sent as typeId; it stays empty until the type list arrives or a
     * label is tapped.
     */
    String forumType = "";
    /**
     * 提交新的发布
     */
    private void pubNewBbs() {
        // The text is read here on the main thread into final locals, so the upload thread works
        // with copies taken before it starts.
        final String t_title = view_forum_publish_title.getText().toString();
        final String t_content = view_forum_publish_content.getText().toString();
        // Content is checked before the title, so when both are empty only the content prompt
        // appears.
        if (StringUtils.isEmpty(t_content)) {
            ToastUtil.showMessage(ForumPubActivity.this, "请添加消息内容");
            return;
        }
        if (StringUtils.isEmpty(t_title)) {
            ToastUtil.showMessage(ForumPubActivity.this, "请添加消息标题");
            return;
        }
        DialogUtil.showProgressDialog(this, "正在提交...");
        // The upload runs on a plain thread to keep network I/O off the main thread; its outcome
        // goes back through pub_handler.
        new Thread() {
            public void run() {
                try {
                    HttpPostUtil posturl = new HttpPostUtil("https://api.study.example//mobile/forum/new");
                    int i = 0;

                    // Files are numbered from 1 in albumList order, giving imgFile1 up to
                    // imgFile6.
                    for (ForumImgBean b : albumList) {

                        File t = new File(b.path);
                        posturl.addFileParameter("imgFile" + (++i), t);
                    }
                    posturl.addTextParameter("unid", AppContext.getUnid() + "");
                    posturl.addTextParameter("apiToken", AppContext.getApiToken());
                    posturl.addTextParameter("userId", AppContext.getUnid() + "");
                    posturl.addTextParameter("userName", AppContext.getUserInfo().loginName);
                    posturl.addTextParameter("typeId", forumType);
                    posturl.addTextParameter("typeName", forumTypeName);
                    // Trimming happens only here, after the emptiness checks ran on the raw text.
                    posturl.addTextParameter("content", t_content.trim());
                    posturl.addTextParameter("title", t_title.trim());
                    byte[] data = posturl.send();
                    String result = new String(data,"UTF-8");
                    Logger.e(TAG, "  result = " + result);
                    JSONObject jo = new JSONObject(result);
                    // A ret of "0" means success; any other ret shows the server's msg and keeps
                    // the form open.
                    if (jo.getString("ret").equals("0")) {
                        Message msg = pub_handler.obtainMessage();
                        msg.what = 0;
                        msg.obj = "恭喜您，成功发表评论";
                        pub_handler.sendMessage(msg);

                    } else {// 失败
                        Message msg = pub_handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = jo.getString("msg");
                        pub_handler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    // Any failure while building the request, sending it, decoding the reply or
                    // parsing the JSON (including a missing ret or msg key) ends up as the generic
                    // retry toast.
                    Logger.d(TAG, "系统抛出异常，请查看相关内容" + e.getMessage());
                    Message msg = pub_handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = "发布失败，请稍后重试";
                    pub_handler.sendMessage(msg);
                } finally {
                    // The progress dialog shown before the thread started is dismissed on every
                    // path: success, server failure or exception.
                    DialogUtil.cancleProgressDialog();
                }
            }
        }.start();
    }

    private com.android.volley.Response.ErrorListener errorListener() {
        return null;
    }

    /**
     * One listener serves the publish button, the clear-text row and the camera button, choosing
     * the action by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.title_save) {
                pubNewBbs();
            } else if (id == R.id.view_forum_publish_clearwords) {
                String numwords = view_forum_publish_content.getText().toString();
                // The confirmation dialog appears only when there is text. Choice 1 clears the
                // content and resets the counter to 300, and choice 0 just closes the dialog.
                if (!StringUtils.isEmpty(numwords)) {
                    dialog = new AlviriaDialogCenter(ForumPubActivity.this, new AlviriaDialogCenter.DialogCenterOnclickListenter() {
                        @Override
                        public void onClick(int i) {
                            switch (i) {
                                case 0:
                                    dialog.dismiss();
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    view_forum_publish_content.setText("");
                                    numberWords.setText(MAX_TEXT_LENGTH + "");
                                    break;
                            }
                        }
                    });
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("您确定清除输入框内容吗?");
                    dialog.show();
                }
            } else if (id == R.id.forum_edit_camera) {
                checkStoragePermission();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 允许后交给 onActivityResult 的 requestCode == 11 分支打开图库；拒绝则什么也不打开
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first result is checked, because code 11 always asks for a single
            // permission. Passing null data works because the code 11 branch of onActivityResult
            // never reads data.
            onActivityResult(requestCode, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "===========" + requestCode);

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Only logs the keys of the returned extras; a null extras bundle is replaced with an
            // empty one.
            for (String key : (data.getExtras() == null ? new Bundle() : data.getExtras()).keySet()) {
                Logger.d(TAG, "Key=" + key);
            }
            // Matisse returns URIs and file paths as parallel lists, so index i in one matches
            // index i in the other; pubNewBbs later uploads from the path.
            List<Uri> mSelected = Matisse.obtainResult(data);
            List<String> path = Matisse.obtainPathResult(data);

            if (mSelected == null) {
                return;
            }
            for (int i =0 ;i<mSelected.size();i++) {
                Uri uri = mSelected.get(i);
                String p = path.get(i);
                Logger.d(TAG, "path:::::::::::::" + uri);
                // Entries with a null URI are skipped, so albumList can grow by fewer than the
                // number of items returned.
                if (uri != null) {
                    ForumImgBean b = new ForumImgBean();
                    b.path = p;
                    b.uri = uri;
                    albumList.add(b);
                }
            }
            // refreshPic runs only when albumList holds at least one image.
            if (!albumList.isEmpty()) {
                refreshPic();
            }

        } else if (requestCode == 11) {
            // Reached from onRequestPermissionsResult after the storage permission is granted;
            // pickImage recomputes the free slots before opening the picker.
            pickImage();
        }
    }
}

/*
 * Lists the device's videos from MediaStore in a grid and returns the tapped one to the calling
 * activity. onViewCreated picks the read permission for the SDK level, then loads at once or asks
 * through the activity, whose permission result must then call launchGetVideoFile. Loading refills
 * mList on the calling thread. The inner VideoAdapter reads straight from that list, so its count
 * follows mList once notifyDataSetChanged runs.
 */
package com.alviria.study.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alviria.study.R;
import com.alviria.study.bean.VideoBean;
import com.alviria.study.utils.Logger;
import com.alviria.study.widget.RecyclingImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地视频选择网格。没有读取权限时向 Activity 申请（请求码 11），
 * ImageGridActivity 在授权后回调 launchGetVideoFile()。
 * 点击一个视频：返回 RESULT_OK，extras "path"（文件路径）和 "dur"（时长，毫秒）。
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "ImageGridFragment";
    /**
     * The request goes through the activity, so the result arrives in the activity's
     * onRequestPermissionsResult and not in this fragment's; the activity matches on this code.
     */
    private static final int REQUEST_READ_VIDEO = 11;

    private GridView mGridView;
    private VideoAdapter mAdapter;
    private final List<VideoBean> mList = new ArrayList<VideoBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em_image_grid_fragment, container, false);
        mGridView = (GridView) view.findViewById(R.id.gridView);
        mAdapter = new VideoAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // API 33 replaced the broad storage read permission with per-media ones, so videos need
        // READ_MEDIA_VIDEO there.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            launchGetVideoFile();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, REQUEST_READ_VIDEO);
        }
    }

    /**
     * 读取本机视频列表并刷新网格
     */
    public void launchGetVideoFile() {
        // Returns when the fragment is detached, for example if the permission result arrives
        // after it left its activity.
        if (getActivity() == null) {
            return;
        }
        // Cleared first so a repeat load does not duplicate entries.
        mList.clear();
        String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
            // A null cursor gives an empty list; the column indexes below follow the projection
            // order.
            while (cursor != null && cursor.moveToNext()) {
                VideoBean bean = new VideoBean();
                bean.ID = cursor.getInt(0);
                bean.filePath = cursor.getString(1);
                bean.title = cursor.getString(2);
                bean.size = cursor.getInt(3);
                bean.duration = cursor.getInt(4);
                mList.add(bean);
            }
        } catch (Exception e) {
            // Rows read before the error stay in the list.
            Logger.e(TAG, "读取视频列表失败", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Logger.i(TAG, "视频数量：" + mList.size());
        // mAdapter is still null if this runs before onCreateView.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter has no headers, so the grid position indexes mList directly.
        VideoBean bean = mList.get(position);
        Intent intent = new Intent();
        intent.putExtra("path", bean.filePath);
        // dur is put as an int of milliseconds, so the receiver reads it with getIntExtra.
        intent.putExtra("dur", bean.duration);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    class VideoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public VideoBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated only for new views; child views are looked up again on every call.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.em_choose_griditem, parent, false);
            }
            VideoBean bean = getItem(position);
            RecyclingImageView imageView = (RecyclingImageView) convertView.findViewById(R.id.imageView);
            TextView lengthTv = (TextView) convertView.findViewById(R.id.chatting_length_iv);
            TextView sizeTv = (TextView) convertView.findViewById(R.id.chatting_size_iv);
            // Converts milliseconds to mm:ss, so 125400 ms gives 125 s and prints 02:05; 100
            // minutes or more print three digits.
            int seconds = bean.duration / 1000;
            lengthTv.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            // formatFileSize picks the unit and number format for the context's locale.
            sizeTv.setText(Formatter.formatFileSize(getActivity(), bean.size));
            Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bean.ID);
            // The thumbnail comes from the video's content Uri, built from its MediaStore id.
            // Tying Glide to this fragment makes loads follow its lifecycle.
            Glide.with(ImageGridFragment.this).load(uri).placeholder(R.mipmap.em_empty_photo).into(imageView);
            return convertView;
        }
    }
}

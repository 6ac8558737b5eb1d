/*
 * Shows a post's pictures in a RecyclerView as square, center-cropped cells built in code, each
 * loading its bigImg URL with Glide. A tap reports the tapped position and the whole image list to
 * the listener set through setOnItemClickListener. If no listener is set, taps do nothing.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.alviria.study.R;
import com.alviria.study.bean.ForumImgBean;
import com.alviria.study.utils.Logger;

import java.util.ArrayList;

public class ImageBigAdapter extends RecyclerView.Adapter<ImageBigAdapter.ImageViewHolder> {
    ArrayList<ForumImgBean> albumList = new ArrayList<>();
    static int MAX_PIC_NUM = 6;
    Activity mContext;
    String TAG="ImageBigAdapter";

    // 添加点击事件回调
    public interface OnItemClickListener {
        /**
         * Receives the adapter's albumList itself along with the adapter position.
         */
        void onItemClick(int position, ArrayList<ForumImgBean> images);
    }

    OnItemClickListener listener;

    public ImageBigAdapter(Activity context, ArrayList<ForumImgBean> albumList) {
        this.albumList = albumList;
        this.mContext=context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 使用纯代码创建 ImageView
        ImageView imageView = new ImageView(parent.getContext());

        // 设置 ImageView 属性
        int size = (parent.getWidth() - dp2px(40)) / 3; // 减去边距和间距
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                size, size
        );
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 2 dp of padding on every side leaves a gap between neighbouring images.
        imageView.setPadding(dp2px(2), dp2px(2), dp2px(2), dp2px(2));

        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ForumImgBean item = albumList.get(position);
        // The same placeholder drawable shows while the image loads and when the load fails;
        // centerCrop matches the view's scale type.
        Logger.d(TAG,item.bigImg);
        // 使用 Glide 加载图片
        Glide.with(holder.itemView.getContext())
                .load(item.bigImg)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it stays correct after items move;
            // NO_POSITION, meaning the holder is no longer bound, is ignored.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos, albumList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }

    private int dp2px(float dp) {
        // Uses the system display density and truncates; 2 dp at density 2.625 is 5.25, giving 5
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

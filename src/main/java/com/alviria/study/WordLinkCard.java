/*
 * Builds and holds one tile of the word-matching board: a CardView with one TextView that shows
 * either the English name or the Chinese text of its WordBean, as chosen by engShow. Its grid row
 * and column come from the position passed in and the activity's column and row counts, and
 * WordLinkActivity's path checks read them directly. Taps are forwarded to the activity's
 * onCardClick, which then drives select, deselect, setMatched and setValue; these change only this
 * tile's look and flags.
 */
package com.alviria.study;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alviria.study.bean.WordBean;
import com.alviria.study.utils.Logger;

import java.io.Serializable;

public class WordLinkCard implements Serializable, Cloneable {

    static String TAG = "WordLinkCard";

    private static final long serialVersionUID = 1L;

    public WordBean value; // 卡片对应的单词

    public CardView cardView;
    public TextView backText;

    public WordLinkActivity activity;

    /**
     * Index in the dealt list, which is also this card's child index in the GridLayout.
     */
    public int position;

    // 计算
    public int row ;
    public int col ;

    public boolean empty ;     // 初始与 boundary 相同
    public boolean boundary ;  // 当前位置是否在边缘
    public boolean matched = false;

    // 选中状态及恢复用的阴影和背景颜色
    public boolean selected = false;
    public int originalElevation ;
    public int originalBackgroundColor ;

    /**
     * The activity's gridColumns and gridRows must already be set, because row, col and the edge
     * flags are derived from them; position 7 with 3 columns gives row 2, column 1.
     */
    public WordLinkCard(WordLinkActivity activity, WordBean value, int position) {

        this.value = value;
        this.position = position;
        this.activity = activity;
        this.row = position / activity.gridColumns;
        this.col = position % activity.gridColumns;

        // A cell is on the edge when it is in the first or last row or column; with 3 columns and
        // 14 rows, only column 1 of rows 1 to 12 is not.
        if( this.row==0 || this.row==activity.gridRows-1 || this.col==0 || this.col==activity.gridColumns-1){
            this.empty = true;
            this.boundary = true;
        }
        else{
            this.empty = false;
            this.boundary = false;
        }

        this.matched = false;
        this.selected = false;

        init_view();
    }

    /**
     * Used when the board is reshuffled: the background goes back to the accent color and is
     * stored as the restore color, so a later deselect shows that same color.
     */
    public void setValue(WordBean value){
        this.value = value;

        int targetColor = this.activity.getResources().getColor(R.color.textAccent);
        cardView.setCardBackgroundColor(targetColor); // 设置新的彩色背景颜色
        originalBackgroundColor = targetColor;

        if(this.value.engShow){
            backText.setText(this.value.name);
        }
        else{
            backText.setText(this.value.chinese);
        }
    }

    void init_view(){

        // 创建CardView
        cardView = new CardView(this.activity);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = 0; // 使用列权重，宽度由权重决定
        params.height = 80; // 高度设置为80像素
        params.setGravity(Gravity.CENTER);
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f); // 权重为1
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.setMargins(8, 8, 8, 8); // 外边距
        cardView.setLayoutParams(params);
        cardView.setCardElevation(4f);
        cardView.setRadius(12f);

        int originalColor = R.color.textAccent;
        cardView.setCardBackgroundColor(this.activity.getResources().getColor(originalColor, null)); // 设置彩色背景颜色

        // Read back after the elevation is set to 4f, so deselect restores an elevation of 4.
        originalElevation = (int) cardView.getCardElevation();
        originalBackgroundColor = this.activity.getResources().getColor(originalColor, null);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 宽度设置为匹配父容器
                ViewGroup.LayoutParams.WRAP_CONTENT  // 高度设置为包裹内容
        );

        backText = new TextView(this.activity);
        if(value.engShow){
            backText.setText(value.name);
        }
        else{
            backText.setText(value.chinese);
        }
        backText.setPadding(5, 5, 5, 5);
        backText.setTextSize(12);
        backText.setTextColor(this.activity.getResources().getColor(R.color.colorWhite, null));
        backText.setGravity(Gravity.CENTER);
        backText.setLayoutParams(layoutParams);
        cardView.addView(backText);

        // 设置点击监听器
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordLinkCard.this.activity.onCardClick(WordLinkCard.this);
            }
        });
    }

    /**
     * 获取卡片在网格中的位置索引
     * @return 卡片位置索引
     */
    public int getPosition() {
        return position;
    }

    /**
     * 检查卡片是否已经配对
     * @return true 如果卡片已配对，否则为 false
     */
    public boolean isMatched() {
        return matched;
    }

    /**
     * 设置卡片的配对状态
     * @param matched 配对状态
     */
    public void setMatched(boolean matched) {
        this.matched = matched;
        if (matched) {
            cardView.setVisibility(View.INVISIBLE); // 隐藏配对成功的卡片
            cardView.setClickable(false); // 禁用点击
        }
    }

    /**
     * 检查卡片是否被选中
     * @return true 如果卡片被选中，否则为 false
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * 选中卡片，更新背景颜色和增加阴影效果
     */
    public void select() {
        selected = true;
        cardView.setCardElevation(8f); // 增加阴影效果
        cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.colorBlue, null)); // 更改为选中颜色
    }

    /**
     * 取消选中卡片，恢复背景颜色和阴影效果
     */
    public void deselect() {
        selected = false;
        cardView.setCardElevation(originalElevation); // 恢复原始阴影
        cardView.setCardBackgroundColor(originalBackgroundColor); // 恢复原始背景颜色
    }

    /**
     * 获取卡片内的单词信息
     * @return 单词信息
     */
    public WordBean getValue() {
        return value;
    }

    public CardView getCardView() {
        return cardView;
    }

    // 浅拷贝
    @Override
    public WordLinkCard clone(){
        WordLinkCard o = null;
        try{
            o = (WordLinkCard)super.clone();//传递对象为Object类型，需要强制类型转换
        }catch(CloneNotSupportedException e){
            Logger.d(TAG, e.getMessage());
        }
        return o;
    }
}

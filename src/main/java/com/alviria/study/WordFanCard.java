/*
 * One tile of the matching grid. It builds a CardView whose TextView shows either the word's
 * English name or its Chinese meaning, chosen by the WordBean's engShow flag, and passes taps on
 * to WordFanActivity.onCardClick. The activity drives the tile's state: select and deselect switch
 * between a highlight and the saved original elevation and colour, and setMatched(true) hides the
 * tile. row and col come from the grid index.
 */
package com.alviria.study;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alviria.study.bean.WordBean;

import java.io.Serializable;

public class WordFanCard implements Serializable {
    private static final long serialVersionUID = 1L;
    public CardView cardView;
    public TextView backText;
    public WordBean value;
    public boolean isFlipped = false;
    public boolean isMatched = false;
    public boolean isSelected = false;
    public int[] cardColors = {
            R.color.colorCard1,
            R.color.colorCard2,
            R.color.colorCard3,
            R.color.colorCard4,
            R.color.colorCard5,
            R.color.colorCard6,
            R.color.colorCard7,
            R.color.colorCard8,
            R.color.colorCard9,
    };



     WordFanActivity activity;

    // Original values for highlighting
    public int originalElevation;
    /**
     * Saved in init_card_view so that deselect can restore the card's normal look.
     */
    public int originalBackgroundColor;
    public int row;
    public int col;

    public WordFanCard(WordFanActivity context, WordBean value,int index) {

        this.value = value;
        this.activity=context;
        // Index 7 with 3 columns gives row 2 and column 1.
        row=index/activity.gridColumns;// 行号
        col=index%activity.gridColumns;// 列号

        init_card_view();
    }
    void init_card_view(){
        // 创建 CardView
        cardView = new CardView(activity);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // A width of 0 with column weight 1 lets GridLayout split the width equally among the
        // columns.
        params.width = 0; // 宽度将通过权重设置
        params.height = 80; // 设置固定高度
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.setMargins(8, 8, 8, 8);
        cardView.setLayoutParams(params);
        cardView.setCardElevation(4);
        cardView.setRadius(12);
        cardView.setCardBackgroundColor( activity.getResources().getColor(R.color.textAccent, null));
        // deselect restores this elevation and the colour below after a highlight.
        originalElevation = (int) cardView.getCardElevation();
        originalBackgroundColor = activity.getResources().getColor(R.color.textAccent,null);

        // 创建 TextView 显示卡片文字
        ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backText = new TextView(activity);
        // engShow true shows the English name, and false shows the Chinese meaning.
        if (value.engShow){
            backText.setText(value.name);
        }else {
            backText.setText(value.chinese);
        }

        backText.setTextSize(12);
        backText.setPadding(8,8,8,8);
        backText.setTextColor(activity.getResources().getColor(R.color.colorWhite, null));
        backText.setGravity(Gravity.CENTER);
        backText.setLayoutParams(textParams);

        cardView.addView( backText);

        // 设置点击监听器
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onCardClick(WordFanCard.this);
            }
        });


    }
    public boolean isMatched() {
        return isMatched;
    }

    /**
     * setMatched(false) changes only the flag; the view's visibility and clickability stay as they
     * were.
     */
    public void setMatched(boolean matched) {
        this.isMatched = matched;
        if (matched) {
            // INVISIBLE, unlike GONE, keeps the tile's space, so the remaining cards do not shift
            // in the grid.
            cardView.setVisibility(View.INVISIBLE); // 隐藏已匹配的卡片
            cardView.setClickable(false);
        }
    }

    public void flip() {
  }
    public WordBean getValue() {
        return value;
    }

    public CardView getCardView() {
        return cardView;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Raises the elevation to 8 and uses the platform light blue; deselect undoes both.
     */
    public void select() {
        isSelected = true;
        // Highlight the selected card
        cardView.setCardElevation(8); // Increase elevation for highlight effect
        cardView.setCardBackgroundColor( activity.getResources().getColor(android.R.color.holo_blue_light, null)); // Change background color
    }

    public void deselect() {
        isSelected = false;
        // Reset the card to its original appearance
        cardView.setCardElevation(originalElevation); // Reset to original elevation
        cardView.setCardBackgroundColor(originalBackgroundColor); // Reset to original background color
    }
}

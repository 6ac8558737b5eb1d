/*
 * Shows a dialog with a title, a message, an image and two buttons, and reports which button was
 * pressed. Each constructor stores the listener, context and orientation before calling init,
 * which inflates the layout, wires both buttons to this class and sizes the window. A button press
 * calls the listener with 0 for cancel or 1 for confirm, then dismisses the dialog. The setters
 * write straight into the views that init has already found.
 */
package com.alviria.study.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.utils.StringUtils;

public class AlviriaDialogCenter extends Dialog implements View.OnClickListener {
    TextView textView_title;
    TextView textView_message;
    Button button_cancel;
    Button button_confirm;
    ImageView imageView;
    WindowManager.LayoutParams windowlayoutParams;
    Window window;
    /**
     * Kept only so init can measure the screen width when sizing the window.
     */
    Context context;
    //数据

    DialogCenterOnclickListenter listenter;
    String title;
    String message;
    String btnTextLeft;
    String btnTextRight;

    //横竖屏
    int orientation = 0;

    public AlviriaDialogCenter(Context context, DialogCenterOnclickListenter listenter) {
        super(context, R.style.AlviriaDialog);
        this.listenter = listenter;
        this.context = context;
        init();

    }

    /**
     * The orientation is stored before init runs, because init reads it to choose the window
     * width.
     */
    public AlviriaDialogCenter(Context context, DialogCenterOnclickListenter listenter, int scrOrientation) {
        super(context, R.style.AlviriaDialog);
        this.listenter = listenter;
        this.context = context;
        this.orientation = scrOrientation;
        init();
    }

    void init() {
        setContentView(R.layout.center_dialog_layout);
        textView_title = (TextView) findViewById(R.id.center_dialog_title);
        textView_message = (TextView) findViewById(R.id.center_dialog_message);
        button_cancel = (Button) findViewById(R.id.center_dialog_cancel_btn);
        button_confirm = (Button) findViewById(R.id.center_dialog_confirm_btn);
        button_cancel.setOnClickListener(this);
        button_confirm.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.center_dialog_img);

        // With orientation 0 and a screen width of 1080, the window is 980 wide; otherwise it is
        // 1080 / 1.5 = 720. The height wraps the content.
        window = getWindow();
        windowlayoutParams = window.getAttributes();
        if (orientation == 0) {
            windowlayoutParams.width = StringUtils.GetScreenWidth(context) - 100;
        } else {
            windowlayoutParams.width = (int) (StringUtils.GetScreenWidth(context) / 1.5);
        }
        windowlayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowlayoutParams.alpha = 1.0f;
        window.setAttributes(windowlayoutParams);
        // Lets a tap outside the dialog close it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismiss. Clicks from any other view id do nothing.
        switch (view.getId()) {
            case R.id.center_dialog_cancel_btn:
                listenter.onClick(0);
                this.dismiss();
                break;
            case R.id.center_dialog_confirm_btn:
                listenter.onClick(1);
                this.dismiss();
                break;
        }
    }

    public interface DialogCenterOnclickListenter {
        public void onClick(int position);

    }

    /**
     * The getters read the text back from the views, not from the stored fields.
     */
    public String getMessage() {
        return textView_message.getText().toString();
    }

    public void setMessage(String message) {
        this.message = message;
        textView_message.setText(message);
    }

    public String getTitle() {
        return textView_title.getText().toString();
    }

    public void setTitle(String title) {
        this.title = title;
        textView_title.setText(title);
    }

    public String getBtnTextLeft() {
        return button_cancel.getText().toString();
    }

    public void setBtnTextLeft(String btnTextLeft) {
        this.btnTextLeft = btnTextLeft;
        button_cancel.setText(btnTextLeft);
    }

    public String getBtnTextRight() {
        return button_confirm.getText().toString();
    }

    public void setBtnTextRight(String btnTextRight) {
        this.btnTextRight = btnTextRight;
        button_confirm.setText(btnTextRight);
    }

    /**
     * GONE also removes the image from the layout, so the text moves up into its space.
     */
    public void setIsVisabelImg(boolean isVisable) {
        if (isVisable == true) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);

        }

    }
}

/*
 * Wraps a layout inflated from the id that subclasses return from getLayoutId, and tags the root
 * view with this wrapper so that containers can recover it. Subclasses supply the show and hide
 * callbacks. The BaseActivity constructor also locks the activity to portrait and keeps the
 * activity for starting settings screens.
 */
package com.alviria.study.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.alviria.study.BaseActivity;

public abstract class BaseView {
    protected BaseActivity context;

    private View view;
    
    public int DataSizePerPage=10;

    public BaseView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // getLayoutId runs inside the superclass constructor, before subclass fields are set, so
        // it must not depend on those fields.
        view = inflater.inflate(getLayoutId(), null);
        // ViewContainer casts this tag back to BaseView when it shows or hides the view.
        view.setTag(this);
    }

    public BaseView(BaseActivity context) {
        this.context = context;
        this.context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(getLayoutId(), null);
        view.setTag(this);
    }

    public abstract void OnViewShow();

    public abstract void OnViewHide();

    public void refresh() {

    }

    public abstract int getLayoutId();

    public View findViewById(int id) {
        if (view == null) {
            return null;
        } else {
            return view.findViewById(id);
        }
    }

    /**
     * Each call builds a new listener that opens the system wireless settings screen through the
     * stored activity.
     */
    public OnClickListener netClick() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                context.startActivity(intent);
            }
        };
    }
    
    public View getView() {
		return view;
	}
    
    /**
     * Returns true for null or zero-length strings, so whitespace-only text counts as not blank.
     */
    public boolean isblank(String str){
    	if(str == null || "".equals(str)) return true;
    	else return false;
    }
}

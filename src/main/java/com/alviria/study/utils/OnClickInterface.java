/*
 * Click callback with no arguments, unlike View.OnClickListener, which receives the view.
 */
package com.alviria.study.utils;

public interface OnClickInterface {
    void onClick();
}

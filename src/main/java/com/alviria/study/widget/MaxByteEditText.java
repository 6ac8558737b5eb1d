/*
 * Caps the text by a weighted character count. One InputFilter, installed at construction,
 * computes the room left after the edit and truncates the inserted text to fit. UTF-16 units below
 * 0x80 weigh 1 and all others weigh 2.
 */
package com.alviria.study.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 按字节数限制长度的输入框：中文等非 ASCII 字符算 2 个字节，ASCII 字符算 1 个字节，
 * 超出 MAX_BYTE 的输入被截掉。默认 600 字节，即 300 个汉字，与发帖内容的 300 字上限一致。
 */
public class MaxByteEditText extends AppCompatEditText {
    static final int MAX_BYTE = 600;

    private int mMaxByte = MAX_BYTE;

    public MaxByteEditText(Context context) {
        super(context);
        init();
    }

    public MaxByteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new MaxByteFilter()});
    }

    /**
     * 一个字符占的字节数
     */
    static int byteCount(char c) {
        return c < 0x80 ? 1 : 2;
    }

    static int byteCount(CharSequence s, int start, int end) {
        int count = 0;
        for (int i = start; i < end; i++) {
            count += byteCount(s.charAt(i));
        }
        return count;
    }

    class MaxByteFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 保留下来的原有内容占的字节数
            int kept = byteCount(dest, 0, dest.length()) - byteCount(dest, dstart, dend);
            int left = mMaxByte - kept;
            if (left <= 0) {
                return "";
            }
            int i = start;
            // The filter accepts characters in order until the next one would overflow. Returning
            // null keeps the source unchanged, and an empty string rejects it.
            while (i < end && left - byteCount(source.charAt(i)) >= 0) {
                left -= byteCount(source.charAt(i));
                i++;
            }
            if (i == end) {
                // 全部放得下，不改动
                return null;
            }
            // 不把代理对拆成两半
            if (i > start && Character.isHighSurrogate(source.charAt(i - 1))) {
                i--;
            }
            return source.subSequence(start, i);
        }
    }
}

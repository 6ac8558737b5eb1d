// Stand-in for Matisse (not served here): a rule that turns away chosen files of some types, e.g. too small or too large.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

import com.zhihu.matisse.MimeType;

import java.util.Set;

public abstract class Filter {

    /** 1024, for sizes written as 5 * K * K bytes. */
    public static final int K = 1024;

    /** The types this rule looks at; files of other types always pass. */
    protected abstract Set<MimeType> constraintTypes();

    /**
     * Checks one chosen file.
     *
     * @return why the file is turned away, or null when it may be used
     */
    public abstract String filter(Context context, Uri uri);

    /** True when the file's type is one of {@link #constraintTypes()}. */
    protected boolean needFiltering(Context context, Uri uri) {
        String mimeType;
        try {
            mimeType = context.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // No provider answers for this Uri: go by the name alone.
            mimeType = null;
        }
        String name = uri.getLastPathSegment();
        for (MimeType type : constraintTypes()) {
            if (type.checkType(mimeType, name)) {
                return true;
            }
        }
        return false;
    }
}

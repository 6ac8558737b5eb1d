// Stand-in for Matisse (not served here): the builder that describes one image selection and starts the system picker for it.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The system picker draws its own grid, so the look settings (countable, capture, grid size,
 * orientation, thumbnail scale, image engine, original size, toolbar) are only kept here.
 * The types go to the picker; maxSelectable and the filters are applied by
 * {@link Matisse#obtainResult} to what comes back.
 */
public final class SelectionCreator {

    /** The selection last started, read back when its result arrives. */
    static SelectionCreator sLastSelection;

    private final Matisse mMatisse;
    final Set<MimeType> mimeTypes;
    final boolean mediaTypeExclusive;
    final List<Filter> filters = new ArrayList<Filter>();
    int maxSelectable = 1;
    boolean countable;
    boolean capture;
    int gridExpectedSize;
    int orientation;
    float thumbnailScale = 0.5f;
    ImageEngine imageEngine;
    boolean showSingleMediaType;
    boolean originalEnable;
    int originalMaxSize;
    boolean autoHideToolbar;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mMatisse = matisse;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null");
        }
        filters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        originalEnable = enable;
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        originalMaxSize = size;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        autoHideToolbar = enable;
        return this;
    }

    /**
     * Opens the system picker (ACTION_GET_CONTENT, image types, several at once when more than
     * one may be chosen). The result comes to the activity's or fragment's onActivityResult.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType t : mimeTypes) {
                types[i++] = t.toString();
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        sLastSelection = this;
        mMatisse.startForResult(intent, requestCode);
    }
}

// Stand-in for Matisse (not served here): the image types a selection may be limited to.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mMimeTypeName;
    private final String[] mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /**
     * True when a file is of this type: by its MIME type when one is known, otherwise by the
     * extension of its name. Either may be null.
     */
    public boolean checkType(String mimeType, String fileName) {
        if (mimeType != null && !mimeType.isEmpty()) {
            return mMimeTypeName.equalsIgnoreCase(mimeType)
                    || (this == BMP && "image/bmp".equalsIgnoreCase(mimeType));
        }
        if (fileName == null) {
            return false;
        }
        String name = fileName.toLowerCase(Locale.US);
        for (String ext : mExtensions) {
            if (name.endsWith("." + ext)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}

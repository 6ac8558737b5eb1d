// Stand-in for Matisse (not served here): opens the system image picker for a result and reads the chosen images back as Uris and as readable file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    private static final String TAG = "Matisse";

    /** Set by from(..): the result calls have no context of their own to read content Uris with. */
    private static Context sAppContext;

    /** The last result read, so obtainResult and obtainPathResult agree on one Intent. */
    private static Intent sLastData;
    private static List<Uri> sLastUris;

    private final Activity mActivity;
    private final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        Context context = activity != null ? activity : fragment.requireContext();
        sAppContext = context.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Context getContext() {
        return mActivity != null ? mActivity : mFragment.getContext();
    }

    void startForResult(Intent intent, int requestCode) {
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            mFragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The chosen images, as the picker gives them: several in getClipData(), one in getData().
     * Files a filter of the last selection turns away are dropped (with a toast saying why), and
     * no more than its maxSelectable are kept. Never null.
     */
    public static List<Uri> obtainResult(Intent data) {
        if (data == null) {
            return new ArrayList<Uri>();
        }
        if (data == sLastData) {
            return new ArrayList<Uri>(sLastUris);
        }
        List<Uri> picked = new ArrayList<Uri>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !picked.contains(uri)) {
                    picked.add(uri);
                }
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }

        SelectionCreator spec = SelectionCreator.sLastSelection;
        List<Uri> result = new ArrayList<Uri>();
        for (Uri uri : picked) {
            if (spec != null && spec.maxSelectable > 0 && result.size() >= spec.maxSelectable) {
                Log.d(TAG, "over maxSelectable " + spec.maxSelectable + ", dropped " + uri);
                continue;
            }
            String cause = spec == null || sAppContext == null ? null : checkFilters(spec.filters, uri);
            if (cause != null) {
                Log.d(TAG, "filtered " + uri + ": " + cause);
                Toast.makeText(sAppContext, cause, Toast.LENGTH_SHORT).show();
                continue;
            }
            result.add(uri);
        }
        sLastData = data;
        sLastUris = result;
        return new ArrayList<Uri>(result);
    }

    private static String checkFilters(List<Filter> filters, Uri uri) {
        for (Filter f : filters) {
            String cause = f.filter(sAppContext, uri);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    /**
     * A readable file path for each Uri of {@link #obtainResult}, in the same order: a file Uri's
     * own path, a content Uri's MediaStore file when it can be read, otherwise a copy of its
     * content in the app's cache dir. An entry is null when the image cannot be read.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = obtainResult(data);
        List<String> paths = new ArrayList<String>();
        for (int i = 0; i < uris.size(); i++) {
            paths.add(toPath(uris.get(i), i));
        }
        return paths;
    }

    private static String toPath(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sAppContext == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        String dataPath = queryString(resolver, uri, MediaStore.MediaColumns.DATA);
        if (dataPath != null && new File(dataPath).canRead()) {
            return dataPath;
        }
        String name = queryString(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            name = "image";
        }
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.indexOf('.') < 0) {
            name = name + extensionOf(typeOf(resolver, uri));
        }
        File dir = new File(sAppContext.getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "_" + name);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "copy " + uri + " failed", e);
            out.delete();
            return null;
        }
        return out.getAbsolutePath();
    }

    private static String queryString(ContentResolver resolver, Uri uri, String column) {
        try (Cursor c = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int idx = c.getColumnIndex(column);
                if (idx >= 0 && !c.isNull(idx)) {
                    return c.getString(idx);
                }
            }
        } catch (RuntimeException e) {
            // The provider has no such column or refuses the query.
        }
        return null;
    }

    private static String typeOf(ContentResolver resolver, Uri uri) {
        try {
            return resolver.getType(uri);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String extensionOf(String mimeType) {
        if (mimeType != null) {
            for (MimeType type : MimeType.values()) {
                if (type.checkType(mimeType, null)) {
                    return "." + (type == MimeType.JPEG ? "jpg" : type.name().toLowerCase(java.util.Locale.US));
                }
            }
        }
        return ".jpg";
    }
}

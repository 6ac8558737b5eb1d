/*
 * Binds the forum list layout, whose only required child is a PullToRefreshListView under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which finds the child, casts
 * the root and builds the binding. If the child is absent, bind throws a NullPointerException
 * naming its ID.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.R;

public final class ActivityForumLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshListView forumListview;

    private ActivityForumLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView forumListview) {
        this.rootView = rootView;
        this.forumListview = forumListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced off here and done in the next step, so the parent only shapes the
        // root's layout params; attaching with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_forum_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumLayoutBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, it is reported by its ID.
        int id;
        // With a single lookup, breaking out of this block always means the forum list view was
        // not found.
        missingId: {
            id = R.id.forum_listview;
            PullToRefreshListView forumListview = ViewBindings.findChildViewById(rootView, id);
            if (forumListview == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityForumLayoutBinding((LinearLayout) rootView, forumListview);
        }
        // Looks up the resource name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

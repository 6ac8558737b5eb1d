/*
 * Binds the child views of the forum detail list-item layout to typed fields. The inflate
 * overloads create the tree and pass it to bind. bind looks up each child in turn, casts the root
 * to LinearLayout and calls the private constructor. If a child is absent, no binding is returned;
 * bind throws a NullPointerException naming the first ID it could not find.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;
import com.alviria.study.widget.WebImageView;

/**
 * Holds one inflated list item; every field is final and is set once, by bind through the
 * constructor.
 */
public final class ActivityForumDetailListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final RecyclerView bbsCommentAlbumRv;

    @NonNull
    public final TextView bbsCommentContent;

    @NonNull
    public final WebImageView bbsCommentCoverUserPhoto;

    @NonNull
    public final TextView bbsCommentDate;

    @NonNull
    public final TextView bbsCommentName;

    /**
     * Takes views that bind has already checked, so it does no null checks of its own.
     */
    private ActivityForumDetailListItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout avatarLayout, @NonNull RecyclerView bbsCommentAlbumRv,
            @NonNull TextView bbsCommentContent, @NonNull WebImageView bbsCommentCoverUserPhoto,
            @NonNull TextView bbsCommentDate, @NonNull TextView bbsCommentName) {
        this.rootView = rootView;
        this.avatarLayout = avatarLayout;
        this.bbsCommentAlbumRv = bbsCommentAlbumRv;
        this.bbsCommentContent = bbsCommentContent;
        this.bbsCommentCoverUserPhoto = bbsCommentCoverUserPhoto;
        this.bbsCommentDate = bbsCommentDate;
        this.bbsCommentName = bbsCommentName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForumDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while forcing attach to false lets the inflater build fitting layout
        // params without adding the view yet.
        View root = inflater.inflate(R.layout.activity_forum_detail_list_item, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException, so callers
        // who attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumDetailListItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its ID.
        int id;
        // Each break leaves this labeled block with id set to the lookup that failed; the code
        // after the block runs only in that case.
        missingId: {
            id = R.id.avatar_layout;
            RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.bbs_comment_album_rv;
            RecyclerView bbsCommentAlbumRv = ViewBindings.findChildViewById(rootView, id);
            if (bbsCommentAlbumRv == null) {
                break missingId;
            }

            id = R.id.bbs_comment_content;
            TextView bbsCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (bbsCommentContent == null) {
                break missingId;
            }

            id = R.id.bbs_comment_cover_user_photo;
            // The lookup's generic return type is taken from this variable, so a view with this ID
            // of another class throws ClassCastException instead of yielding null.
            WebImageView bbsCommentCoverUserPhoto = ViewBindings.findChildViewById(rootView, id);
            if (bbsCommentCoverUserPhoto == null) {
                break missingId;
            }

            id = R.id.bbs_comment_date;
            TextView bbsCommentDate = ViewBindings.findChildViewById(rootView, id);
            if (bbsCommentDate == null) {
                break missingId;
            }

            id = R.id.bbs_comment_name;
            TextView bbsCommentName = ViewBindings.findChildViewById(rootView, id);
            if (bbsCommentName == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new ActivityForumDetailListItemBinding((LinearLayout) rootView, avatarLayout,
                    bbsCommentAlbumRv, bbsCommentContent, bbsCommentCoverUserPhoto, bbsCommentDate,
                    bbsCommentName);
        }
        // Resolves the failed numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the forum post-editing layout, whose root is a RelativeLayout, to typed
 * fields. inflate builds the view tree from the layout resource, optionally attaches it to a
 * parent, and then hands it to bind. bind checks the eight children in a fixed order, stops at the
 * first one that is absent, and otherwise passes them all with the cast root to the private
 * constructor. The fields are final, so one binding instance always refers to the same views for
 * its lifetime.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

/**
 * One instance per inflated tree; callers reach the children through the public fields and the
 * root through getRoot.
 */
public final class ActivityForumItemPubBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etForumItemPubContent;

    @NonNull
    public final EditText etForumItemPubTitle;

    @NonNull
    public final GridView forumItemEditAlbumGrid;

    @NonNull
    public final ImageButton forumItemEditCamera;

    @NonNull
    public final LinearLayout llForumPubClearWords;

    @NonNull
    public final ImageView reBg;

    @NonNull
    public final ImageView reIcon;

    @NonNull
    public final TextView tvForumItemPubNumberWords;

    /**
     * Reached only from bind once every child is known to be non-null.
     */
    private ActivityForumItemPubBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etForumItemPubContent, @NonNull EditText etForumItemPubTitle,
            @NonNull GridView forumItemEditAlbumGrid, @NonNull ImageButton forumItemEditCamera,
            @NonNull LinearLayout llForumPubClearWords, @NonNull ImageView reBg,
            @NonNull ImageView reIcon, @NonNull TextView tvForumItemPubNumberWords) {
        this.rootView = rootView;
        this.etForumItemPubContent = etForumItemPubContent;
        this.etForumItemPubTitle = etForumItemPubTitle;
        this.forumItemEditAlbumGrid = forumItemEditAlbumGrid;
        this.forumItemEditCamera = forumItemEditCamera;
        this.llForumPubClearWords = llForumPubClearWords;
        this.reBg = reBg;
        this.reIcon = reIcon;
        this.tvForumItemPubNumberWords = tvForumItemPubNumberWords;
    }

    /**
     * Narrows the return type to RelativeLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForumItemPubBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent nothing is attached and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumItemPubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the inflater never attaches; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_forum_item_pub, parent, false);
        // The attaching is done here by hand instead, and it needs a non-null parent or addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumItemPubBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so the code after the block can report it.
        missingId: {
            // Order decides what is reported: if both the content and title fields were absent,
            // the content ID is named, because it is checked first and the search stops there.
            id = R.id.et_forum_item_pub_content;
            EditText etForumItemPubContent = ViewBindings.findChildViewById(rootView, id);
            if (etForumItemPubContent == null) {
                break missingId;
            }

            id = R.id.et_forum_item_pub_title;
            EditText etForumItemPubTitle = ViewBindings.findChildViewById(rootView, id);
            if (etForumItemPubTitle == null) {
                break missingId;
            }

            id = R.id.forum_item_edit_album_grid;
            GridView forumItemEditAlbumGrid = ViewBindings.findChildViewById(rootView, id);
            if (forumItemEditAlbumGrid == null) {
                break missingId;
            }

            id = R.id.forum_item_edit_camera;
            ImageButton forumItemEditCamera = ViewBindings.findChildViewById(rootView, id);
            if (forumItemEditCamera == null) {
                break missingId;
            }

            id = R.id.ll_forum_pub_clear_words;
            LinearLayout llForumPubClearWords = ViewBindings.findChildViewById(rootView, id);
            if (llForumPubClearWords == null) {
                break missingId;
            }

            id = R.id.re_bg;
            ImageView reBg = ViewBindings.findChildViewById(rootView, id);
            if (reBg == null) {
                break missingId;
            }

            id = R.id.re_icon;
            ImageView reIcon = ViewBindings.findChildViewById(rootView, id);
            if (reIcon == null) {
                break missingId;
            }

            id = R.id.tv_forum_item_pub_number_words;
            TextView tvForumItemPubNumberWords = ViewBindings.findChildViewById(rootView, id);
            if (tvForumItemPubNumberWords == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all eight
            // lookups have passed.
            return new ActivityForumItemPubBinding((RelativeLayout) rootView, etForumItemPubContent,
                    etForumItemPubTitle, forumItemEditAlbumGrid, forumItemEditCamera,
                    llForumPubClearWords, reBg, reIcon, tvForumItemPubNumberWords);
        }
        // Converts the numeric ID into its full resource name so the exception says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

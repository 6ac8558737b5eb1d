/*
 * Binds the ten child views of one forum list row to typed fields under a LinearLayout root.
 * inflate builds the row from the layout resource, optionally attaches it to a parent, and passes
 * it to bind. bind looks up every child in a fixed order, stops at the first that is absent, and
 * otherwise casts the root and calls the private constructor. A failed bind throws a
 * NullPointerException that names the missing resource, so no binding with a null field can be
 * returned.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

/**
 * Each instance belongs to one inflated row; all its fields are final and are set only by the
 * constructor.
 */
public final class ActivityForumListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bbsItemCommentImg;

    @NonNull
    public final TextView bbsItemCommentText;

    @NonNull
    public final TextView bbsItemContent;

    @NonNull
    public final TextView bbsItemDate;

    @NonNull
    public final TextView bbsItemName;

    @NonNull
    public final ImageView bbsItemPraiseImg;

    @NonNull
    public final TextView bbsItemPraiseText;

    @NonNull
    public final TextView bbsItemType;

    @NonNull
    public final ImageView bbsItemUserface;

    @NonNull
    public final GridView forumItemAlbumGrid;

    /**
     * Called only by bind after every lookup has succeeded, so no argument here is null.
     */
    private ActivityForumListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bbsItemCommentImg, @NonNull TextView bbsItemCommentText,
            @NonNull TextView bbsItemContent, @NonNull TextView bbsItemDate,
            @NonNull TextView bbsItemName, @NonNull ImageView bbsItemPraiseImg,
            @NonNull TextView bbsItemPraiseText, @NonNull TextView bbsItemType,
            @NonNull ImageView bbsItemUserface, @NonNull GridView forumItemAlbumGrid) {
        this.rootView = rootView;
        this.bbsItemCommentImg = bbsItemCommentImg;
        this.bbsItemCommentText = bbsItemCommentText;
        this.bbsItemContent = bbsItemContent;
        this.bbsItemDate = bbsItemDate;
        this.bbsItemName = bbsItemName;
        this.bbsItemPraiseImg = bbsItemPraiseImg;
        this.bbsItemPraiseText = bbsItemPraiseText;
        this.bbsItemType = bbsItemType;
        this.bbsItemUserface = bbsItemUserface;
        this.forumItemAlbumGrid = forumItemAlbumGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach; the parent is passed only so the root can get
        // matching layout params.
        View root = inflater.inflate(R.layout.activity_forum_list_item, parent, false);
        // When attaching is asked for, the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumListItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this labeled block with id left at the ID just tried; the
        // lines after the block run only then.
        missingId: {
            // Lookups run in this order, so if for example both the comment image and the date
            // were absent, the comment image ID is the one reported.
            id = R.id.bbs_item_comment_img;
            ImageView bbsItemCommentImg = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemCommentImg == null) {
                break missingId;
            }

            id = R.id.bbs_item_comment_text;
            TextView bbsItemCommentText = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemCommentText == null) {
                break missingId;
            }

            id = R.id.bbs_item_content;
            TextView bbsItemContent = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemContent == null) {
                break missingId;
            }

            id = R.id.bbs_item_date;
            TextView bbsItemDate = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemDate == null) {
                break missingId;
            }

            id = R.id.bbs_item_name;
            TextView bbsItemName = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemName == null) {
                break missingId;
            }

            id = R.id.bbs_item_praise_img;
            ImageView bbsItemPraiseImg = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemPraiseImg == null) {
                break missingId;
            }

            id = R.id.bbs_item_praise_text;
            TextView bbsItemPraiseText = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemPraiseText == null) {
                break missingId;
            }

            id = R.id.bbs_item_type;
            TextView bbsItemType = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemType == null) {
                break missingId;
            }

            id = R.id.bbs_item_userface;
            ImageView bbsItemUserface = ViewBindings.findChildViewById(rootView, id);
            if (bbsItemUserface == null) {
                break missingId;
            }

            id = R.id.forum_item_album_grid;
            GridView forumItemAlbumGrid = ViewBindings.findChildViewById(rootView, id);
            if (forumItemAlbumGrid == null) {
                break missingId;
            }

            // All ten children are known here; a root that is not a LinearLayout still throws
            // ClassCastException at this cast.
            return new ActivityForumListItemBinding((LinearLayout) rootView, bbsItemCommentImg,
                    bbsItemCommentText, bbsItemContent, bbsItemDate, bbsItemName, bbsItemPraiseImg,
                    bbsItemPraiseText, bbsItemType, bbsItemUserface, forumItemAlbumGrid);
        }
        // Resolves the numeric ID to its full resource name so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

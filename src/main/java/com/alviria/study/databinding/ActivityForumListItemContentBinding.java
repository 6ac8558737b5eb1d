/*
 * Binds the twelve child views of the forum list-item content layout to typed fields under a
 * LinearLayout root. inflate creates the tree, attaches it to a parent only when asked, and hands
 * it to bind. bind looks up each child in a fixed order, stopping at the first missing one, and
 * otherwise casts the root and calls the private constructor. A failed lookup ends in a
 * NullPointerException that names the missing resource, so every field of a returned binding is
 * non-null.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;
import com.alviria.study.widget.WebImageView;

/**
 * One instance per inflated content row; its fields are final and are assigned once, in the
 * constructor.
 */
public final class ActivityForumListItemContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same ID name is also looked up by the detail list-item binding; each binding searches
     * only its own tree, so the two never clash.
     */
    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final ImageView bbsListCommentImg;

    @NonNull
    public final TextView bbsListCommentText;

    @NonNull
    public final TextView bbsListContent;

    @NonNull
    public final RelativeLayout bbsListCountLabel;

    @NonNull
    public final TextView bbsListDate;

    @NonNull
    public final TextView bbsListName;

    @NonNull
    public final ImageView bbsListPraiseImg;

    @NonNull
    public final RelativeLayout bbsListPraiseLabel;

    @NonNull
    public final TextView bbsListPraiseText;

    @NonNull
    public final TextView bbsListTitle;

    /**
     * A WebImageView from the app's widget package; bind assigns it through the lookup's generic
     * type, so a view of another class under this ID fails with ClassCastException.
     */
    @NonNull
    public final WebImageView bbsListUserface;

    /**
     * Only bind calls this, once all twelve lookups have returned non-null views.
     */
    private ActivityForumListItemContentBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout avatarLayout, @NonNull ImageView bbsListCommentImg,
            @NonNull TextView bbsListCommentText, @NonNull TextView bbsListContent,
            @NonNull RelativeLayout bbsListCountLabel, @NonNull TextView bbsListDate,
            @NonNull TextView bbsListName, @NonNull ImageView bbsListPraiseImg,
            @NonNull RelativeLayout bbsListPraiseLabel, @NonNull TextView bbsListPraiseText,
            @NonNull TextView bbsListTitle, @NonNull WebImageView bbsListUserface) {
        this.rootView = rootView;
        this.avatarLayout = avatarLayout;
        this.bbsListCommentImg = bbsListCommentImg;
        this.bbsListCommentText = bbsListCommentText;
        this.bbsListContent = bbsListContent;
        this.bbsListCountLabel = bbsListCountLabel;
        this.bbsListDate = bbsListDate;
        this.bbsListName = bbsListName;
        this.bbsListPraiseImg = bbsListPraiseImg;
        this.bbsListPraiseLabel = bbsListPraiseLabel;
        this.bbsListPraiseText = bbsListPraiseText;
        this.bbsListTitle = bbsListTitle;
        this.bbsListUserface = bbsListUserface;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForumListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumListItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced off so it can be done in the next step; the parent only lets the
        // inflater create suitable layout params.
        View root = inflater.inflate(R.layout.activity_forum_list_item_content, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumListItemContentBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID that
        // failed, so the code after the block can report it.
        missingId: {
            // Lookups follow this order, so with both the avatar layout and the title absent, only
            // the avatar layout ID is reported, because it is checked first.
            id = R.id.avatar_layout;
            RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.bbs_list_comment_img;
            ImageView bbsListCommentImg = ViewBindings.findChildViewById(rootView, id);
            if (bbsListCommentImg == null) {
                break missingId;
            }

            id = R.id.bbs_list_comment_text;
            TextView bbsListCommentText = ViewBindings.findChildViewById(rootView, id);
            if (bbsListCommentText == null) {
                break missingId;
            }

            id = R.id.bbs_list_content;
            TextView bbsListContent = ViewBindings.findChildViewById(rootView, id);
            if (bbsListContent == null) {
                break missingId;
            }

            id = R.id.bbs_list_count_label;
            RelativeLayout bbsListCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (bbsListCountLabel == null) {
                break missingId;
            }

            id = R.id.bbs_list_date;
            TextView bbsListDate = ViewBindings.findChildViewById(rootView, id);
            if (bbsListDate == null) {
                break missingId;
            }

            id = R.id.bbs_list_name;
            TextView bbsListName = ViewBindings.findChildViewById(rootView, id);
            if (bbsListName == null) {
                break missingId;
            }

            id = R.id.bbs_list_praise_img;
            ImageView bbsListPraiseImg = ViewBindings.findChildViewById(rootView, id);
            if (bbsListPraiseImg == null) {
                break missingId;
            }

            id = R.id.bbs_list_praise_label;
            RelativeLayout bbsListPraiseLabel = ViewBindings.findChildViewById(rootView, id);
            if (bbsListPraiseLabel == null) {
                break missingId;
            }

            id = R.id.bbs_list_praise_text;
            TextView bbsListPraiseText = ViewBindings.findChildViewById(rootView, id);
            if (bbsListPraiseText == null) {
                break missingId;
            }

            id = R.id.bbs_list_title;
            TextView bbsListTitle = ViewBindings.findChildViewById(rootView, id);
            if (bbsListTitle == null) {
                break missingId;
            }

            id = R.id.bbs_list_userface;
            WebImageView bbsListUserface = ViewBindings.findChildViewById(rootView, id);
            if (bbsListUserface == null) {
                break missingId;
            }

            // All children are present at this point; the root cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityForumListItemContentBinding((LinearLayout) rootView, avatarLayout,
                    bbsListCommentImg, bbsListCommentText, bbsListContent, bbsListCountLabel,
                    bbsListDate, bbsListName, bbsListPraiseImg, bbsListPraiseLabel,
                    bbsListPraiseText, bbsListTitle, bbsListUserface);
        }
        // Converts the failed numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the forum detail header layout to typed fields, so callers need no ID lookups
 * of their own. Either inflate overload builds the view tree and hands it to bind, or a caller
 * passes an already inflated tree straight to bind. bind resolves each child in a fixed order and
 * only then calls the private constructor. The root LinearLayout is used twice, as the result of
 * getRoot and as the ciHeader1 field.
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

public final class ActivityForumDetailHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bbsDetailTitleBack;

    @NonNull
    public final ImageView bbsDetailTitlePubbbs;

    @NonNull
    public final ImageView bbsDetailTitleRefresh;

    @NonNull
    public final RelativeLayout bbsDetailTitleRl;

    @NonNull
    public final TextView bbsDetailTitleTv;

    /**
     * Same object as rootView, because bind casts the root itself instead of searching for it
     * among the children.
     */
    @NonNull
    public final LinearLayout ciHeader1;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private ActivityForumDetailHeaderLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bbsDetailTitleBack, @NonNull ImageView bbsDetailTitlePubbbs,
            @NonNull ImageView bbsDetailTitleRefresh, @NonNull RelativeLayout bbsDetailTitleRl,
            @NonNull TextView bbsDetailTitleTv, @NonNull LinearLayout ciHeader1) {
        this.rootView = rootView;
        this.bbsDetailTitleBack = bbsDetailTitleBack;
        this.bbsDetailTitlePubbbs = bbsDetailTitlePubbbs;
        this.bbsDetailTitleRefresh = bbsDetailTitleRefresh;
        this.bbsDetailTitleRl = bbsDetailTitleRl;
        this.bbsDetailTitleTv = bbsDetailTitleTv;
        this.ciHeader1 = ciHeader1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached to
     * anything.
     */
    @NonNull
    public static ActivityForumDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params for the root;
        // attaching is always left to the next step, whatever the flag says.
        View root = inflater.inflate(R.layout.activity_forum_detail_header_layout, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumDetailHeaderLayoutBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block can name it.
        missingId: {
            id = R.id.bbs_detail_title_back;
            ImageView bbsDetailTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (bbsDetailTitleBack == null) {
                break missingId;
            }

            id = R.id.bbs_detail_title_pubbbs;
            ImageView bbsDetailTitlePubbbs = ViewBindings.findChildViewById(rootView, id);
            if (bbsDetailTitlePubbbs == null) {
                break missingId;
            }

            id = R.id.bbs_detail_title_refresh;
            ImageView bbsDetailTitleRefresh = ViewBindings.findChildViewById(rootView, id);
            if (bbsDetailTitleRefresh == null) {
                break missingId;
            }

            id = R.id.bbs_detail_title_rl;
            RelativeLayout bbsDetailTitleRl = ViewBindings.findChildViewById(rootView, id);
            if (bbsDetailTitleRl == null) {
                break missingId;
            }

            id = R.id.bbs_detail_title_tv;
            TextView bbsDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bbsDetailTitleTv == null) {
                break missingId;
            }

            // The root is not looked up as a child; it is cast directly, so a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout ciHeader1 = (LinearLayout) rootView;

            return new ActivityForumDetailHeaderLayoutBinding((LinearLayout) rootView,
                    bbsDetailTitleBack, bbsDetailTitlePubbbs, bbsDetailTitleRefresh,
                    bbsDetailTitleRl, bbsDetailTitleTv, ciHeader1);
        }
        // Turns the numeric ID into its full resource name (package, type and entry) so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

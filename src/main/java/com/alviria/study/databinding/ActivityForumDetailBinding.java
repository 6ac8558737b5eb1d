/*
 * Binds the activity_forum_detail layout: fifteen views found by id under a RelativeLayout root.
 * They mix platform widgets, the androidx RecyclerView and CoordinatorLayout, a
 * PullToRefreshListView and the app's WebImageView. Control runs one way, from either inflate
 * overload into bind and then into the private constructor, so each holder is built from one
 * complete pass of lookups. The fields are final and public and are set once in the constructor.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.R;
import com.alviria.study.widget.WebImageView;

public final class ActivityForumDetailBinding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot, whose return type matches the
   * RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bbsDetailCommentImg;

  @NonNull
  public final TextView bbsDetailCommentText;

  @NonNull
  public final TextView bbsDetailContent;

  @NonNull
  public final TextView bbsDetailDate;

  @NonNull
  public final TextView bbsDetailName;

  @NonNull
  public final ImageView bbsDetailPraiseImg;

  @NonNull
  public final TextView bbsDetailPraiseText;

  @NonNull
  public final TextView bbsDetailType;

  /**
   * Declared as the app's WebImageView, so the view with this id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebImageView bbsDetailUserface;

  @NonNull
  public final RelativeLayout bbsPraiseLabel;

  @NonNull
  public final LinearLayout fdContentLl;

  @NonNull
  public final RecyclerView forumDetailAlbumRv;

  @NonNull
  public final FrameLayout forumDetailFl;

  /**
   * Declared as CoordinatorLayout, so the view with id forum_detail_linear_layout must be one for
   * bind to succeed.
   */
  @NonNull
  public final CoordinatorLayout forumDetailLinearLayout;

  /**
   * Comes from the com.handmark pulltorefresh library and, like the other fields, is found by id
   * rather than created here.
   */
  @NonNull
  public final PullToRefreshListView forumDetailList;

  /**
   * Takes sixteen arguments, the root first and then the views in lookup order. Any reordering
   * here must be matched in the call at the end of bind: several arguments share the type
   * TextView, so a swap would still compile and bind the wrong views.
   */
  private ActivityForumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bbsDetailCommentImg, @NonNull TextView bbsDetailCommentText,
      @NonNull TextView bbsDetailContent, @NonNull TextView bbsDetailDate,
      @NonNull TextView bbsDetailName, @NonNull ImageView bbsDetailPraiseImg,
      @NonNull TextView bbsDetailPraiseText, @NonNull TextView bbsDetailType,
      @NonNull WebImageView bbsDetailUserface, @NonNull RelativeLayout bbsPraiseLabel,
      @NonNull LinearLayout fdContentLl, @NonNull RecyclerView forumDetailAlbumRv,
      @NonNull FrameLayout forumDetailFl, @NonNull CoordinatorLayout forumDetailLinearLayout,
      @NonNull PullToRefreshListView forumDetailList) {
    this.rootView = rootView;
    this.bbsDetailCommentImg = bbsDetailCommentImg;
    this.bbsDetailCommentText = bbsDetailCommentText;
    this.bbsDetailContent = bbsDetailContent;
    this.bbsDetailDate = bbsDetailDate;
    this.bbsDetailName = bbsDetailName;
    this.bbsDetailPraiseImg = bbsDetailPraiseImg;
    this.bbsDetailPraiseText = bbsDetailPraiseText;
    this.bbsDetailType = bbsDetailType;
    this.bbsDetailUserface = bbsDetailUserface;
    this.bbsPraiseLabel = bbsPraiseLabel;
    this.fdContentLl = fdContentLl;
    this.forumDetailAlbumRv = forumDetailAlbumRv;
    this.forumDetailFl = forumDetailFl;
    this.forumDetailLinearLayout = forumDetailLinearLayout;
    this.forumDetailList = forumDetailList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call and handled by addView below; a true value
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_forum_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so the root can be attached even when bind then throws for a
    // missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityForumDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Fifteen lookups run in field order, and the first null breaks out. If bbs_detail_name is
    // missing, four lookups succeed, id stays at R.id.bbs_detail_name, and the ten after it are
    // skipped.
    missingId: {
      id = R.id.bbs_detail_comment_img;
      ImageView bbsDetailCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailCommentImg == null) {
        break missingId;
      }

      id = R.id.bbs_detail_comment_text;
      TextView bbsDetailCommentText = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailCommentText == null) {
        break missingId;
      }

      id = R.id.bbs_detail_content;
      TextView bbsDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailContent == null) {
        break missingId;
      }

      id = R.id.bbs_detail_date;
      TextView bbsDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailDate == null) {
        break missingId;
      }

      id = R.id.bbs_detail_name;
      TextView bbsDetailName = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailName == null) {
        break missingId;
      }

      id = R.id.bbs_detail_praise_img;
      ImageView bbsDetailPraiseImg = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailPraiseImg == null) {
        break missingId;
      }

      id = R.id.bbs_detail_praise_text;
      TextView bbsDetailPraiseText = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailPraiseText == null) {
        break missingId;
      }

      id = R.id.bbs_detail_type;
      TextView bbsDetailType = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailType == null) {
        break missingId;
      }

      id = R.id.bbs_detail_userface;
      WebImageView bbsDetailUserface = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailUserface == null) {
        break missingId;
      }

      id = R.id.bbs_praise_label;
      RelativeLayout bbsPraiseLabel = ViewBindings.findChildViewById(rootView, id);
      if (bbsPraiseLabel == null) {
        break missingId;
      }

      id = R.id.fd_content_ll;
      LinearLayout fdContentLl = ViewBindings.findChildViewById(rootView, id);
      if (fdContentLl == null) {
        break missingId;
      }

      id = R.id.forum_detail_album_rv;
      RecyclerView forumDetailAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (forumDetailAlbumRv == null) {
        break missingId;
      }

      id = R.id.forum_detail_fl;
      FrameLayout forumDetailFl = ViewBindings.findChildViewById(rootView, id);
      if (forumDetailFl == null) {
        break missingId;
      }

      id = R.id.forum_detail_linear_layout;
      CoordinatorLayout forumDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (forumDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.forum_detail_list;
      PullToRefreshListView forumDetailList = ViewBindings.findChildViewById(rootView, id);
      if (forumDetailList == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return non-null; the argument order must follow the
      // constructor's parameter order.
      return new ActivityForumDetailBinding((RelativeLayout) rootView, bbsDetailCommentImg,
          bbsDetailCommentText, bbsDetailContent, bbsDetailDate, bbsDetailName, bbsDetailPraiseImg,
          bbsDetailPraiseText, bbsDetailType, bbsDetailUserface, bbsPraiseLabel, fdContentLl,
          forumDetailAlbumRv, forumDetailFl, forumDetailLinearLayout, forumDetailList);
    }
    // Names the failed id, which is the last value written to id before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

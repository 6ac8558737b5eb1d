/*
 * Binds the activity_word_show_cls layout, whose LinearLayout root is exposed twice, as rootView
 * and as main. It also finds one PullToRefreshListView child by ID. inflate creates the tree and
 * calls bind. bind casts the root, looks up the list, and builds the binding only if the list is
 * present; otherwise it throws with the list's resource name.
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

/**
 * 单词显示
 * */
public final class ActivityWordShowClsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * 单词显示列表
   * */
  @NonNull
  public final PullToRefreshListView wordShowClsList;

  private ActivityWordShowClsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull PullToRefreshListView wordShowClsList) {
    this.rootView = rootView;
    this.main = main;
    this.wordShowClsList = wordShowClsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordShowClsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordShowClsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the addView call below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_show_cls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordShowClsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This cast runs before the lookup. A root that is not a LinearLayout therefore throws a
      // ClassCastException even when the list exists.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.word_show_cls_list;
      PullToRefreshListView wordShowClsList = ViewBindings.findChildViewById(rootView, id);
      if (wordShowClsList == null) {
        break missingId;
      }

      // This line is reached only when the list was found. main and the cast root are the same
      // view.
      return new ActivityWordShowClsBinding((LinearLayout) rootView, main, wordShowClsList);
    }
    // Only one name can be reported here, e.g. "com.alviria.study:id/word_show_cls_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

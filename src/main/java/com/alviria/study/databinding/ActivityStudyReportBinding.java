/*
 * Binds the activity_study_report layout and exposes its RelativeLayout root twice, through
 * getRoot and through the public field main, along with two LineChart views. bind casts the root
 * first, then resolves sr_line_chart and sr_line_chart2 in that order. If either chart is absent,
 * it throws with the resource name of the first one missing.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.alviria.study.R;

public final class ActivityStudyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LineChart srLineChart;

  @NonNull
  public final LineChart srLineChart2;

  private ActivityStudyReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull LineChart srLineChart,
      @NonNull LineChart srLineChart2) {
    this.rootView = rootView;
    this.main = main;
    this.srLineChart = srLineChart;
    this.srLineChart2 = srLineChart2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_study_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyReportBinding bind(@NonNull View rootView) {
    // The root layout itself is the "main" view.
    RelativeLayout main = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before the charts are ever checked.
    int id;
    missingId: {
      id = R.id.sr_line_chart;
      LineChart srLineChart = ViewBindings.findChildViewById(rootView, id);
      if (srLineChart == null) {
        break missingId;
      }

      id = R.id.sr_line_chart2;
      LineChart srLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (srLineChart2 == null) {
        break missingId;
      }

      // main and the root are the same object, so a change made through either field affects one
      // view.
      return new ActivityStudyReportBinding((RelativeLayout) rootView, main, srLineChart,
          srLineChart2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Stand-in for MPAndroidChart (not served here): what a line chart reads from each of its data sets to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();

    float getCircleHoleRadius();

    int getHighLightColor();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    int getValueTextColor();

    float getValueTextSize();
}

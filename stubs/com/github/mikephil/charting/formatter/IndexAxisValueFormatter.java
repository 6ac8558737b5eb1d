// Stand-in for MPAndroidChart (not served here): names axis positions 0, 1, 2, ... by the strings it is given.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(String[] values) {
        mValues = values == null ? new String[0] : values;
    }

    /** The name at the nearest whole index, or "" outside the names given. */
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || mValues[index] == null) {
            return "";
        }
        return mValues[index];
    }
}

/*
 * Builds the view for an index when ViewContainer first needs it.
 */
package com.alviria.study.base;

import android.view.View;

///接口，ViewContainer类调用，用于创建相应的View
public interface IViewFactory {
	View CreateView(int vIndex);
}

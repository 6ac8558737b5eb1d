/*
 * A frame layout that switches between child views by integer index. It creates each view lazily
 * through an IViewFactory and caches it in viewMap. A switch hides the current view's BaseView
 * (OnViewHide, then GONE) and shows the target's BaseView. Each factory view must carry its
 * BaseView as its tag, which BaseView's constructors set. setViewFactory must be called before the
 * first switch to an index that is not yet cached.
 */
package com.alviria.study.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

//此类为切换视图使用类
public class ViewContainer extends FrameLayout{
	/**
	 * Starts at -1, so the first call with any non-negative index is not skipped.
	 */
	int curIndex=-1;//下标
	IViewFactory viewFactory;//接口,根据下标，创建相应的视图类(BaseView的对象)
	
	View curView;
	public Map<Integer, View> viewMap;
	
	public ViewContainer(Context context) {
		super(context);
		init();
	}	
	
	public ViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public ViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	    init();
	}
	
	private void init(){//初使化
		viewMap=new HashMap<Integer, View>();
		curView=null;
	}
	
	public void setViewFactory(IViewFactory viewFactory){//设置接口
		this.viewFactory=viewFactory;
	}
	
	public void flipToView(int index){//切换视图
		// A repeat call with the current index does nothing, so the show and hide callbacks do not
		// fire twice.
		if(index==curIndex)
		   return;		
		curIndex=index;
		
		if(viewMap.containsKey(index)){//在缓存中
			View selectView=viewMap.get(index);
			
			if(curView!=null){//当前视图不为空
				BaseView hideView=(BaseView )curView.getTag();
				hideView.OnViewHide();//进行隐藏
		     	hideView.getView().setVisibility(View.GONE);//设置GONE					     	
			}
			
			//显示选中的视图
		    BaseView showView=(BaseView )selectView.getTag();
		    showView.OnViewShow();//进行显示
	     	showView.getView().setVisibility(View.VISIBLE);//设置VISIBLE
	     	
		    curView=selectView;
		}
		else{//缓存中不存在，即没创建相应的视图，就执行创建和设置类属性等操作
			View selectView=viewFactory.CreateView(index);
			viewMap.put(index, selectView);//加入到视图缓存中						
		    // Each view is added once and afterwards only toggled by visibility, so every created
		    // view stays in the hierarchy.
		    addView(selectView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	    	if(curView != null){//当前显示的视图类（BaseView的对象）不为空
	    	    BaseView hideView=(BaseView )curView.getTag();
	    	    hideView.OnViewHide();
		     	hideView.getView().setVisibility(View.GONE);//设置GONE					     	
	    	}

	     	// For a new view, visibility is set before OnViewShow, which is the reverse of the
	     	// order in the cached branch.
	     	BaseView showView=(BaseView )selectView.getTag();	     	
	     	showView.getView().setVisibility(View.VISIBLE);//设置VISIBLE
	     	showView.OnViewShow();
	     	
		    curView=selectView;
		}
	}
	
	public View getCurView(){
		return curView;
	}
	
}

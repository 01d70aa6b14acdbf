package com.torvodex.yizhida.view.wheel;

/**
 * Wheel scrolled listener interface. <br/>
 * 滚轮滚动监听接口
 * <p>
 * The onScrollingStarted() and onScrollingFinished() methods are called when scrolling starts and finishes<br/>
 * 当滚轮开始滚动和结束滚动时，会调用onScrollingStarted()和onScrollingFinished()方法
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started. <br/>
	 * 当启动滚动时，会调用该接口
	 * @param wheel the wheel view whose state has changed <br/>
	 *              其状态变化的滚轮视图
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended. <br/>
	 * 当滚动结束时，会调用该接口
	 * @param wheel the wheel view whose state has changed <br/>
	 *              状态已更改的滚轮视图
	 */
	void onScrollingFinished(WheelView wheel);
}

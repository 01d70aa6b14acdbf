package com.torvodex.yizhida.view.wheel;

/**
 * Wheel changed listener interface. <br/>
 * 滚轮改变事件接口
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed:<br/>
 * 滚轮的当前位置改变时，onChanged()方法被调用:<br/>
 * * New Wheel position is set<br/>
 * * Wheel view is scrolled
 */
public interface  OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed <br/>
	 * 当前item改变事件接口调用
	 * @param wheel the wheel view whose state has changed <br/>
	 *              其状态改变的滚轮视图
	 * @param oldValue the old value of current item <br/>
	 *                 当前item的旧值
	 * @param newValue the new value of current item <br/>
	 *                 当前item的新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}

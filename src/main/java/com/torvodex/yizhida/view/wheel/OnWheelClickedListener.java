package com.torvodex.yizhida.view.wheel;

/**
 * Wheel clicked listener interface. <br/>
 * 滚轮点击事件接口
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked <br/>
 * 点击滚轮item时，会调用onItemClicked()方法
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when current item clicked <br/>
	 * 当前item点击事件接口调用
	 * @param wheel the wheel view <br/>
	 *              滚轮视图
	 * @param itemIndex the index of clicked item <br/>
	 *                  被点击item的索引
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}

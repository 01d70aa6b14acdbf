package com.torvodex.yizhida.view.wheel;

/**
 * Wheel adapter.<br/>
 * 滚轮适配器
 */
public interface  WheelAdapter {
	
	/**
	 * Gets items count <br/>
	 * 获取items数目
	 * @return the count of wheel items <br/>
	 * 		   滚轮items的数目
	 */
    int getItemsCount();
    
    /**
     * Gets a wheel item by index.<br/>
	 * 通过索引获取滚轮的item
     * @param index the item index <br/>
	 * 				item的索引
     * @return the wheel item text <br/>
	 * 		   滚轮item的文本
     */
    String getItem(int index);
    
    /**
     * Gets maximum item length. It is used to determine the wheel width. <br/>
	 * 获取item的最大长度,用于确定滚轮的宽度
     * If -1 is returned there will be used the default wheel width. <br/>
	 * 如果返回-1,将使用默认滚轮宽度
     * @return the maximum item length or -1 <br/>
	 * 		   最大item长度或-1
     */
    int getMaximumLength();
}

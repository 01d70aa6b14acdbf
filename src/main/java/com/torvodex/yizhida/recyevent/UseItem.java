/*
 * A single static list shared by the drag and swipe callback.
 */
package com.torvodex.yizhida.recyevent;

import me.drakeet.multitype.Items;

/**
 * recyclerview 拖动滑动等功能需要的列表数据
 * 在拖动，滑动的adapter时赋值为当前adapter的items
 * 在拖动判断及删除判断时，操作这个列表的数据
 */
public class UseItem {
    public static Items items;
}

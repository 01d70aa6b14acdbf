package com.torvodex.yizhida.adapter;

/**
 * The row holder of a SimpleAdapter: subclasses keep the row's views, which initHolder finds.
 */
public class BaseViewHolder {
}

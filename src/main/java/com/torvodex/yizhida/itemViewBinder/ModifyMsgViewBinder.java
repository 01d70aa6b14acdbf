package com.torvodex.yizhida.itemViewBinder;

import com.torvodex.yizhida.itemProvider.ModifyMsgProvider;

/**
 * The row of the usual-message editor, under the name the editor registers it by: the same
 * binder as itemProvider.ModifyMsgProvider.
 */
public class ModifyMsgViewBinder extends ModifyMsgProvider {
}

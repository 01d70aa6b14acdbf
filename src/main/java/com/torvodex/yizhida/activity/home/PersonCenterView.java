package com.torvodex.yizhida.activity.home;

import com.torvodex.yizhida.activity.base.BaseView;

/**
 * Person center view interface
 */

public interface PersonCenterView extends BaseView {

}

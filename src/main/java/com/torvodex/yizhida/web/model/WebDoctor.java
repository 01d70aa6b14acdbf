/*
 * Wraps a single Doctor bean in its CurDoctor field.
 */
package com.torvodex.yizhida.web.model;

import com.torvodex.yizhida.bean.Doctor;

public class WebDoctor {

	public Doctor CurDoctor;
}

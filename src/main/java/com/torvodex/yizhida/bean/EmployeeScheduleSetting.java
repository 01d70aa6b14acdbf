package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 员工排班设置
 */
public class EmployeeScheduleSetting implements Serializable {
}

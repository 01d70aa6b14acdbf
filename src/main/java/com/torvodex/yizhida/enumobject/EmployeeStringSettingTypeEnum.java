package com.torvodex.yizhida.enumobject;

/**
 * 员工文字设置的种类，经 Intent 的 "key_employee_string_setting_type" 传递
 */
public enum EmployeeStringSettingTypeEnum {
    FEE_DESCRIPTION, // 收费说明
    PRO_TAGS, // 擅长标签
    PERSONAL_TITLE // 个人头衔
}

/*
 * Static lookup and store points for named configuration values, read as int or String and set as
 * int.
 */
package com.torvodex.yizhida.constant;

/**
 * 应用配置项
 */
public class Config
{
    public static int getInt(String configName,int defaultValue)
    {
        return 0;
    }

    public static String getValue(String configName,String defaultValue)
    {
        return null;
    }
    public static void setValue(String configName,int value)
    {
    }
}

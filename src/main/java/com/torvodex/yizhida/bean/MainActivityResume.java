/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.torvodex.yizhida.bean;

public class MainActivityResume {
}

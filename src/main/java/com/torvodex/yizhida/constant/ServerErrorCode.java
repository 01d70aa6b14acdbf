/*
 * Declares an empty public class that has no fields or methods.
 */
package com.torvodex.yizhida.constant;

public class ServerErrorCode {
}

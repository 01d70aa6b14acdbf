/*
 * Single-method callback, so a lambda can receive two results in one call.
 */
package com.torvodex.yizhida.listener;

/**
 * 接收两个结果的回调
 */
public interface MyBiConsumer<T, U> {

    void accept(T t, U u);
}

/*
 * Single-method callback, so a lambda can receive one result.
 */
package com.torvodex.yizhida.listener;

/**
 * 接收一个结果的回调
 */
public interface MyConsumer<T> {

    void accept(T t);
}

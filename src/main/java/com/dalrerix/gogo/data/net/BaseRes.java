/*
 * Generic response envelope: a numeric status code plus a typed data payload.
 */
package com.dalrerix.gogo.data.net;

public class BaseRes<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

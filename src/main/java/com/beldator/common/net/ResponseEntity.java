package com.beldator.common.net;

/**
 * The backend's envelope: a code ({@link #CODE_SUCCESS} when the call succeeded), a message and
 * the payload.
 */
public class ResponseEntity<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}

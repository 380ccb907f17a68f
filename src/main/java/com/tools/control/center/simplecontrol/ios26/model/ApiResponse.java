package com.tools.control.center.simplecontrol.ios26.model;

/** The server's answer: a status flag and the payload under "data". */
public final class ApiResponse<T> {
    public boolean status;
    public T data;

    public ApiResponse(boolean status, T data) {
        this.status = status;
        this.data = data;
    }
}

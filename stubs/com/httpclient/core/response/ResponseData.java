// Stand-in for com.httpclient.core's ResponseData: a response's status code and body.
package com.httpclient.core.response;

public class ResponseData<T> {
    public final int statusCode;
    public final T data;

    public ResponseData(int statusCode, T data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseData{statusCode=" + statusCode + ", data=" + data + "}";
    }
}

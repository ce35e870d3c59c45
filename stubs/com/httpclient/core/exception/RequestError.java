// Stand-in for com.httpclient.core's RequestError: why a request failed.
package com.httpclient.core.exception;

public class RequestError extends Exception {
    private final int statusCode;

    public RequestError(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "RequestError{statusCode=" + statusCode + ", message=" + getMessage() + "}";
    }
}

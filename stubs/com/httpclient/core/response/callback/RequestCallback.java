// Stand-in for com.httpclient.core's RequestCallback: the outcome of one HTTP request.
package com.httpclient.core.response.callback;

import com.httpclient.core.exception.RequestError;
import com.httpclient.core.response.ResponseData;

public abstract class RequestCallback<T> {
    public abstract void onSuccess(ResponseData<T> response);

    public abstract void onFailure(RequestError error, String responseString);
}

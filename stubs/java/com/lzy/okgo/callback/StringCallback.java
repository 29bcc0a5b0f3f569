// Stand-in for OkGo's StringCallback: receives the body of a successful answer, or the failure of
// the request (no answer, or an HTTP error status), on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    /** The request failed; the body is the error answer's, or null when none came. */
    public void onError(Response<String> response) {
    }
}

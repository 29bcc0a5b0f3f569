// Stand-in for OkGo's base request: parameters and tag, sent with OkHttp (normal proxy selection).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        // isReplace is ignored and the new value always replaces the old one, whereas OkGo, given
        // false, keeps both values under the key.
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder newBuilder();

    private Call newCall() {
        return CLIENT.newCall(newBuilder().tag(tag).build());
    }

    /** Sends the request on the calling thread and returns OkHttp's answer, which the caller closes. */
    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    /** Sends the request in the background; its answer or failure reaches the callback on the main thread. */
    public void execute(final StringCallback callback) {
        newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("OkGo", call.request().url() + " failed", e);
                deliver(callback, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String body;
                try {
                    body = response.body().string();
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    Log.e("OkGo", call.request().url() + " answered " + response.code());
                }
                deliver(callback, body, response.isSuccessful());
            }
        });
    }

    private static void deliver(final StringCallback callback, final String body, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    callback.onError(new Response<>(body));
                }
            }
        });
    }
}

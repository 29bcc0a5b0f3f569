// Stand-in for OkGo's GetRequest: the parameters go in the query.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        HttpUrl base = HttpUrl.get(url);
        HttpUrl.Builder builder = base.newBuilder();
        if ("".equals(base.query())) {
            builder.query(null); // a bare '?' at the end of the address
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(builder.build()).get();
    }
}

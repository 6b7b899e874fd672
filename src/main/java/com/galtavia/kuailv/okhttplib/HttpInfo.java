package com.galtavia.kuailv.okhttplib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request (url and form parameters) and, once answered, its response body.
 */
public class HttpInfo {

    /**
     * System property naming the server every request goes to, e.g. http://127.0.0.1:4567. When
     * set, a request keeps its path and query and only the scheme, host and port are replaced;
     * unset, the url is used as written.
     */
    public static final String SERVER_PROPERTY = "kuailv.server";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String url;
    private final Map<String, String> params;
    private String retDetail;

    private HttpInfo(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * An empty key is skipped; a null value is sent as an empty string.
         */
        public Builder addParam(String key, String value) {
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value == null ? "" : value);
            }
            return this;
        }

        public HttpInfo build() {
            return new HttpInfo(url, params);
        }
    }

    /**
     * The response body read as the given bean.
     */
    public <T> T getRetDetail(Class<T> clazz) {
        return GSON.fromJson(retDetail, clazz);
    }

    /**
     * Sends the parameters as a form POST. Values go into the body as already-encoded form
     * fields: a "%2B" the caller wrote arrives as '+', and other characters are encoded as
     * needed. The callback runs on the main thread; a failed request or a body that is not a JSON
     * object goes to onFailure.
     */
    public static void doHttpAsync(final HttpInfo info, final Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : info.params.entrySet()) {
            form.addEncoded(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(target(info.url)).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(info, callback, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try {
                    info.retDetail = response.body().string();
                    ok = response.isSuccessful() && new JsonParser().parse(info.retDetail).isJsonObject();
                } catch (IOException | RuntimeException e) {
                    // unreadable or not JSON: onFailure
                }
                deliver(info, callback, ok);
            }
        });
    }

    public static String target(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    private static void deliver(final HttpInfo info, final Callback callback, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (success) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailure(info);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}

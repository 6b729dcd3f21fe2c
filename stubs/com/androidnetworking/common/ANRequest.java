// Stand-in for Fast Android Networking's ANRequest (the library is not served): a form-encoded
// POST made on a background thread, whose answer reaches the listener on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ANRequest<T> {
    private final PostRequestBuilder<?> builder;

    public ANRequest(PostRequestBuilder builder) {
        this.builder = builder;
    }

    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // The tag only names this worker thread in this stub, whereas in Fast Android Networking a
        // request's tag also lets it be cancelled through AndroidNetworking.cancel(tag).
        new Thread(() -> {
            try {
                String body = post();
                main.post(() -> listener.onResponse(body));
            } catch (ANError error) {
                main.post(() -> listener.onError(error));
            }
        }, "ANRequest-" + builder.tag).start();
    }

    private String post() throws ANError {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : builder.body.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            for (Map.Entry<String, String> e : builder.headers.entrySet()) {
                connection.setRequestProperty(e.getKey(), e.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            String text = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (code / 100 != 2) throw new ANError(code, text, null);
            return text;
        } catch (IOException e) {
            throw new ANError(0, null, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> body = new LinkedHashMap<>();
        private Object tag;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addBodyParameter(String key, String value) {
            body.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addBodyParameter(Map<String, String> params) {
            body.putAll(params);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setTag(Object tag) {
            this.tag = tag;
            return (T) this;
        }
    }
}

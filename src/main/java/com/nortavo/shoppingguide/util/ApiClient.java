/*
 * Makes GET requests to the goods API. get builds the full URL and starts a new thread, which
 * reads the body with read and parses it as a JSON object. It then posts onSuccess, or onFailure
 * when reading or parsing fails, to the main looper. When get is called on the main thread, the
 * callback therefore runs after get returns, and it may update views.
 */
package com.nortavo.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wta.NewCloudApp.jiuwei109433.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the goods API, whose base URL is the string resource api_base_url. Each request runs
 * on its own thread; its callback runs on the main thread.
 */
public final class ApiClient {

    /**
     * Used as both the connect and the read timeout, in milliseconds: 5 seconds to connect, and 5
     * seconds without data while reading.
     */
    private static final int TIMEOUT_MILLIS = 5000;

    public interface Callback {
        void onSuccess(JSONObject result);

        void onFailure(String reason);
    }

    private ApiClient() {
    }

    /**
     * GETs the path, relative to the base URL, and hands on its JSON answer.
     */
    public static void get(Context context, String path, final Callback callback) {
        // The path is appended as given, so the caller must escape any query values.
        final String url = context.getString(R.string.api_base_url) + path;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject result = new JSONObject(read(url));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (IOException | JSONException e) {
                    // Some exceptions carry no message; then the exception's own text is sent, so
                    // onFailure never gets null.
                    final String reason = e.getMessage() != null ? e.getMessage() : e.toString();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(reason);
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            // Any status other than 200 becomes an IOException, e.g. a 404 reaches onFailure as
            // "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server names.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Runs every request on one shared worker thread, so requests go out one at a time in the order
 * they were posted. send builds a fresh result of the request's result class, writes the JSON body
 * and reads errorCode and errorText from the JSON answer. Any I/O or parse failure becomes
 * NETWORK_ERROR, and postRequest posts the result to the main looper for the listener. initialize
 * must run first, because postRequest reads the stored context.
 */
package com.callalin.core.requestpostman;

import android.content.Context;
import android.os.Handler;

import com.callalin.core.log.ToyLog;
import com.callalin.core.requestpostman.constants.NXToyErrorCode;
import com.callalin.core.requestpostman.interfaces.NXToyRequestListener;
import com.callalin.core.requestpostman.request.NXToyBoltRequest;
import com.callalin.core.requestpostman.result.NXToyResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests over HTTP(S) on a worker thread and hands each answer, read into the request's
 * result class, to its listener on the main thread.
 */
public class NXToyRequestPostman {

    /**
     * Applies to connecting and to reading alike, so a silent server can hold the single worker
     * for up to 15 s at each stage and delay every queued request.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Context context;

    public static NXToyRequestPostman getInstance() {
        return Singleton.instance;
    }

    private static class Singleton {
        private final static NXToyRequestPostman instance = new NXToyRequestPostman();
    }

    private NXToyRequestPostman() {

    }

    public void initialize(Context context) {
        this.context = context;
    }

    public void postRequest(final NXToyBoltRequest request, final NXToyRequestListener listener) {
        // The handler is bound to the main looper whatever thread posts the request, so the
        // listener always runs on the main thread.
        final Handler mainHandler = new Handler(context.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final NXToyResult result = send(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(result);
                    }
                });
            }
        });
    }

    /**
     * A connection or answer that fails gives NETWORK_ERROR with the failure's text.
     */
    private NXToyResult send(NXToyBoltRequest request) {
        NXToyResult result;
        try {
            // The result class needs a reachable no-argument constructor. Otherwise the worker
            // throws and the listener is never called.
            result = request.getResultClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + request.getResultClass(), e);
        }

        String url = request.getURL();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.getMethod().name());
            for (Map.Entry<String, String> header : request.getRequestHeader().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Output is enabled for every request, so a body is always written; an empty body map
            // is sent as {}.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getMessageBody().getBytes(StandardCharsets.UTF_8));
            }

            // Status 400 and up is read from the error stream and parsed the same way. A 401 whose
            // JSON holds errorCode 5001 therefore yields ARENA_AUTH_WRONG_PASSWORD's code, not
            // NETWORK_ERROR.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            JSONObject answer = new JSONObject(readAll(in));
            // A missing errorCode throws JSONException and so ends as NETWORK_ERROR; a missing
            // errorText becomes the empty string.
            result.errorCode = answer.getInt("errorCode");
            result.errorText = answer.optString("errorText");
        } catch (IOException | JSONException e) {
            ToyLog.d("request failed. url:" + url + " error:" + e);
            result.errorCode = NXToyErrorCode.NETWORK_ERROR.getCode();
            result.errorText = e.toString();
        }

        return result;
    }

    private static String readAll(InputStream in) throws IOException {
        // getErrorStream can be null when no body came back; this throw sends that case to
        // NETWORK_ERROR.
        if (in == null) {
            throw new IOException("No answer body");
        }
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

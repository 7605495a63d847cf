/*
 * Builds one HTTP call, runs it on an AsyncTask and passes the outcome to the TaskListener on the
 * main thread. get, post, put and postJson differ only in how the parameters travel, either as a
 * query string or as a JSON body, and all of them go through request. request fixes the headers
 * and logs a curl line before starting the task. send does the blocking work and stores any
 * X-Auth-Token the server returns through ApplicationUtil.setToken, so later requests carry it.
 * With a taskKey, DefaultParser turns the body into the Response; without one, the Response holds
 * only the raw text and the status.
 */
package com.valroto.foxcrm.models;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.util.Log;

import com.valroto.foxcrm.parser.DefaultParser;
import com.valroto.foxcrm.pojo.Response;
import com.valroto.foxcrm.util.ApplicationUtil;
import com.valroto.foxcrm.util.CurlBuilder;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends one request to the app's server in the background and hands the listener, on the main
 * thread, the Response that DefaultParser builds for the task key (null when the server could not
 * be reached).
 */
public class Model {
    private final TaskListener taskListener;
    /**
     * Chooses how DefaultParser reads the answer. The one-argument constructor leaves it null,
     * which skips parsing.
     */
    private final String taskKey;

    public Model(TaskListener taskListener, String taskKey) {
        this.taskListener = taskListener;
        this.taskKey = taskKey;
    }

    public Model(TaskListener taskListener) {
        this(taskListener, null);
    }

    public void get(String url, ContentValues params) {
        StringBuilder query = new StringBuilder();
        try {
            for (String key : params.keySet()) {
                // The first pair opens with "?" unless the URL already has a query, and later
                // pairs use "&". Example: url "a?x=1" with params {q: "b c"} gives "a?x=1&q=b+c".
                query.append(query.length() == 0 ? (url.contains("?") ? "&" : "?") : "&");
                query.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(params.getAsString(key), "UTF-8"));
            }
        } catch (Exception e) {
            // Any exception, such as a null value, ends the loop here. The request is still sent,
            // with only the pairs appended so far.
            e.printStackTrace();
        }
        request("GET", url + query, null, null); // the query is in the URL already
    }

    public void post(String url, ContentValues params) {
        // The params are passed only so the curl log can show them; the body that is sent is their
        // JSON form.
        request("POST", url, params, toJson(params));
    }

    public void put(String url, ContentValues params) {
        request("PUT", url, params, toJson(params));
    }

    public void postJson(String url, String json) {
        request("POST", url, null, json);
    }

    /**
     * Copies each ContentValues entry into a JSONObject. If a put throws, the keys copied before
     * it are kept and the rest are skipped.
     */
    private String toJson(ContentValues params) {
        JSONObject json = new JSONObject();
        try {
            for (String key : params.keySet()) {
                json.put(key, params.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void request(String method, String url, ContentValues params, String body) {
        Map<String, String> headers = new LinkedHashMap<>();
        // The token is read when the request is built, not when it runs, so a token saved by an
        // answer still in flight only reaches later requests.
        headers.put("Authorization", "Bearer~" + ApplicationUtil.getToken());
        headers.put("Content-Type", "application/json");
        Log.d("curl", CurlBuilder.buildCurlCommand(url, method, params, headers));
        // doInBackground runs send off the main thread, and onPostExecute hands its result, which
        // may be null, to the listener on the main thread.
        new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... voids) {
                return send(method, url, headers, body);
            }

            @Override
            protected void onPostExecute(Response response) {
                taskListener.onTaskComplete(response);
            }
        }.execute();
    }

    private Response send(String method, String url, Map<String, String> headers, String body) {
        String raw;
        int code;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // The connect wait is capped at 10 seconds and each read at 20 seconds; a timeout ends
            // in the catch below and a null result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            code = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, so a failed call's body
            // still reaches the parser. If that stream is null, raw becomes an empty string.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            raw = bytes.toString("UTF-8");
            // A token in the answer replaces the stored one before the listener runs.
            String token = connection.getHeaderField("X-Auth-Token");
            if (token != null) {
                ApplicationUtil.setToken(token);
            }
            connection.disconnect();
        } catch (Exception e) {
            // Any failure to connect, write or read turns the whole result into null, which
            // listeners treat as the server not being reached.
            e.printStackTrace();
            return null;
        }
        // A Response with only raw text is the fallback. If parsing throws, this one is returned
        // without obj, still carrying the status code.
        Response response = new Response();
        response.setRaw(raw);
        if (taskKey != null) {
            try {
                response = new DefaultParser().parse(taskKey, raw);
            } catch (Exception e) {
                Log.e("Model", taskKey + " answer not parsed: " + e.getMessage());
            }
        }
        // The status is set after parsing because DefaultParser returns a new Response, which
        // would otherwise lack it.
        response.setHttpResponseCode(code);
        return response;
    }
}

/*
 * Sends a JSON POST on a fresh thread for each call and hands the body, status and headers to the
 * listener as a Response. jsonPost only starts the thread, while doJsonPost does the blocking work
 * and, if called directly, runs it on the caller's thread. A failure is printed, and the listener
 * is then not called.
 */
package com.obladex.rest;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class RestClient {

    private HttpResponseListener httpResponseListener;

    public RestClient(HttpResponseListener httpResponseListener) {
        this.httpResponseListener = httpResponseListener;

    }

    public void jsonPost(final String url, final String data) {

        Thread thd = new Thread(new Runnable() {
            public void run() {
                doJsonPost(url,data);
            }
        });
        thd.start();
    }

    public void doJsonPost(String url, String data)
    {
        try {

            URL httpUrl = new URL(url);
            // No timeouts are set here, unlike Http, so connect and read wait as long as the
            // connection's defaults allow.
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true); // Does Post
            conn.setRequestProperty("Content-Type", "application/json");

            // Writes the body as UTF-8 bytes.
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.write(data.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            // For error statuses getInputStream throws, and readResponse prints the exception and
            // returns what it has read, so the listener gets an empty body alongside the error
            // code.
            String response = readResponse(conn);

            if(this.httpResponseListener != null){
                Response r = new Response();
                r.setResponse(response);
                r.setResponseCode(conn.getResponseCode());
                r.setHeaders(conn.getHeaderFields());
                this.httpResponseListener.onResponse(r);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String readResponse(HttpURLConnection conn) {
        String data = "";
        BufferedReader br = null;
        try { // Success
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";
            while ((line = br.readLine()) != null) {
                // Line breaks are dropped, so lines a and b become ab.
                data += line;
            }
            br.close();
        } catch (IOException e) { // Failure
            e.printStackTrace();
        }
        return data;
    }

}

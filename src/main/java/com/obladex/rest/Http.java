package com.obladex.rest;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One blocking request per execute call; run it off the UI or main thread.
 */
public class Http {
    
    private String url;                                         // Url on which to send request
    /**
     * Zero is no Methods value, so getValue falls back to GET.
     */
    private int method;                                         // HTTP Method to use (default get)
    private HashMap<String, Object> headers = new HashMap<>();  // Headers
    private HashMap<String, Object> params = new HashMap<>();   // Post parameters
    private String raw = "";                                    // Raw string data

    private int readTimeout = 5000;                             // Max timeout of 5 seconds
    private int connectTimeout = 5000;                          // Max timeout of 5 seconds
    
    private Boolean debug = false;


    /**
     * Enable debugging
     * @param debug
     * @return this
     */
    public Http setDebug(boolean debug){
        this.debug = debug;
        return this;
    }

    /**
     * Set URL for this http request
     * @param url
     * @return this
     */
    public Http setUrl(String url){
        this.url = url;
        return this;
    }

    /**
     * Set HTTP method for this http request
     * @param method
     * @return this
     */
    public Http setMethod(int method){
        this.method = method;
        return this;
    }

    /**
     * Set headers for this http request
     * @param headers
     * @return this
     */
    public Http setHeaders(HashMap<String, Object> headers){
        // Replaces the map by reference; later setHeader calls write into the caller's map.
        this.headers = headers;
        return this;
    }

    /**
     * Set post data for this http request
     * @param params
     * @return this
     */
    public Http setData(HashMap<String, Object> params){
        this.params = params;
        return this;
    }

    /**
     * Set raw string data for this http request
     * @param raw
     * @return this
     */
    public Http setData(String raw){
        this.raw = raw;
        return this;
    }

    /**
     * Set header information for this http request
     * @param key
     * @param val
     * @return this
     */
    public Http setHeader(String key, String val) {
        this.headers.put(key, val);
        return this;
    }

    /**
     * Run http request
     * Call this method in new thread
     * @return Response, or null on failure
     */
    public Response execute(){
        // Returns null on any exception, including bad URLs and timeouts.
        HttpURLConnection httpConn = null;
        try {
            boolean carriesBody = method == Methods.POST || method == Methods.PUT || method == Methods.DELETE;
            // Methods without a body (GET) send the params in the query string.
            URL httpUrl = new URL(carriesBody || params.isEmpty() ? url : url + "?" + getQuery(params));
            httpConn = (HttpURLConnection) httpUrl.openConnection();
            httpConn.setRequestMethod(Methods.getValue(method));
            httpConn.setDoInput(true);

            // Output must be enabled before getOutputStream is requested, or the body writes fail.
            if(carriesBody) {
                httpConn.setDoOutput(true); // Only if method is post, put or delete (which can carry a body)
            }
            
            // Timeout
            httpConn.setReadTimeout(readTimeout);
            httpConn.setConnectTimeout(connectTimeout);
            
            // Setting headers
            Iterator it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                httpConn.setRequestProperty(pair.getKey().toString(), pair.getValue().toString());
            }
            
            // Setting POST data if set
            if (carriesBody && params.size() > 0) {
                DataOutputStream wr = new DataOutputStream(httpConn.getOutputStream());
                wr.writeBytes(getQuery(params));
                wr.close();
            }

            httpConn.connect();
            
            // Setting RAW data if set
            if (raw.length() > 0) {
                DataOutputStream wr = new DataOutputStream(httpConn.getOutputStream());
                wr.write(raw.getBytes("UTF-8"));
                wr.flush();
                wr.close();
            }
            
            
            // Reading response if response code is less than 300 otherwise getErrorStream
            String response;
                // 1xx and 2xx codes read the input stream, and 3xx and above read the error
                // stream.
                if(httpConn.getResponseCode() < 300) {
                 response = readResponse(httpConn);
            } else {
                 response = readError(httpConn);
            }

            // Disconnecting the url connection
            httpConn.disconnect();

            // The code and headers are read after disconnect, from values the connection has
            // cached.
            Response r = new Response();
            r.setResponse(response);
            r.setResponseCode(httpConn.getResponseCode());
            r.setHeaders(httpConn.getHeaderFields());

            // URL debugging
            if(debug) {
                // Headers debugging
                JSONObject jsonHeaders = new JSONObject();
                    for (Map.Entry<String, Object> header : headers.entrySet()) {
                        jsonHeaders.put(header.getKey(), header.getValue());
                    }

                // Parameter debugging
                Object jsonParams = new JSONObject();
                if (raw.length() > 0) {
                    // Raw data that is not a JSON object is printed as it is.
                    try {
                        jsonParams = new JSONObject(raw);
                    } catch (JSONException e) {
                        jsonParams = raw;
                    }
                } else if (params.size() > 0) {
                    for (Map.Entry<String, Object> param : params.entrySet()) {
                        ((JSONObject) jsonParams).put(param.getKey(), param.getValue());
                    }
                }

                // Setting up JSONObject for output
                JSONObject jsonDebug = new JSONObject();
                jsonDebug.put("url", url);
                jsonDebug.put("method", Methods.getValue(method));
                jsonDebug.put("params", jsonParams);
                jsonDebug.put("headers", jsonHeaders);

                System.out.println(jsonDebug.toString(4));

                // CURL debugging
                // Quotes are escaped so the raw body stays inside the curl -d "..." argument.
                String curlCommand = CurlBuilder.buildCurlCommand(url, Methods.getValue(method), raw.replace("\"", "\\\""), params, headers);
                System.out.println("---------------------------------------------------------");
                System.out.println("CURL:");
                System.out.println("---------------------------------------------------------");
                System.out.println(curlCommand);
                System.out.println("---------------------------------------------------------");
                System.out.println("Response: ");
                System.out.println("---------------------------------------------------------");
                // A response that is not a JSON object is printed as it is.
                try {
                    System.out.println((new JSONObject(response)).toString(4));
                } catch (JSONException e) {
                    System.out.println(response);
                }
            }

            return r;
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return null;
    }

    /**
     * Read response from url connection
     * @param conn
     * @return String
     */
    public String readResponse(HttpURLConnection conn) {
        BufferedReader br = null;
        String data = "";

        try { // Success
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";
            while ((line = br.readLine()) != null) {
                data += line;
            }
        } catch (IOException e) { // Failure: a body cut short is no answer, execute gives null
            throw new UncheckedIOException(e);
        }
        // Line breaks are dropped because readLine strips them and lines are concatenated.
        return data;
    }

    /**
     * Reading error from url connection (errorStream)
     * @param conn
     * @return String
     */
    public String readError(HttpURLConnection conn) {
        BufferedReader br = null;
        String data = "";
        // getErrorStream is null when no error body exists: the answer is then the status alone.
        if (conn.getErrorStream() == null) {
            return data;
        }
        try {
            br = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
            String line = "";
            while ((line = br.readLine()) != null) {
                data += line;
            }
        } catch (IOException e) { // Failure
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Encodes hashmap to url string equivalent
     * @param params
     * @return String
     * @throws UnsupportedEncodingException
     */
    private String getQuery(HashMap<String, Object> params) throws UnsupportedEncodingException{
        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) {
            if (first)
                first = false;
            else
                result.append("&");
            Map.Entry pairs = (Map.Entry) it.next();
            String key = pairs.getKey().toString();
            String val = pairs.getValue().toString();
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(val, "UTF-8"));
        }
        return result.toString();
    }
    

    /**
     * Methods for http requests
     */
    public static class Methods{
        public static final int GET = 1;
        public static final int POST = 2;
        public static final int PUT = 3;
        public static final int DELETE = 4;
        /**
         * Unknown values map to GET.
         */
        public static String getValue(int method) {
            switch (method){
                case POST:
                    return "POST";
                case PUT:
                    return "PUT";
                case DELETE:
                    return "DELETE";
                case GET:
                default:
                    return "GET";
            }
        }
    }
}

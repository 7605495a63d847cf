package com.obladex.rest;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fluent request builder whose execute runs the request asynchronously and reports to the
 * listener.
 */
public class Model {

    /**
     * One static thread for all Models, so requests run one at a time in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private String url;                                         // Url on which to send request
    private int method;                                         // HTTP Method to use (default get)
    private HashMap<String, Object> headers = new HashMap<>();  // Headers
    private HashMap<String, Object> params = new HashMap<>();   // Post parameters
    /**
     * Null means no raw data; an empty string still takes precedence over params in execute.
     */
    private String raw = null;                                    // Raw string data
    private int readTimeout = 2000;                             // Max timeout of 2 seconds
    /**
     * These timeouts are never passed to Http, which uses its own 5-second values.
     */
    private int connectTimeout = 2000;                          // Max timeout of 2 seconds
    private Boolean debug = false;

    private String tag = "";

    private Parser parser = null;
    protected HttpResponseListener httpResponseListener = null;

    public Model() {

    }

    public Model(HttpResponseListener httpResponseListener) {
        this.httpResponseListener = httpResponseListener;
    }

    public Model(HttpResponseListener httpResponseListener, String tag) {
        this.httpResponseListener = httpResponseListener;
        this.tag = tag;
    }


    /**
     * Set parser to parse (sub-class) response if provided
     * @param parser
     * @return this
     */
    public Model setParser(Parser parser){
        this.parser = parser;
        return this;
    }

    /**
     * Set tag for response used mainly used for parser
     * @param tag
     * @return this
     */
    private Model setTag(String tag){
        this.tag = tag;
        return this;
    }

    /**
     * Set HttpResponse listener
     *
     * @param httpResponseListener
     */
    public Model setResponseListener(HttpResponseListener httpResponseListener) {
        this.httpResponseListener = httpResponseListener;
        return this;
    }


    /**
     * Enable debugging
     * @param debug
     * @return this
     */
    public Model setDebug(boolean debug){
        this.debug = debug;
        return this;
    }

    /**
     * Set URL for this http request
     * @param url
     * @return this
     */
    public Model setUrl(String url){
        this.url = url;
        return this;
    }

    /**
     * Set HTTP method for this http request
     * @param method
     * @return this
     */
    public Model setMethod(int method){
        this.method = method;
        return this;
    }

    /**
     * Set headers for this http request
     * @param headers
     * @return this
     */
    public Model setHeaders(HashMap<String, Object> headers){
        // Stores the caller's map by reference, and the background request reads it later.
        this.headers = headers;
        return this;
    }

    /**
     * Set post data for this http request
     * @param params
     * @return this
     */
    public Model setData(HashMap<String, Object> params){
        this.params = params;
        return this;
    }

    /**
     * Set raw string data for this http request
     * @param raw
     * @return this
     */
    public Model setData(String raw){
        this.raw = raw;
        return this;
    }

    /**
     * Set header information for this http request
     * @param key
     * @param val
     * @return this
     */
    public Model setHeader(String key, String val) {
        this.headers.put(key, val);
        return this;
    }


    /**
     * Send GET request
     * @param url
     */
    public void get(String url){
        this.url = url;
        this.method = Http.Methods.GET;
        execute();
    }

    /**
     * Prepare GET request
     * @param url
     * @param params
     */
    public void get(String url, HashMap<String, Object> params) {
        this.url = url;
        this.method = Http.Methods.GET;
        this.params = params;
    }

    /**
     * Send post request
     * @param url
     */
    public void post(String url){
        this.url = url;
        this.method = Http.Methods.POST;
        execute();
    }

    /**
     * Prepare post request
     * @param url
     * @param params
     */
    public void post(String url, HashMap<String, Object> params){
        this.url = url;
        this.method = Http.Methods.POST;
        this.params = params;
    }

    /**
     * Prepare post request
     * @param url
     * @param raw
     */
    public void post(String url, String raw){
        this.url = url;
        this.method = Http.Methods.POST;
        this.raw = raw;
    }

    /**
     * Send put request
     * @param url
     */
    public void put(String url){
        this.url = url;
        this.method = Http.Methods.PUT;
        execute();
    }

    /**
     * Prepare put request
     * @param url
     * @param params
     */
    public void put(String url, HashMap<String, Object> params){
        this.url = url;
        this.method = Http.Methods.PUT;
        this.params = params;
    }

    /**
     * Prepare put request
     * @param url
     * @param raw
     */
    public void put(String url, String raw){
        this.url = url;
        this.method = Http.Methods.PUT;
        this.raw = raw;
    }

    /**
     * Send delete request
     * @param url
     */
    public void delete(String url){
        this.url = url;
        this.method = Http.Methods.DELETE;
        execute();
    }

    /**
     * Prepare delete request
     * @param url
     * @param params
     */
    public void delete(String url, HashMap<String, Object> params){
        this.url = url;
        this.method = Http.Methods.DELETE;
        this.params = params;
    }

    /**
     * Prepare delete request
     * @param url
     * @param raw
     */
    public void delete(String url, String raw){
        this.url = url;
        this.method = Http.Methods.DELETE;
        this.raw = raw;
    }


    /**
     * Run http request
     */
    public void execute() {
        // The request is taken as it stands now: these copies shadow the fields in the task, so
        // setters called afterwards change only a later request.
        String url = this.url, raw = this.raw, tag = this.tag;
        int method = this.method;
        Boolean debug = this.debug;
        HashMap<String, Object> headers = new HashMap<>(this.headers), params = new HashMap<>(this.params);
        Parser parser = this.parser;
        HttpResponseListener httpResponseListener = this.httpResponseListener;
        EXECUTOR.execute(() -> {
            Http http = (new Http())
                    .setDebug(debug)
                    .setHeaders(headers)
                    .setMethod(method)
                    .setUrl(url);

            // Raw data wins; params are sent only when raw is null.
            if (raw != null) {
                http.setData(raw);
            } else if (params.size() > 0) {
                http.setData(params);
            }

            Response httpResponse = http.execute();

            if(parser != null) {
                try {
                    // A failed request gives a null Response here, which throws and stops the
                    // worker task before the listener is called.
                    httpResponse.setParsed(parser.parse(tag, httpResponse.getResponse()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The listener runs on the executor thread.
            if (httpResponseListener != null) {
                httpResponseListener.onResponse(httpResponse);
            }
        });
    }

    /**
     * Run http request
     */
    public void execute1() {
        // Same as execute but on a fresh thread each call, so requests can run concurrently.
        String url = this.url, raw = this.raw, tag = this.tag;
        int method = this.method;
        Boolean debug = this.debug;
        HashMap<String, Object> headers = new HashMap<>(this.headers), params = new HashMap<>(this.params);
        Parser parser = this.parser;
        HttpResponseListener httpResponseListener = this.httpResponseListener;
        Thread thd = new Thread(new Runnable()  {
            public void run() {
            Http http = (new Http())
                    .setDebug(debug)
                    .setHeaders(headers)
                    .setMethod(method)
                    .setUrl(url);

                if (raw != null) {
                    http.setData(raw);
                } else if (params.size() > 0) {
                    http.setData(params);
                }

                Response httpResponse = http.execute();

                if(parser != null) {
                    try {
                        httpResponse.setParsed(parser.parse(tag, httpResponse.getResponse()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (httpResponseListener != null) {
                    httpResponseListener.onResponse(httpResponse);
                }
            }
        });
        thd.start();
    }
}

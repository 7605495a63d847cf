package com.valroto.foxcrm.pojo;

/**
 * One server answer: the raw body, the object DefaultParser built from it and the HTTP status.
 */
public class Response {
    private String raw;
    /**
     * Null when Model had no task key or parsing failed; its type depends on the task key.
     */
    private Object obj;
    private int httpResponseCode;

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }
}

/*
 * Holds one HTTP reply: body text, status code, header map and an optional parsed value produced
 * by a Parser. Http and RestClient fill it after reading the connection, and Model adds the parsed
 * value when a parser is set.
 */
package com.obladex.rest;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Response {

    private String response;
    private int httpResponseCode;
    private Map<String, List<String>> headers;
    private Object parsed;

    /**
     * Sets parsed response
     * @param parsed
     */
    public void setParsed(Object parsed) {
        this.parsed = parsed;
    }

    /**
     * Get parsed response
     * @return Object
     */
    public Object getParsed() {
        return parsed;
    }

    public void setResponse(String response){
        this.response = response;
    }

    public String getResponse() {
        return response;
    }

    public void setResponseCode(int httpResponseCode){
        this.httpResponseCode = httpResponseCode;
    }

    public int getResponseCode() {
        return this.httpResponseCode;
    }

    public void setHeaders(Map<String, List<String>> headerMap) {
        this.headers = headerMap;
    }

    public Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    /**
     * Returns header with name name if exists
     * @param name
     * @return String
     */
    public String getHeader(String name) throws HeaderNotFoundException{
        // Several values for the name are joined with commas, so a list of a and b gives a,b; a
        // missing name throws instead of returning null.
        if(headers.containsKey(name)) {
            String value = "";
            Iterator<String> it = headers.get(name).iterator();
            while (it.hasNext()) {
                value += it.next() + (it.hasNext() ? "," : "");
            }
            return value;
        } else {
            throw new HeaderNotFoundException("Header " + name + " not found");
        }
    }

    public void printAllHeaders() {
        // Prints header names only, one per line, without their values.
        for (Map.Entry<String, List<String>> entry : this.getHeaders().entrySet()) {
            System.out.println("" + entry.getKey());
        }
    }
}

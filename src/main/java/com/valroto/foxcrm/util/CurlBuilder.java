package com.valroto.foxcrm.util;

import android.content.ContentValues;
import android.net.Uri;

import java.util.Map;
import java.util.StringJoiner;

/**
 * Builds a curl command line that repeats a request, for logging.
 */
public class CurlBuilder {

    public static String buildCurlCommand(String url, String method, ContentValues params, Map<String, String> headers) {
        final StringBuilder curl = new StringBuilder("curl");

        // Set HTTP Method
        curl.append(" -X ").append(method.toUpperCase());

        // Set Headers
        if (headers != null) {
            headers.forEach((key, value) ->
                    curl.append(" -H \"").append(key).append(": ").append(value).append("\"")
            );
        }

        // Set Parameters
        if (params != null && params.size() > 0) {
            // For GET, params go URL-encoded into the query string, for example a=1&b=x%20y.
            if ("GET".equalsIgnoreCase(method)) {
                // Append Query Parameters to URL for GET Request
                final StringJoiner queryParams = new StringJoiner("&");

                for (String key : params.keySet()) {
                    String value = params.getAsString(key);
                    queryParams.add(Uri.encode(key) + "=" + Uri.encode(value));
                }

                // A URL that already has a query gets the params after "&": ...?x=1&a=2.
                url += (url.contains("?") ? "&" : "?") + queryParams;
            } else {
                // Set Body Parameters for POST/PUT Requests
                final StringJoiner jsonBody = new StringJoiner(", ", "{", "}");

                for (String key : params.keySet()) {
                    String value = params.getAsString(key);
                    jsonBody.add("\"" + key + "\":\"" + value + "\"");
                }

                curl.append(" -H 'Content-Type: application/json'");
                // Single quotes keep the body's inner double quotes, as in the older version below.
                curl.append(" -d '").append(jsonBody).append("'");
            }
        }

        // Append the URL
        curl.append(" \"").append(url).append("\"");
        // Output is pretty-printed by Python into temp.json in the current directory.
        curl.append(" | python -m json.tool > temp.json");
        return curl.toString();
    }


    /**
     * Same as above but takes a Map and does not add the python pipe.
     */
    public static String buildCurlCommandOld(String url, String method, Map<String, String> params, Map<String, String> headers) {
        StringBuilder curl = new StringBuilder("curl");

        // Set HTTP Method
        curl.append(" -X ").append(method.toUpperCase());

        // Set Headers
        if (headers != null) {
            headers.forEach((key, value) -> curl.append(" -H \"").append(key).append(": ").append(value).append("\""));
        }

        // Set Parameters
        if (params != null && !params.isEmpty()) {
            if ("GET".equalsIgnoreCase(method)) {
                // Append Query Parameters to URL for GET Request
                StringJoiner queryParams = new StringJoiner("&");
                params.forEach((k, v) -> queryParams.add(k + "=" + v));
                url += "?" + queryParams;
            } else {
                // Set Body Parameters for POST/PUT Requests
                StringJoiner jsonBody = new StringJoiner(", ", "{", "}");
                params.forEach((k, v) -> jsonBody.add("\"" + k + "\":\"" + v + "\""));
                curl.append(" -H 'Content-Type: application/json'");
                curl.append(" -d '").append(jsonBody).append("'");
            }
        }

        curl.append(" \"").append(url).append("\"");

        return curl.toString();
    }

}

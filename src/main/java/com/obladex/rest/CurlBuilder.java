package com.obladex.rest;

import java.util.Map;
import java.util.StringJoiner;

public class CurlBuilder {

    /**
     * Builds a printable curl command line for debugging; the result is never executed here. A
     * null method throws on toUpperCase.
     */
    public static String buildCurlCommand(String url, String method, String data, Map<String, Object> parameters, Map<String, Object> headers) {
        StringBuilder curlCommand = new StringBuilder("curl");

        
        curlCommand.append(" -X ").append(method.toUpperCase());

        // Append headers
        if (headers != null && !headers.isEmpty()) {
            // Keys and values are inserted unescaped, so a quote inside either ends the shell
            // argument early.
            headers.forEach((key, value) -> curlCommand.append(" -H \"").append(key).append(": ").append(value).append("\""));
        }

        System.out.println(parameters);

        // Append data or parameters
        if (parameters != null && !parameters.isEmpty()) {
            // Parameters take priority over raw data: GET puts them in the query string, other methods send them as JSON
            if ("GET".equalsIgnoreCase(method)) {
                // Values are joined as given, without URL encoding, so a=1 and b=x y produce
                // ?a=1&b=x y.
                StringJoiner queryParamJoiner = new StringJoiner("&");
                parameters.forEach((key, value) -> {
                    queryParamJoiner.add(key + "=" + value);
                });
                // Reassigning the parameter only changes the printed URL; a URL that already has a
                // query gets a second "?".
                url += "?" + queryParamJoiner;
            } else {
                StringJoiner jsonPayloadJoiner = new StringJoiner(", ", "{", "}");
                parameters.forEach((key, value) -> {
                    // Every value is written as a JSON string, so a numeric 5 becomes "5".
                    jsonPayloadJoiner.add("\"" + key + "\":\"" + value + "\"");
                });
                curlCommand.append(" -H \"Content-Type: application/json\"");
                curlCommand.append(" -d \"").append(jsonPayloadJoiner).append("\"");
            }
        } else if (data != null && data.length() > 0) {
            // Raw data is quoted as is; callers pass it with double quotes already escaped.
            curlCommand.append(" -d \"").append(data).append("\"");
        }

        // Append URL
        curlCommand.append(" \"").append(url).append("\"");

        // Pipe output to file and format JSON response with Python's json.tool
        curlCommand.append(" | python -m json.tool > temp.json");

        return curlCommand.toString();
    }
}

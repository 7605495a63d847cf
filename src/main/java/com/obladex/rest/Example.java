/*
 * Sample calls that drive the library three ways: a RestClient JSON post, direct Http.execute
 * calls that block until the reply is read, and Model requests that run on a background executor
 * and report through an HttpResponseListener. Http calls return their Response to the caller,
 * while RestClient and Model calls return at once and deliver the Response later on another
 * thread. In testing, the X-Auth-Token header from the raw login reply is fed into the
 * Authorization header of a later Model request.
 */
package com.obladex.rest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

public class Example{
    /**
     * Filled by the login callback from the X-Auth-Token response header; it keeps its earlier
     * value until that callback has run.
     */
    String token = "";

    public  void login() {

        // jsonPost starts a new thread, so login returns before the reply arrives and onResponse
        // runs on that thread.
        RestClient client = new RestClient(new HttpResponseListener() {
            @Override
            public void onResponse(Response response) {
                System.out.println("" + response.getResponseCode());
                System.out.println(response.getResponse());
                try {
                    // getHeader throws HeaderNotFoundException when the reply lacks this header;
                    // the message is printed and token stays unchanged.
                    token = response.getHeader("X-Auth-Token");
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
        });
        String url = "https://app-api.example/auth/login";
        String jsonData = "{\"username\":\"YOUR_USERNAME\",\"password\":\"YOUR_PASSWORD\",\"pin\":\"YOUR_PIN\"}";
        client.jsonPost(url, jsonData);

    }

    public void contacts() {

    }

    private Response TestHttpGet() {
        // No method is set, so the field stays 0, which Methods.getValue maps to GET through its
        // default case.
        Http http = new Http();
        http.setUrl("https://dev-api.example/rates/product-group");
        Response response = http.execute();
        System.out.println(response.getResponse());
        return response;
    }

    private Response TestHttpPost() {
        // Preparing data to send with post request
        HashMap<String, Object> data = new HashMap<>();
        data.put("name", "Jane");

        Http http = new Http();
        http.setUrl("http://localhost/test/post.php"); // Setting URL
        // With POST, Http form-encodes this map into the body, here name=Jane.
        http.setData(data); // Setting data for post request
        http.setMethod(Http.Methods.POST); // Setting method (not required. Default is GET method)
        Response response = http.execute(); // Executing request
        System.out.println(response.getResponse()); // Printing output
        return response;
    }

    private Response TestHttpRaw() {
        // Preparing header
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        String data = "{\"username\":\"YOUR_USERNAME\",\"password\":\"YOUR_PASSWORD\"}";

        // Creating http object and adding header and raw data as string
        Http http = new Http();
        http.setUrl("http://auth-server.example/auth/login");
        // The raw string is written to the body as UTF-8; the header above tells the server it is
        // JSON.
        http.setData(data);
        http.setHeaders(headers); // Setting headers
        http.setMethod(Http.Methods.POST);

        Response response = http.execute();
        System.out.println(response.getResponse());
        return response;
    }

    private void testing() {
        Response r = TestHttpRaw();

        // Shadows the token field; it holds the header from the raw login reply, or stays empty
        // when getHeader throws.
        String token = "";

        try {
            token = r.getHeader("X-Auth-Token");
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        // Creating and adding data
        HashMap<String, Object> data = new HashMap<>();
        data.put("family_type","1");
        data.put("insurance_type","visitor");
        data.put("provider-id","0");
        data.put("planid","0");
        data.put("deductible","0");
        data.put("total_rows","1");
        data.put("single_couple","single");
        data.put("start_date[1]","2024-02-24");
        data.put("start_date[2]","2024-02-24");
        data.put("end_date[1]","2024-05-23");
        data.put("end_date[2]","2024-05-23");
        data.put("days[1]","90");
        data.put("days[2]","90");
        data.put("value[1]","50000.00");
        data.put("value[2]","50000.00");
        data.put("days_dates","dates");
        data.put("birthdate[1]","");
        data.put("birthdate[2]","");
        data.put("age[1]","50");
        data.put("age[2]","50");
        data.put("medical_condition[1]","0");
        data.put("medical_condition[2]","0");
        data.put("dependants","0");



        // Setting other options and executing with listener
        (new Model())
                .setDebug(true)
                .setHeader("Authorization", "Bearer~YOUR_TOKEN")
                .setMethod(Http.Methods.POST)
                .setData("{\"days[1]\":\"90\",\"value[1]\":\"50000.00\",\"single_couple\":\"couple\",\"provider-id\":\"0\",\"total_rows\":\"1\",\"value[2]\":\"50000.00\",\"age[2]\":\"50\",\"age[1]\":\"50\",\"family_type\":\"1\",\"start_date[2]\":\"2024-02-24\",\"start_date[1]\":\"2024-02-24\",\"medical_condition[1]\":\"0\",\"end_date[1]\":\"2024-05-23\",\"end_date[2]\":\"2024-05-23\",\"medical_condition[2]\":\"0\",\"insurance_type\":\"visitor\",\"dependants\":\"0\",\"deductible\":\"0\",\"days_dates\":\"dates\",\"planid\":\"0\",\"days[2]\":\"90\",\"birthdate[1]\":\"\",\"birthdate[2]\":\"\"}")
                .setUrl("https://dev-api.example/rates/visitors")
                .setResponseListener(new HttpResponseListener() {
                    @Override
                    public void onResponse(Response response) {
                        // Raw data was set, so Model sends it as the body and ignores any params;
                        // both Models here share one single-thread executor, so this POST
                        // completes before the GET below starts.
                        System.out.println(response.getResponse());
                    }
                })
                .execute();

        (new Model(response -> {
            // File path for data.txt
            Path path = Paths.get("data.txt");
            try {
                // Runs on the executor thread once the GET finishes; Files.write creates data.txt
                // or replaces its contents with the body as UTF-8.
                Files.write(path, response.getResponse().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }))
                .setHeader("Authorization", "Bearer~" + token)
                .setDebug(false)
                .get("http://auth-server.example/address-book/archive?path=/GENERAL/GENERAL/2023/06&name=9906-{09E85FCC-4AE1-4F20-883C-0E638BCDB6CF}_enc.PNG");
    }

    public void TestModelPost() {
        (new Model(new HttpResponseListener() {
            @Override
            public void onResponse(Response response) {
                // Runs on the executor thread after Http has already printed the debug dump, curl
                // line and reply.
                System.out.println("Response received");
                System.out.println(response.getResponse());  }
        }))
                .setMethod(Http.Methods.POST)
                .setUrl("https://jsonplaceholder.typicode.com/posts")
                .setHeader("Content-Type", "application/json")
                .setData("{\"title\": \"foo\", \"body\": \"bar\",\"userId\": 1}")
                .setDebug(true)
                .execute();
    }

    /**
     * The query is already in the URL and no params are set, so Http uses the URL as it is; the
     * listener does nothing, leaving the debug dump as the only output.
     */
    public void TestModelGet() {
        (new Model(new HttpResponseListener() {
            @Override
            public void onResponse(Response response) {

            }
        }))
                .setMethod(Http.Methods.GET)
                .setUrl("https://jsonplaceholder.typicode.com/comments?postId=1")
                .setDebug(true)
                .execute();
    }


    public static void main(String args[]) {
        Example ex = new Example();
        System.out.println("hi1");
        // Returns as soon as the request is queued, so hi2 can print before the reply arrives.
        ex.TestModelPost();
        System.out.println("hi2");
    }
}

/*
 * Model subclass whose login queues a JSON POST with debug output on; the reply goes to the
 * listener given to the constructor.
 */
package com.obladex.rest;

public class ExampleModel extends Model {

    public ExampleModel(HttpResponseListener httpResponseListener, String tag) {
        super(httpResponseListener, tag);
    }

    public void login () {
        this.setDebug(true)
                .setMethod(Http.Methods.POST)
                .setHeader("Content-Type", "application/json")
                .setData("{\"username\":\"YOUR_USERNAME\",\"password\":\"YOUR_PASSWORD\"}")
                .setUrl("http://auth-server.example/auth/login")
                .execute();
    }
}

/*
 * Callback that receives a finished Response from Model and RestClient requests.
 */
package com.obladex.rest;

public interface HttpResponseListener {
    void onResponse(Response response);
}

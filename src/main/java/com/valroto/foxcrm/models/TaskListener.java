package com.valroto.foxcrm.models;

import com.valroto.foxcrm.pojo.Response;

/**
 * Receives the answer of a Model request on the main thread; the Response is null when the
 * server could not be reached.
 */
public interface TaskListener {
    /**
     * Called once per request; check for null before reading the status.
     */
    void onTaskComplete(Response response);
}

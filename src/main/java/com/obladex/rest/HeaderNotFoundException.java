/*
 * Checked exception that Response.getHeader throws when the named header is absent.
 */
package com.obladex.rest;

public class HeaderNotFoundException extends Exception {
    public HeaderNotFoundException(String message) {
        super(message);
    }
}

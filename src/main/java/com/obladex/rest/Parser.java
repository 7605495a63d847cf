package com.obladex.rest;

/**
 * Class Parser, it can be extended to parse response
 */
abstract public class Parser {
    /**
     * Defaults to null; subclasses override it to turn the body into an object, keyed by tag.
     */
    public Object parse(String tag, String response) throws Exception {
        return null;
    }
}

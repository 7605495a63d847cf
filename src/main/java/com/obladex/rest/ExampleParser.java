/*
 * Parser that prints a notice and returns the raw response text unchanged.
 */
package com.obladex.rest;

public class ExampleParser extends  Parser{

    @Override
    public Object parse(String tag, String response) throws Exception {
        System.out.println("Example parser called");
        return response;
    }
}

// Stand-in for the Facebook SDK's GraphResponse: the outcome of a Graph request, with its error if
// it failed.
package com.facebook;

public class GraphResponse {

    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }
}

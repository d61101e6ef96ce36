// Stand-in for Amazon GameCircle: the base of every answer.
package com.amazon.ags.api;

public class RequestResponse {
    private final Object[] userData;

    public RequestResponse(Object[] userData) {
        this.userData = userData;
    }

    public Object[] getUserData() {
        return userData;
    }

    public boolean isError() {
        return false;
    }
}

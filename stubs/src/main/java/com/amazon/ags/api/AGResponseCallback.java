// Stand-in for Amazon GameCircle: receives an answer.
package com.amazon.ags.api;

public interface AGResponseCallback<T extends RequestResponse> {
    void onComplete(T result);
}

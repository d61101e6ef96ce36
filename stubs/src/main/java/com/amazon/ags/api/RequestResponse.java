// Stand-in for Amazon GameCircle: the base of every answer.
package com.amazon.ags.api;

public class RequestResponse {
}

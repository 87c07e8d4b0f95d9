// Stand-in for GMS's ApiException: a checked failure of a sign-in call.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    /**
     * Takes a message, where the library's ApiException is built from a Status.
     */
    public ApiException(String message) {
        super(message);
    }
}

// Stand-in for GMS's Status: a result with a status code (0 = success).
package com.google.android.gms.common.api;

public class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    private final int statusCode;

    private Status(int code) {
        statusCode = code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Only 0 counts here, where the library also treats negative codes as success.
     */
    public boolean isSuccess() {
        return statusCode == 0;
    }
}

// Stand-in for GMS's Status: a result with a status code (0 = success); f is the success status.
package com.google.android.gms.common.api;

public class Status implements c.c.a.a.c.k.i {
    public static final Status f = new Status(0);

    public final int a;

    private Status(int code) {
        a = code;
    }

    public boolean b() {
        return a == 0;
    }
}

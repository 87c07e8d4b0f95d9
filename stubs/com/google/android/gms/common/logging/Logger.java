// Stand-in for GMS's Logger, with its obfuscated debug method a(String).
package com.google.android.gms.common.logging;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}

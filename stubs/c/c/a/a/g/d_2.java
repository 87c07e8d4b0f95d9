// Stand-in for GMS's obfuscated TaskExecutors; a runs work on the main thread.
package c.c.a.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}

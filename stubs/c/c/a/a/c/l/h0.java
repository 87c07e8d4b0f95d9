// Stand-in for GMS's obfuscated PendingResultUtil status listener: completes a task from a pending result's status.
package c.c.a.a.c.l;

import c.c.a.a.g.c_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class h0 implements BasePendingResult.StatusListener {
    private final c_2 taskSource;
    private final s.b_2 statusConverter;

    public h0(BasePendingResult pending, c_2 taskSource, i0 resultConverter, s.b_2 statusConverter) {
        this.taskSource = taskSource;
        this.statusConverter = statusConverter;
    }

    @Override
    public void a(Status status) {
        if (status.b()) {
            taskSource.b(null);
        } else {
            taskSource.a(statusConverter.a(status));
        }
    }
}

// Stand-in for GMS's obfuscated PendingResultUtil status listener: completes a task from a pending result's status.
package c.c.a.a.c.l;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public class h0 implements BasePendingResult.StatusListener {
    private final TaskCompletionSource taskSource;
    private final s.b_2 statusConverter;

    public h0(BasePendingResult pending, TaskCompletionSource taskSource, i0 resultConverter, s.b_2 statusConverter) {
        this.taskSource = taskSource;
        this.statusConverter = statusConverter;
    }

    @Override
    public void a(Status status) {
        if (status.b()) {
            taskSource.setResult(null);
        } else {
            taskSource.setException(statusConverter.a(status));
        }
    }
}

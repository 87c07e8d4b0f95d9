// Stand-in for GMS's PendingResultUtil status listener, an internal class with no public name: completes a task from a pending result's status.
package c.c.a.a.c.l;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public class h0 implements PendingResult.StatusListener {
    private final TaskCompletionSource taskSource;
    private final PendingResultUtil.StatusConverter statusConverter;

    public h0(BasePendingResult pending, TaskCompletionSource taskSource, i0 resultConverter, PendingResultUtil.StatusConverter statusConverter) {
        this.taskSource = taskSource;
        this.statusConverter = statusConverter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            taskSource.setResult(null);
        } else {
            taskSource.setException(statusConverter.convert(status));
        }
    }
}

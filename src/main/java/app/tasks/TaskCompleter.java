/*
 * Owns one ResultTask and completes it through four methods. The try methods check and set
 * complete under the task's lock. If the task is already complete they return, false in the
 * exception case; otherwise they store the outcome. The set methods delegate to the task's own
 * setters.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskCompleter {
    public final ResultTask task = new ResultTask();

    public final boolean trySetException(Exception exc) {
        ResultTask current = this.task;
        current.getClass();
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (current.lock) {
            if (current.complete) {
                return false;
            }
            current.complete = true;
            current.exception = exc;
        }
        // flush is called after the synchronized block ends, so listeners are not run while this
        // method holds the lock.
        current.listeners.flush(current);
        return true;
    }

    public final void trySetResult(Object obj) {
        ResultTask current = this.task;
        synchronized (current.lock) {
            if (current.complete) {
                return;
            }
            current.complete = true;
            current.result = obj;
        }
        current.listeners.flush(current);
    }

    public final void setException(Exception exc) {
        this.task.setException(exc);
    }

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }
}

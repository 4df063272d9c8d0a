/*
 * Receives a finished Task; TaskListenerAdapter variant 1 calls it on an executor.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskCompleteListener {
    void onComplete(Task task);
}

/*
 * Completion callback that TaskForwarder and TaskListenerAdapter implement to react to a finished
 * Task.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskDoneHandler {
    void onComplete(Task task);
}

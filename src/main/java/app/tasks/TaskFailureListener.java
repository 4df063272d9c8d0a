/*
 * Receives a failed task's exception; TaskListenerAdapter variant 2 calls it directly.
 */
package app.tasks;

public interface TaskFailureListener {
    void onFailure(Exception exc);
}

/*
 * Shares two static executors: TaskExecutors.MAIN_THREAD and one ListenerExecutor that
 * TaskForwarder and TaskListenerAdapter register follow-up listeners on.
 */
package app.tasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public abstract class SharedExecutors {
    public static final Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
    public static final ListenerExecutor immediateExecutor = new ListenerExecutor();
}

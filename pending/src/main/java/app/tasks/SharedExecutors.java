package app.tasks;

import E1.q_2;

/**
 * Executors created once at class load and shared process-wide.
 */
public abstract class SharedExecutors {
    public static final q_2 serialExecutor = new q_2();
    public static final ListenerExecutor mainExecutor = new ListenerExecutor();
}

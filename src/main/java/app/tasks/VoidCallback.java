/*
 * Argument-free callback; variant 0 adapters call it when a task is canceled.
 */
package app.tasks;

public interface VoidCallback {
    void call();
}

/*
 * Links a finished Task to a target ResultTask through a TaskResolver, which runs on the given
 * executor. Variant 0 stores the resolver's return value in the target. Any other variant treats
 * that value as a further Task and listens to it on SharedExecutors.immediateExecutor, with this
 * object receiving its success, failure and cancellation. Exceptions from the resolver fail the
 * target; a RuntimeExecutionException is unwrapped to its cause when that cause is an Exception.
 */
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskForwarder implements TaskDoneHandler, OnSuccessListener, TaskFailureListener, VoidCallback {
    public final int variant;
    public final ResultTask source;
    public final TaskResolver resolver;
    public final Executor executor;

    public TaskForwarder(Executor executor, TaskResolver taskResolver, ResultTask source, int variant) {
        this.variant = variant;
        this.executor = executor;
        this.resolver = taskResolver;
        this.source = source;
    }

    @Override
    public void onFailure(Exception exc) {
        // Fails the target. Besides the next task's failures, this also receives a null next task
        // and resolver exceptions in the default variant.
        this.source.setException(exc);
    }

    @Override
    public void call() {
        // Cancels the target when the followed task is canceled.
        this.source.cancel();
    }

    @Override
    public final void onComplete(Task task) {
        // Both variants hand the task to the executor; only the runnable differs.
        switch (this.variant) {
            case 0:
                // continueWith: the resolver's value (or its exception) completes source.
                Runnable runnable = () -> {
                    // A canceled task cancels the target without running the resolver. Only
                    // variant 0 checks this; the other variant calls the resolver regardless.
                    if (task.isCanceled()) {
                        this.source.cancel();
                        return;
                    }
                    try {
                        this.source.setResult(this.resolver.then(task));
                    } catch (RuntimeExecutionException e) {
                        // A cause that is not an Exception, such as an Error or null, leaves the
                        // RuntimeExecutionException itself as the failure.
                        this.source.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    } catch (Exception e) {
                        this.source.setException(e);
                    }
                };
                this.executor.execute(runnable);
                return;
            default:
                // continueWithTask: the resolver's task is followed, and its outcome forwarded.
                Runnable runnable2 = () -> {
                    try {
                        Task next = (Task) this.resolver.then(task);
                        if (next == null) {
                            // A null result cannot be listened to, so the target fails with
                            // NullPointerException instead.
                            onFailure(new NullPointerException("Continuation returned null"));
                            return;
                        }
                        // this is the OnSuccessListener here, so onSuccess copies the next task's
                        // result into the target.
                        next.addOnSuccessListener(SharedExecutors.immediateExecutor, this);
                        next.addOnFailureListener(SharedExecutors.immediateExecutor, this::onFailure);
                        next.addOnCanceledListener(SharedExecutors.immediateExecutor, this::call);
                    } catch (RuntimeExecutionException e) {
                        onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    } catch (Exception e) {
                        onFailure(e);
                    }
                };
                this.executor.execute(runnable2);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        this.source.setResult(obj);
    }
}

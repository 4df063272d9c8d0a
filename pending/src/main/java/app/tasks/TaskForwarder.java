package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Bridges a task's outcome into source: success, failure and cancellation are all forwarded to it.
 */
public final class TaskForwarder implements TaskDoneHandler, SuccessListener, TaskFailureListener, VoidCallback {
    public final int variant;
    public final ResultTask source;
    public final TaskResolver resolver;
    public final Executor executor;

    public TaskForwarder(Executor executor, TaskResolver taskResolver, ResultTask source, int i) {
        this.variant = i;
        this.executor = executor;
        this.resolver = taskResolver;
        this.source = source;
    }

    @Override
    public void onFailure(Exception exc) {
        this.source.setException(exc);
    }

    @Override
    public void call() {
        this.source.cancel();
    }

    @Override
    public final void onComplete(Task task) {
        // Both variants hand the task to the executor; only the runnable kind, 11 or 12, differs.
        switch (this.variant) {
            case 0:
                T1.n_2 runnable = new T1.n_2(11, this, task, false);
                this.executor.execute(runnable);
                return;
            default:
                T1.n_2 runnable2 = new T1.n_2(12, this, task, false);
                this.executor.execute(runnable2);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        this.source.setResult(obj);
    }
}

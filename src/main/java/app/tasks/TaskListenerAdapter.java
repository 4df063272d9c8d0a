/*
 * Adapts one listener to the TaskDoneHandler callback, and the constructor fixes variant. In
 * variant 0 a VoidCallback hears of cancellation; in 1 a TaskCompleteListener gets every finished
 * task; in 2 a TaskFailureListener gets the failure's exception; in 3 an OnSuccessListener gets a
 * successful result. Variant 4 feeds the result to a SuccessMapper and forwards the resulting task
 * into a ResultTask. Variants 0 and 2 call their listener on the calling thread; variants 1, 3 and
 * 4 go through the executor.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter implements TaskDoneHandler, OnSuccessListener, TaskFailureListener, VoidCallback {
    public final int variant;
    /**
     * In variants 0 to 3 this is a private lock object guarding reads of listener. In variant 4 it
     * holds the SuccessMapper and is never synchronized on.
     */
    public final Object extra;
    public final Executor executor;
    public final Object listener;

    /**
     * Variant 4: the target ResultTask is kept in listener, and onSuccess, onFailure and call all
     * act on it.
     */
    public TaskListenerAdapter(Executor executor, SuccessMapper successMapper, ResultTask resultTask) {
        this.variant = 4;
        this.executor = executor;
        this.extra = successMapper;
        this.listener = resultTask;
    }

    public TaskListenerAdapter(ListenerExecutor listenerExecutor, VoidCallback voidCallback) {
        this.variant = 0;
        this.extra = new Object();
        this.executor = listenerExecutor;
        this.listener = voidCallback;
    }

    public TaskListenerAdapter(ListenerExecutor listenerExecutor, TaskFailureListener taskFailureListener) {
        this.variant = 2;
        this.extra = new Object();
        this.executor = listenerExecutor;
        this.listener = taskFailureListener;
    }

    /**
     * Variant 2 path: gives the exception to the TaskFailureListener on the calling thread. A task
     * that did not succeed must be a ResultTask, because the canceled check casts it.
     */
    private final void forwardFailure(Task task) {
        // Returns early when isSuccessful() holds or the task was canceled; the failure listener sees
        // neither.
        if (task.isSuccessful() || ((ResultTask) task).canceled) {
            return;
        }
        synchronized (this.extra) {
            if (this.listener == null) {
                return;
            }
        }
        ((ListenerExecutor) this.executor).getClass();
        synchronized (this.extra) {
            TaskFailureListener taskFailureListener = (TaskFailureListener) this.listener;
            if (taskFailureListener != null) {
                Exception exception = task.getException();
                // A failed, non-canceled task must carry an exception; checkNotNull throws if
                // getException returns null.
                Preconditions.checkNotNull(exception);
                taskFailureListener.onFailure(exception);
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        ((ResultTask) this.listener).setException(exc);
    }

    @Override
    public void call() {
        ((ResultTask) this.listener).cancel();
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.variant) {
            case 0:
                // Only a canceled task reaches the VoidCallback; success and failure are ignored.
                // The task must be a ResultTask for this cast.
                if (((ResultTask) task).canceled) {
                    synchronized (this.extra) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    ((ListenerExecutor) this.executor).getClass();
                    synchronized (this.extra) {
                        VoidCallback voidCallback = (VoidCallback) this.listener;
                        if (voidCallback != null) {
                            voidCallback.call();
                        }
                    }
                }
                return;
            case 1:
                // The empty block only acquires and releases the lock before the runnable is
                // queued.
                synchronized (this.extra) {
                }
                // Runs for every outcome; the listener is called whenever the executor runs the
                // runnable, possibly after onComplete returns.
                this.executor.execute(() -> {
                    synchronized (this.extra) {
                        TaskCompleteListener completeListener = (TaskCompleteListener) this.listener;
                        if (completeListener != null) {
                            completeListener.onComplete(task);
                        }
                    }
                });
                return;
            case 2:
                forwardFailure(task);
                return;
            case 3:
                // The success listener is dispatched only when isSuccessful() is true.
                if (task.isSuccessful()) {
                    synchronized (this.extra) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    // getResult is read inside the queued runnable, on the executor's thread, not
                    // here.
                    this.executor.execute(() -> {
                        synchronized (this.extra) {
                            OnSuccessListener successListener = (OnSuccessListener) this.listener;
                            if (successListener != null) {
                                successListener.onSuccess(task.getResult());
                            }
                        }
                    });
                }
                return;
            default:
                // Variant 4 sends every completion to the executor, whatever the outcome.
                // The mapper's task is followed, and its outcome forwarded to the target ResultTask.
                Runnable runnable = () -> {
                    try {
                        // getResult is called whatever the outcome. If it throws
                        // RuntimeExecutionException, the target fails with its Exception cause; if
                        // it throws CancellationException, the target is canceled.
                        Task next = ((SuccessMapper) this.extra).then(task.getResult());
                        if (next == null) {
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
                    } catch (CancellationException e) {
                        call();
                    } catch (Exception e) {
                        onFailure(e);
                    }
                };
                this.executor.execute(runnable);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultTask) this.listener).setResult(obj);
    }

    /**
     * Variant 1: every completion is queued on executor for the TaskCompleteListener.
     */
    public TaskListenerAdapter(Executor executor, TaskCompleteListener taskCompleteListener) {
        this.variant = 1;
        this.extra = new Object();
        this.executor = executor;
        this.listener = taskCompleteListener;
    }

    /**
     * Variant 3: only successful completions are queued on executor, carrying the task's result.
     */
    public TaskListenerAdapter(Executor executor, OnSuccessListener successListener) {
        this.variant = 3;
        this.extra = new Object();
        this.executor = executor;
        this.listener = successListener;
    }
}

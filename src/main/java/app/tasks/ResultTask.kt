/*
 * Implements a play-services Task that is completed once, by setResult, setException or cancel.
 * Completion sets the flags under the lock and then drains ListenerQueue outside it. A listener
 * added after completion is drained straight away by add, so each listener runs once whichever
 * side comes first. The continuation methods return a new ResultTask at once and queue an adapter
 * that completes it later from this task's outcome.
 */
package app.tasks

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * The task that [TaskCompleter] completes (play-services-tasks keeps its own one package-private):
 * listeners wait in [listeners] as the adapters of this package and run once the task completes.
 */
class ResultTask : Task<Any?>() {
    /**
     * Guards complete, result and exception; canceled is volatile instead, so isCanceled reads it
     * without the lock.
     */
    @JvmField val lock = Any()
    @JvmField val listeners = ListenerQueue()
    @JvmField var complete = false
    @JvmField @Volatile var canceled = false
    @JvmField var result: Any? = null
    @JvmField var exception: Exception? = null

    fun setResult(value: Any?) = finish { result = value }

    fun setException(error: Exception) = finish { exception = error }

    /**
     * Unlike setResult and setException, a second completion here returns false instead of
     * throwing.
     */
    fun cancel(): Boolean {
        synchronized(lock) {
            if (complete) return false
            complete = true
            canceled = true
        }
        listeners.flush(this)
        return true
    }

    /**
     * A second completion throws IllegalStateException from check; the fields are set under the
     * lock, and listeners run only after it is released.
     */
    private inline fun finish(set: () -> Unit) {
        synchronized(lock) {
            check(!complete) { "Task is already complete" }
            complete = true
            set()
        }
        listeners.flush(this)
    }

    /**
     * Enqueues first, then checks: if the task completed in between, either the completing
     * thread's flush or this one picks the handler up, and the synchronized removal lets only one
     * of them run it.
     */
    private fun add(handler: TaskDoneHandler): ResultTask {
        listeners.add(handler)
        if (isComplete) listeners.flush(this)
        return this
    }

    override fun isComplete(): Boolean = synchronized(lock) { complete }

    override fun isCanceled(): Boolean = canceled

    override fun isSuccessful(): Boolean = synchronized(lock) { complete && !canceled && exception == null }

    override fun getException(): Exception? = synchronized(lock) { exception }

    /**
     * Checks run in order: an incomplete task throws IllegalStateException, a canceled one throws
     * CancellationException, and a stored exception comes wrapped in RuntimeExecutionException;
     * otherwise the result is returned, which may be null.
     */
    override fun getResult(): Any? = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        if (canceled) throw CancellationException("Task is already canceled.")
        exception?.let { throw RuntimeExecutionException(it) }
        result
    }

    /**
     * A stored exception of the requested type is thrown as it is; any other goes through
     * getResult and comes out wrapped.
     */
    override fun <X : Throwable> getResult(type: Class<X>): Any? = synchronized(lock) {
        exception?.let { if (type.isInstance(it)) throw type.cast(it)!! }
        getResult()
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in Any?>) =
        addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)

    /**
     * The activity is not used; the listener is added as by the one-argument overload.
     */
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in Any?>) =
        addOnSuccessListener(listener)

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in Any?>): Task<Any?> =
        add(TaskListenerAdapter(executor, listener))

    override fun addOnFailureListener(listener: OnFailureListener) =
        addOnFailureListener(TaskExecutors.MAIN_THREAD, listener)

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) =
        addOnFailureListener(listener)

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<Any?> =
        add(TaskListenerAdapter(SharedExecutors.immediateExecutor, TaskFailureListener { listener.onFailure(it) }))

    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): Task<Any?> =
        add(TaskListenerAdapter(SharedExecutors.immediateExecutor, VoidCallback { listener.onCanceled() }))

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<Any?>): Task<Any?> =
        add(TaskListenerAdapter(executor, TaskCompleteListener { listener.onComplete(it) }))

    override fun <R> continueWith(executor: Executor, continuation: Continuation<Any?, R>): Task<R> {
        val next = ResultTask()
        add(TaskForwarder(executor, TaskResolver { continuation.then(it) }, next, 0))
        @Suppress("UNCHECKED_CAST")
        return next as Task<R>
    }

    /**
     * Same as continueWith except for the forwarder's last argument.
     */
    override fun <R> continueWithTask(executor: Executor, continuation: Continuation<Any?, Task<R>>): Task<R> {
        val next = ResultTask()
        add(TaskForwarder(executor, TaskResolver { continuation.then(it) }, next, 1))
        @Suppress("UNCHECKED_CAST")
        return next as Task<R>
    }

    override fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<Any?, R>): Task<R> {
        val next = ResultTask()
        add(TaskListenerAdapter(executor, SuccessMapper { continuation.then(it) }, next))
        @Suppress("UNCHECKED_CAST")
        return next as Task<R>
    }
}

/** Listeners of a [ResultTask], each run once, in the order they were added. */
class ListenerQueue {
    private val queue = ArrayDeque<TaskDoneHandler>()

    fun add(handler: TaskDoneHandler) = synchronized(queue) { queue.addLast(handler) }

    /**
     * Each handler is taken under the queue's lock and run outside it, so handlers added during a
     * flush are run by the same loop; it returns once the queue is empty.
     */
    fun flush(task: Task<*>) {
        while (true) {
            val next = synchronized(queue) { queue.removeFirstOrNull() } ?: return
            next.onComplete(task)
        }
    }
}

/** Runs each listener on the calling thread. */
class ListenerExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

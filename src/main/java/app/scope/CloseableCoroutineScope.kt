/*
 * A coroutine scope that can be closed: closing cancels the Job in its context, and with no Job
 * present it does nothing.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    override fun close() {
        val job = coroutineContext[Job]
        job?.cancel(null)
    }
}

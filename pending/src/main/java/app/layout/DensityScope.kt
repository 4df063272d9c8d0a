/*
 * Gives a pointer input handler a coroutine scope tied to its node. The density conversions come
 * from the node, and the view configuration comes from the node's layout node. The scope is also
 * the Continuation of the handler's body. When the body finishes, the scope removes itself from
 * node.handlers and passes the result on to resultContinuation. awaitEvent parks the caller's
 * continuation in pending, along with the requested pass, for other code to resume. runWithTimeout
 * runs a block next to a job launched on node.coroutineScope and cancels that job when the block
 * ends.
 */
package app.layout

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import app.geometry.SizeUtils
import app.gesture.Scheduler
import app.ui.text.TextUtils2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DensityScope(
    val node: PointerInputNode,
    val resultContinuation: CancellableContinuation<Any?>
) : Density,
    Continuation<Any?> {
    /**
     * Pass requested by the most recent awaitEvent call, which is Main until one is made.
     */
    var phase: PointerEventPass = PointerEventPass.Main
    /**
     * Continuation of the current awaitEvent, which stays null until the first call; nothing in
     * this class clears it after resuming.
     */
    var pending: CancellableContinuation<Any?>? = null

    override fun resumeWith(result: Result<Any?>) {
        // Deregistration happens under the handlers lock and before the outer continuation
        // resumes, so the waiting caller never sees this scope still registered.
        synchronized(node.handlers) {
            node.handlers.remove(this)
        }
        resultContinuation.resumeWith(result)
    }

    val viewConfiguration: ViewConfiguration
        get() = node.requireLayoutNode().viewConfiguration

    // Half of the amount by which the target size exceeds the node bounds on each axis.
    val extendedTouchPadding: Long
        get() {
            // For example, a 48x48 px minimum target over bounds of width 40 and height 60 (width
            // in the high 32 bits, height in the low) packs (4, 0), since a node larger than the
            // target gets no padding on that axis.
            val size = node.dpSizeToSize(node.requireLayoutNode().viewConfiguration.minimumTouchTargetSize)
            val bounds = node.boundsSize
            return TextUtils2.packFloats(
                maxOf(0f, SizeUtils.width(size) - (bounds shr 32).toInt()) / 2f,
                maxOf(0f, SizeUtils.height(size) - (bounds and 0xFFFFFFFFL).toInt()) / 2f
            )
        }

    override val fontScale: Float
        get() = node.fontScale

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun spToPx(i: Long): Float = node.spToPx(i)

    override fun getDensity(): Float = node.getDensity()

    override fun roundToPx(f: Float): Int = node.roundToPx(f)

    /**
     * This computes from the raw density rather than delegating, so at density 2 a value of 10
     * becomes 20.
     */
    override fun toPx(f: Float): Float = node.getDensity() * f

    override fun toSp(f: Float): Long = node.toSp(f)

    override fun spToDp(f: Long): Float = node.spToDp(f)

    override fun sizeToDpSize(f: Long): Long = node.sizeToDpSize(f)

    override fun pxToSp(f: Float): Long = node.pxToSp(f)

    override fun dpSizeToSize(f: Long): Long = node.dpSizeToSize(f)

    /**
     * This is the inverse of toPx: at density 2, 20 px gives 10.
     */
    override fun pxToDp(f: Float): Float = f / node.getDensity()

    override fun intToDp(i: Int): Float = node.intToDp(i)

    /**
     * Only PointerEventTimeoutCancellationException becomes null. Any other exception still
     * propagates.
     */
    suspend fun runWithTimeoutOrNull(timeMillis: Long, block: Scheduler): Any? {
        return try {
            runWithTimeout(timeMillis, block)
        } catch (_: PointerEventTimeoutCancellationException) {
            null
        }
    }

    /**
     * This only records the pass and the continuation; the suspension ends when other code resumes
     * pending.
     */
    suspend fun awaitEvent(phase: PointerEventPass): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        this.phase = phase
        pending = continuation
    }

    suspend fun runWithTimeout(timeMillis: Long, block: suspend DensityScope.() -> Any?): Any? {
        // A non-positive limit fails the current wait right away with
        // PointerEventTimeoutCancellationException, before the block runs.
        if (timeMillis <= 0L) {
            // The failure goes only to an already pending wait; if pending is null, nothing is
            // failed here and the block still runs.
            pending?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
        }
        // This companion job gets the limit and this scope, and it lives on the node's scope
        // rather than inside the block.
        val job = node.coroutineScope.launch(block = DelayedCancelScope(timeMillis, this, null))
        return try {
            block(this)
        } finally {
            // The timer job is no longer needed once the block has finished.
            job.cancel(DelayedCancel)
        }
    }
}

/*
 * Runs a suspending step that passes the stored scope with s0.h_2.Main to Y0_2.brocadeine, then
 * invokes coffer.bandine when that call yields a non-null result. invoke builds a fresh instance
 * through create, which stores its argument in bandine, and starts it at state 0. brocadeine
 * records the resume point.
 */
package E

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import p.Y0_2

class c0_2(@JvmField val coffer: A.c_2, continuation: Continuation<Any?>?) : H2.h_2(continuation), (Any?, Any?) -> Any? {
    @JvmField
    var bandine: Any? = null

    @JvmField
    var brocadeine: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<Unit> {
        val created = c0_2(coffer, continuation as Continuation<Any?>?)
        created.bandine = value
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as s0.x_2, p2 as Continuation<*>) as c0_2).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (brocadeine) {
            0 -> {
                C2.IconGetters.repousse(outcome)
                val scope = bandine
                // The state becomes 1 before the call, so a resumption after COROUTINE_SUSPENDED
                // enters branch 1, which takes outcome from result.
                brocadeine = 1
                outcome = Y0_2.brocadeine(scope as s0.x_2, s0.h_2.Main, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> C2.IconGetters.repousse(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if ((outcome as s0.p_2?) != null) {
            (coffer.bandine as z_2).invoke()
        }
        return Unit
    }
}

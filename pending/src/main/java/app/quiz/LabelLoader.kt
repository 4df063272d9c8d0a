/*
 * Loads a label text in a coroutine and stores it: the first run saves textState as target, sets
 * step to 1 and awaits M0.ShadowAndBorder.folio, then writes the returned String into the target
 * and sets loadingState to false. create copies only the two states with a new continuation, and
 * invoke runs that fresh copy, not this instance.
 */
package app.quiz

class LabelLoader(
    val textState: O.f0_2,
    val loadingState: O.f0_2,
    continuation: F2.d_2?
) : H2.i_2(2, continuation), O2.e_2 {

    var step: Int = 0
    var target: O.f0_2? = null

    override fun create(obj: Any?, continuation: F2.d_2): F2.d_2 {
        return LabelLoader(textState, loadingState, continuation)
    }

    override fun invoke(obj1: Any?, obj2: Any?): Any? {
        val scope = obj1 as Y2.w_2
        val continuation = obj2 as F2.d_2
        return (create(scope, continuation) as LabelLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G2.a_2.COROUTINE_SUSPENDED
        var value = result
        val targetState: O.f0_2
        // A nonzero step is a resume: result is the awaited value, and the target saved before
        // suspending is reused.
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            targetState = target!!
            C2.IconGetters.repousse(value)
        } else {
            C2.IconGetters.repousse(value)
            targetState = textState
            target = targetState
            step = 1
            val loaded = M0.ShadowAndBorder.folio(this)
            if (loaded === suspended) return suspended
            value = loaded
        }
        targetState.value = value as String
        loadingState.value = false
        return Unit
    }
}

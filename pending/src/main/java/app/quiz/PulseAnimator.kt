package app.quiz

/**
 * Resets the value to 0, then animates it to 1 over 900 ms.
 */
class PulseAnimator(val count: Int, val animatable: m.c_2, continuation: F2.d_2?) : H2.i_2(2, continuation), O2.e_2 {

    var step: Int = 0

    override fun create(obj: Any?, continuation: F2.d_2): F2.d_2 {
        return PulseAnimator(count, animatable, continuation)
    }

    override fun invoke(obj1: Any?, obj2: Any?): Any? {
        return (create(obj1 as Y2.w_2, obj2 as F2.d_2) as PulseAnimator).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G2.a_2.COROUTINE_SUSPENDED
        val current = step
        if (current != 0) {
            if (current != 1) {
                if (current != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                C2.o_2.repousse(result)
                return Unit
            }
            C2.o_2.repousse(result)
        } else {
            C2.o_2.repousse(result)
            // With a count of 0 or less nothing runs, not even the reset.
            if (count <= 0) return Unit
            // Сначала сбрасываем в 0, затем плавно ведём к 1
            val start = 0.0f
            step = 1
            if (animatable.bandine(this, start) === suspended) return suspended
        }
        val end = 1.0f
        val spec = m.d_2.garnet(900, 0, null, 6)
        // The step is set before each suspending call so that the resume picks up the next stage.
        // Resuming at step 2 just finishes.
        step = 2
        if (m.c_2.arbor(animatable, end, spec, null, this, 12) === suspended) return suspended
        return Unit
    }
}

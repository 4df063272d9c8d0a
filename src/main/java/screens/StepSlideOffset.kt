package screens

/**
 * Horizontal slide offset for a step change (app.session.ActionDispatcher kind 6): [kind] 0 is the
 * enter offset (a third of the width), 1 the exit offset (minus a quarter), as in kinds 9 and 10;
 * [backward] mirrors both.
 */
class StepSlideOffset(private val backward: Boolean, private val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        val offset = if (kind == 0) fullWidth / 3 else -fullWidth / 4
        return if (backward) -offset else offset
    }
}

package app.transition

import android.view.ViewGroup

class TransitionRunner(val container: ViewGroup) {
    val pendingTransitions = ArrayList<Transition>()
    val startedTransitions = ArrayList<TransitionStep>()

    fun runTransitions(transitions: ArrayList<Transition>) {
        for (transition in transitions) {
            if (!transition.started) {
                transition.started = true
            }
        }
        val affectedSteps = ArrayList<TransitionStep>()
        transitions.forEach { affectedSteps += it.calculateAffectedSteps() }
        // Each step is started once, even when several transitions share it
        val agents = affectedSteps.toSet().toList()
        // A step whose started flag is already set is not started again.
        for (pending in agents) {
            if (!pending.started) {
                pending.start(container)
            }
            pending.started = true
        }
    }
}

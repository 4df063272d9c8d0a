/*
 * Flags every given transition as started, gathers the steps each transition reports as affected,
 * and starts each distinct step on the container. The step's started flag keeps a step from being
 * started again on later runs.
 */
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
        val steps = affectedSteps.toSet().toList()
        for (step in steps) {
            if (!step.started) {
                step.start(container)
            }
            // The flag is set after the start check, so a step started on an earlier run is
            // skipped but stays marked.
            step.started = true
        }
    }
}

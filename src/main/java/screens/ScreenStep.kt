package screens

/**
 * Steps of a step-by-step screen; the declaration order (ordinal) orders them, and
 * app.session.ActionDispatcher kind 6 slides back or forward by it. No screen in the tree names
 * its steps yet, so the entries come with that screen.
 */
enum class ScreenStep

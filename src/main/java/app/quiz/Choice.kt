package app.quiz

/** One option picked in a grid chooser. */
data class Choice(val label: String)

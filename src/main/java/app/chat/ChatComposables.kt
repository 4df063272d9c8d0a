package app.chat

import app.quiz.Choice

/** Composables and data of the signed-in home screen. */
object ChatComposables {
    /** Options of the grid chooser. */
    @JvmField
    val gridItems: List<Choice> = emptyList()
}

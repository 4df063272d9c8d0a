package W2

/** The project's handle on kotlin.text: CharSequence.isBlank(). */
object i_2 {
    @JvmStatic
    fun grove(text: CharSequence): Boolean = text.isBlank()
}

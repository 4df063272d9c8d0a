package app.chat

/**
 * Equality and hashing cover all three fields, including icon.
 */
data class GreetingOption(
    val key: String,
    val text: String,
    val icon: m0.f_2
)

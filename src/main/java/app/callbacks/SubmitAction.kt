package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * The sign-in form's button: checks the fields, writes what is wrong into [status], and only when
 * all is right hands them on (register or sign in, by [registerMode]).
 */
class SubmitAction(
    private val onRegister: (String, String, String, Boolean) -> Unit,
    private val onLogin: (String, String) -> Unit,
    private val registerMode: MutableState<Any?>,
    private val name: MutableState<Any?>,
    private val email: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val consent: MutableState<Any?>,
    private val status: MutableState<Any?>,
) : () -> Unit {

    override fun invoke() {
        val register = registerMode.value as Boolean
        val problem = check(register, name.value as String, email.value as String, password.value as String, consent.value as Boolean)
        status.value = problem
        if (problem != null) return
        if (register) onRegister(name.value as String, email.value as String, password.value as String, true)
        else onLogin(email.value as String, password.value as String)
    }

    companion object {
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        const val MIN_PASSWORD = 6

        /** What is wrong with the form, or null when it may be sent. */
        fun check(register: Boolean, name: String, email: String, password: String, consent: Boolean): String? = when {
            register && name.isBlank() -> "Введите имя"
            !EMAIL.matches(email.trim()) -> "Введите корректный адрес электронной почты"
            password.length < MIN_PASSWORD -> "Пароль должен быть не короче $MIN_PASSWORD символов"
            register && !consent -> "Подтвердите согласие с документами"
            else -> null
        }
    }
}

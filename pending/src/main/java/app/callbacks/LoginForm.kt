package app.callbacks

import O.f0_2

/** Column content of the animated auth form: input fields, consent row and submit button. */
class LoginForm(
    @JvmField val nameState: f0_2<Any?>,
    @JvmField val emailState: f0_2<Any?>,
    @JvmField val passwordState: f0_2<Any?>,
    @JvmField val consentFlag: Boolean,
    @JvmField val consentState: f0_2<Any?>,
    @JvmField val dialogState: f0_2<Any?>,
    @JvmField val statusState: f0_2<Any?>,
    @JvmField val registerMode: f0_2<Any?>,
    @JvmField val onRegister: O2.g_2,
    @JvmField val onLogin: O2.e_2
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val visibilityScope = p1 as l.t_2
        val composer = p2 as O.m_2
        (p3 as Number).toInt()
        val modifier = androidx.compose.foundation.layout.c_2.arbor(a0.l_2.casketine, 1.0f)
        val measurePolicy = s.u_2.casketine(s.i_2.arbor, a0.b_2.onyx, composer, 0)
        val impl = composer as O.q_2
        val keyHash = impl.fern
        val localMap = impl.olive()
        val materialized = a0.a_2.brocadeine(composer, modifier)
        val factory = y0.j_2.honor
        // Create or reuse the layout node, then apply policy, locals, key hash and modifier
        impl.tome()
        if (impl.pearline) {
            impl.forge(factory)
        } else {
            impl.sage()
        }
        O.d_2.tongs(composer, y0.j_2.coffer, measurePolicy)
        O.d_2.tongs(composer, y0.j_2.bandine, localMap)
        val setKeyHash = y0.j_2.drawerine
        // The key hash is written only for a newly created node or when the stored value differs
        // from keyHash.
        if (impl.pearline || impl.garnetine() != keyHash) {
            A.f0_2.grace(keyHash, impl, keyHash, setKeyHash)
        }
        O.d_2.tongs(composer, y0.j_2.brocadeine, materialized)

        // Callbacks are kept in the composer's slots and rebuilt only when their inputs change
        impl.folio(-1512714809)
        // registerMode is read again further down. The name field, consent row and button text all
        // follow its current value.
        val isRegister = registerMode.value as Boolean
        val empty = O.l_2.casketine
        if (isRegister) {
            val name = nameState.value as String
            impl.folio(-1512713383)
            // The cached setter is reused unless nameState reports a change or the slot still
            // holds the empty marker on the first pass.
            val nameChanged = impl.coffer(nameState)
            var nameCallback = impl.garnetine()
            if (nameChanged || nameCallback === empty) {
                nameCallback = FieldValueSetter(nameState, 0)
                impl.orchard(nameCallback)
            }
            val onNameChange = nameCallback as (String) -> Unit
            impl.onyx(false)
            Screens.inputField("Имя", name, false, onNameChange, composer, 6, 4)
        }
        // This pairs with the folio call before registerMode is read. It runs on both paths, so
        // the calls stay balanced whether or not the name field was emitted.
        impl.onyx(false)

        val email = emailState.value as String
        impl.folio(-1512710724)
        val emailChanged = impl.coffer(emailState)
        var emailCallback = impl.garnetine()
        if (emailChanged || emailCallback === empty) {
            emailCallback = FieldValueSetter(emailState, 1)
            impl.orchard(emailCallback)
        }
        val onEmailChange = emailCallback as (String) -> Unit
        impl.onyx(false)
        Screens.inputField("Электронная почта", email, false, onEmailChange, composer, 6, 4)

        val password = passwordState.value as String
        impl.folio(-1512707811)
        val passwordChanged = impl.coffer(passwordState)
        var passwordCallback = impl.garnetine()
        if (passwordChanged || passwordCallback === empty) {
            passwordCallback = FieldValueSetter(passwordState, 2)
            impl.orchard(passwordCallback)
        }
        val onPasswordChange = passwordCallback as (String) -> Unit
        impl.onyx(false)
        // The password field is the only one that passes true for the third argument, along with
        // different trailing ints.
        Screens.inputField("Пароль", password, true, onPasswordChange, composer, 390, 0)

        impl.folio(-1512705890)
        if (registerMode.value as Boolean) {
            val consent = consentState.value as Boolean
            impl.folio(-1512694206)
            val consentChanged = impl.coffer(consentState)
            var consentCallback = impl.garnetine()
            if (consentChanged || consentCallback === empty) {
                consentCallback = FieldValueSetter(consentState, 3)
                impl.orchard(consentCallback)
            }
            val onConsentChange = consentCallback as (Boolean) -> Unit
            impl.onyx(false)
            impl.folio(-1512692139)
            // Both dialog actions depend only on dialogState and differ only by variant, 2 or 3,
            // so each needs its own cached slot.
            val firstDialogChanged = impl.coffer(dialogState)
            var firstDialogAction = impl.garnetine()
            if (firstDialogChanged || firstDialogAction === empty) {
                firstDialogAction = StateSetterAction(dialogState, 2)
                impl.orchard(firstDialogAction)
            }
            val onFirstDialog = firstDialogAction as () -> Unit
            impl.onyx(false)
            impl.folio(-1512689549)
            val secondDialogChanged = impl.coffer(dialogState)
            var secondDialogAction = impl.garnetine()
            if (secondDialogChanged || secondDialogAction === empty) {
                secondDialogAction = StateSetterAction(dialogState, 3)
                impl.orchard(secondDialogAction)
            }
            val onSecondDialog = secondDialogAction as () -> Unit
            impl.onyx(false)
            Screens.consentCheckbox(consent, consentFlag, onConsentChange, onFirstDialog, onSecondDialog, composer, 0)
        }
        impl.onyx(false)

        val buttonText = if (registerMode.value as Boolean) "Создать анкету" else "Войти"
        impl.folio(-1512684247)
        // Boolean `or` does not short-circuit, so every coffer call runs on each pass, even after
        // an earlier one returns true.
        val statesChanged = impl.coffer(statusState) or impl.coffer(registerMode) or impl.coffer(nameState) or
                impl.coffer(emailState) or impl.coffer(passwordState) or impl.coffer(consentState)
        val registerChanged = statesChanged or impl.coffer(onRegister)
        val anyChanged = registerChanged or impl.coffer(onLogin)
        var submitAction = impl.garnetine()
        // The submit action captures all eight inputs, so it is rebuilt when any state or either
        // handler changes.
        if (anyChanged || submitAction === empty) {
            submitAction = SubmitAction(
                onRegister, onLogin, registerMode, nameState, emailState, passwordState, consentState, statusState
            )
            impl.orchard(submitAction)
        }
        val onSubmit = submitAction as () -> Unit
        impl.onyx(false)
        Screens.submitButton(buttonText, onSubmit, composer, 0)
        impl.onyx(true)
        return Unit
    }
}

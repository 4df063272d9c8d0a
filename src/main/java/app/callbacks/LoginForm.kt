/*
 * Builds a full-width column as the content of an animated visibility block: a name field only in
 * register mode, then email and password fields, a consent row only in register mode, and a submit
 * button. Each field's edits go through a FieldValueSetter that writes into the MutableState
 * shared with this class, and the submit action receives all those state holders. Every replace
 * group opened here is closed before the next one starts, and the reusable node opened first is
 * closed last.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import O.currentCompositionLocalScope
import O.end
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose

/** Column content of the animated auth form: input fields, consent row and submit button. */
class LoginForm(
    @JvmField val nameState: MutableState<Any?>,
    @JvmField val emailState: MutableState<Any?>,
    @JvmField val passwordState: MutableState<Any?>,
    @JvmField val consentMissing: Boolean,
    @JvmField val consentState: MutableState<Any?>,
    @JvmField val dialogState: MutableState<Any?>,
    @JvmField val statusState: MutableState<Any?>,
    @JvmField val registerMode: MutableState<Any?>,
    @JvmField val onRegister: (String, String, String, Boolean) -> Unit,
    @JvmField val onLogin: (String, String) -> Unit
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The casts fix the expected argument types, so a scope or composer of any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val visibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // A fraction of 1.0f takes the full width, and the column policy stacks children from the
        // top, aligned to the start.
        val modifier = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(Modifier, 1.0f)
        val measurePolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val impl = composer
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalScope()
        val materialized = a0.MaterializeBridge.materialize(composer, modifier)
        val factory = y0.ComposeUiNodeCompanion.Constructor
        // Create or reuse the layout node, then apply policy, locals, key hash and modifier
        impl.startReusableNode()
        // On first composition the factory creates a new node; on recomposition the node already
        // in the slot is reused.
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy)
        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap)
        val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
        // When recomposing, the hash is written only if it differs from the one stored for this
        // node.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            A.InlineSteps.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, materialized)

        // Callbacks are kept in the composer's slots and rebuilt only when their inputs change
        impl.startReplaceGroup(-1512714809)
        // registerMode must hold a Boolean, or this cast throws.
        val isRegister = registerMode.value as Boolean
        val empty = Composer.Empty
        if (isRegister) {
            val name = nameState.value as String
            impl.startReplaceGroup(-1512713383)
            // This is true only when a different MutableState instance is passed than last time.
            // Composer.Empty means the slot was never filled, so the first pass always builds a
            // setter.
            val nameChanged = impl.changed(nameState)
            var nameCallback = impl.rememberedValue()
            if (nameChanged || nameCallback === empty) {
                nameCallback = FieldValueSetter(nameState, 0)
                impl.updateRememberedValue(nameCallback)
            }
            // Kind 0 stores the text as it comes, with no length limit.
            val onNameChange = nameCallback as (String) -> Unit
            impl.end(false)
            composer.compose { Screens.inputField("Имя", name, onChange = onNameChange) }
        }
        // This pairs with the group started before registerMode is read. It runs on both paths, so
        // the calls stay balanced whether or not the name field was emitted.
        impl.end(false)

        val email = emailState.value as String
        impl.startReplaceGroup(-1512710724)
        val emailChanged = impl.changed(emailState)
        var emailCallback = impl.rememberedValue()
        if (emailChanged || emailCallback === empty) {
            // Kind 1 stores the email text unchanged.
            emailCallback = FieldValueSetter(emailState, 1)
            impl.updateRememberedValue(emailCallback)
        }
        val onEmailChange = emailCallback as (String) -> Unit
        impl.end(false)
        composer.compose { Screens.inputField("Электронная почта", email, onChange = onEmailChange) }

        val password = passwordState.value as String
        impl.startReplaceGroup(-1512707811)
        val passwordChanged = impl.changed(passwordState)
        var passwordCallback = impl.rememberedValue()
        if (passwordChanged || passwordCallback === empty) {
            // Kind 2 stores the password text unchanged.
            passwordCallback = FieldValueSetter(passwordState, 2)
            impl.updateRememberedValue(passwordCallback)
        }
        val onPasswordChange = passwordCallback as (String) -> Unit
        impl.end(false)
        composer.compose { Screens.inputField("Пароль", password, true, onPasswordChange) }

        impl.startReplaceGroup(-1512705890)
        if (registerMode.value as Boolean) {
            val consent = consentState.value as Boolean
            impl.startReplaceGroup(-1512694206)
            val consentChanged = impl.changed(consentState)
            var consentCallback = impl.rememberedValue()
            if (consentChanged || consentCallback === empty) {
                // Kind 3 casts the incoming value to Boolean, matching the checkbox callback type.
                consentCallback = FieldValueSetter(consentState, 3)
                impl.updateRememberedValue(consentCallback)
            }
            val onConsentChange = consentCallback as (Boolean) -> Unit
            impl.end(false)
            impl.startReplaceGroup(-1512692139)
            val firstDialogChanged = impl.changed(dialogState)
            var firstDialogAction = impl.rememberedValue()
            if (firstDialogChanged || firstDialogAction === empty) {
                // Both dialog actions wrap the same dialogState and differ only by kind (2 and 3).
                // Each is rebuilt only when dialogState itself changes.
                firstDialogAction = StateSetterAction(dialogState, 2)
                impl.updateRememberedValue(firstDialogAction)
            }
            val onFirstDialog = firstDialogAction as () -> Unit
            impl.end(false)
            impl.startReplaceGroup(-1512689549)
            val secondDialogChanged = impl.changed(dialogState)
            var secondDialogAction = impl.rememberedValue()
            if (secondDialogChanged || secondDialogAction === empty) {
                secondDialogAction = StateSetterAction(dialogState, 3)
                impl.updateRememberedValue(secondDialogAction)
            }
            val onSecondDialog = secondDialogAction as () -> Unit
            impl.end(false)
            composer.compose { Screens.consentCheckbox(consent, consentMissing, onConsentChange, onFirstDialog, onSecondDialog) }
        }
        impl.end(false)

        // True gives the account-creation label, and false gives the login label.
        val buttonText = if (registerMode.value as Boolean) "Создать анкету" else "Войти"
        impl.startReplaceGroup(-1512684247)
        // Boolean `or` does not short-circuit, so every changed call runs on each pass, even after
        // an earlier one returns true.
        val statesChanged = impl.changed(statusState) or impl.changed(registerMode) or impl.changed(nameState) or
                impl.changed(emailState) or impl.changed(passwordState) or impl.changed(consentState)
        // The caller's onRegister and onLogin lambdas are compared too, so passing new ones
        // rebuilds the action that holds them.
        val registerChanged = statesChanged or impl.changed(onRegister)
        val anyChanged = registerChanged or impl.changed(onLogin)
        var submitAction = impl.rememberedValue()
        if (anyChanged || submitAction === empty) {
            // SubmitAction receives the state holders themselves, not the strings read above.
            submitAction = SubmitAction(
                onRegister, onLogin, registerMode, nameState, emailState, passwordState, consentState, statusState
            )
            impl.updateRememberedValue(submitAction)
        }
        val onSubmit = submitAction as () -> Unit
        impl.end(false)
        composer.compose { Screens.submitButton(buttonText, onSubmit) }
        // The true argument closes the node level that startReusableNode opened, after every
        // false-argument group close.
        impl.end(true)
        return Unit
    }
}

/*
 * Stores the arguments of one TextFields.textField call so that the call can be made again later
 * with whichever Composer is supplied. The constructor copies its eleven arguments into public
 * fields, and invoke passes them back in the same order, adding the composer just before the two
 * flag values.
 */
package app.scroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import text.TextStyling

/**
 * Implementing (Composer, Int) -> Unit lets an instance be passed wherever such a function is
 * expected.
 */
class ParamsLambda : Lambda<Unit>, (Composer, Int) -> Unit {

    /**
     * All fields are vals set once in the constructor, so repeated invoke calls differ only in the
     * composer they pass.
     */
    @JvmField
    val label: String

    @JvmField
    val modifier: Modifier

    @JvmField
    val policy: TextStyling

    @JvmField
    val onChange: Function1<*, *>

    @JvmField
    val flags: Int

    @JvmField
    val enabled: Boolean

    @JvmField
    val width: Int

    @JvmField
    val height: Int

    @JvmField
    val textInput: TextInputController

    @JvmField
    val changedFlags: Int

    @JvmField
    val changedFlags2: Int

    /**
     * super(2) gives the lambda an arity of two, matching the Composer and Int parameters of
     * invoke.
     */
    constructor(
        label: String,
        modifier: Modifier,
        policy: TextStyling,
        onChange: Function1<*, *>,
        flags: Int,
        enabled: Boolean,
        width: Int,
        height: Int,
        textInput: TextInputController,
        changedFlags: Int,
        changedFlags2: Int
    ) : super(2) {
        this.label = label
        this.modifier = modifier
        this.policy = policy
        this.onChange = onChange
        this.flags = flags
        this.enabled = enabled
        this.width = width
        this.height = height
        this.textInput = textInput
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * The int parameter is not read; the stored flags are passed on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set before the flags are updated, and changedFlags2 is passed
        // through unchanged.
        TextFields.textField(
            label,
            modifier,
            policy,
            onChange,
            flags,
            enabled,
            width,
            height,
            textInput,
            composer,
            updateChangedFlags(changedFlags or 1),
            changedFlags2
        )
    }
}

package app.scroll

import kotlin.jvm.internal.Lambda
import runtime.ComposeContext
import runtime.RuntimeUtils
import text.TextStyling
import ui.ModifierChain

class ParamsLambda : Lambda<Unit>, (ComposeContext, Int) -> Unit {

    @JvmField
    val label: String

    @JvmField
    val modifier: ModifierChain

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

    constructor(
        textStyle: String,
        modifier: ModifierChain,
        policy: TextStyling,
        onChange: Function1<*, *>,
        flags: Int,
        enabled: Boolean,
        width: Int,
        height: Int,
        filter: TextInputController,
        changedMask: Int,
        changedIndex: Int
    ) : super(2) {
        this.label = textStyle
        this.modifier = modifier
        this.policy = policy
        this.onChange = onChange
        this.flags = flags
        this.enabled = enabled
        this.width = width
        this.height = height
        this.textInput = filter
        this.changedFlags = changedMask
        this.changedFlags2 = changedIndex
    }

    /**
     * The int parameter is not read; the stored flags are passed on.
     */
    override fun invoke(m0: ComposeContext, i2: Int) {
        // Bit 1 is always forced on before the flags are updated, and changedFlags2 is passed
        // through unchanged.
        val banner = RuntimeUtils.updateChangedFlags(changedFlags or 1)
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
            m0,
            banner,
            changedFlags2
        )
    }
}

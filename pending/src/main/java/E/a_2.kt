/*
 * Returns M0.ShadowAndBorder.diligence applied to bandine.casketine() on each invocation.
 */
package E

import kotlin.jvm.internal.Lambda

class a_2(
        @JvmField val bandine: p_2,
        @JvmField val brocadeine: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = M0.ShadowAndBorder.diligence(bandine.casketine())
}

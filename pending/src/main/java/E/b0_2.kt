/*
 * Six-argument lambda that ignores its arguments and field, always returning Unit.
 */
package E

import kotlin.jvm.internal.Lambda

class b0_2(@JvmField val brocadeine: h0_2) : Lambda<Any?>(6), (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? = Unit
}

/*
 * Zero-argument function object that always returns null.
 */
package app.placeholder

internal object NullResultFunction : () -> Any? {
    override fun invoke(): Any? = null
}

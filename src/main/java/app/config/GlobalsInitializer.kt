package app.config

/** Builds the object that [Globals.placeholder] holds: one plain object, made on first use. */
object GlobalsInitializer : () -> Any {
    override fun invoke(): Any = Any()
}

package app.parcel

/**
 * Play-services parcelables whose constructors and fields are package-private, so Kotlin cannot
 * name them: reached by reflection, under their names in the play-services versions the build pins.
 */
internal inline fun <reified T> construct(vararg args: Any?): T {
    val constructor = T::class.java.declaredConstructors.first { candidate ->
        candidate.parameterCount == args.size &&
            candidate.parameterTypes.zip(args).all { (type, arg) ->
                if (arg == null) !type.isPrimitive else type.kotlin.javaObjectType.isInstance(arg)
            }
    }
    constructor.isAccessible = true
    return constructor.newInstance(*args) as T
}

internal fun Any.put(name: String, value: Any?) {
    javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Any.field(name: String): T =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

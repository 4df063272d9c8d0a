package app.quiz

/** A choice known by its [name]; StringSetAction writes the name into a state. */
class NamedItem(@JvmField val name: String)

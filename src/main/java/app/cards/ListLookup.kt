package app.cards

/** Content type of a list's item by index: the class of the item, so cells of one kind are reused together. */
class ListLookup(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}

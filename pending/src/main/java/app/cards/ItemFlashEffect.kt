package app.cards

suspend fun ItemFlashEffect(
    callback: m.c_2<Float, *>,
    items: List<DateIdea>,
    index: Int,
    flag: O.f0_2<Boolean>,
    text: O.f0_2<String>,
) {
    callback.bandine(0f)
    callback.arbor(1f, m.d_2.garnet(2500, easing = m.B_2.honor))
    flag.value = false
    // Throws for an index outside items, after flag is already false.
    text.value = items[index].title
}

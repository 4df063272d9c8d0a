package app.cards

/** One step of the manifest builder: a title, the question, a hint and the longest answer. */
data class StepData(val title: String, val prompt: String, val hint: String, val maxLength: Int)

package app.session

/** A session job run in the view model's scope; kind 1 reloads what the current state shows. */
internal class SessionTask(
    private val kind: Int,
    private val argument: Any?,
    private val viewModel: SeekerViewModel,
) {
    suspend operator fun invoke() {
        when (kind) {
            1 -> viewModel.refresh(argument)
        }
    }
}

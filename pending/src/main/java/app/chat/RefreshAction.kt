package app.chat

class RefreshAction(
    private val loader: u.y_2,
) {
    suspend fun run() {
        // Every run passes the held loader with a fixed 0.
        u.y_2.villa(loader, 0)
    }
}

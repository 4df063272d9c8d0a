package app.chat

/** A chat connection's status, read by name only (StatusCollector); no screen names its entries yet. */
enum class ConnState

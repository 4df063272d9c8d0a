package app.chat

/** The sections a chat-screen button opens. */
enum class ChatSection { SEARCH, SETTINGS, LIKES, MESSAGES, CLUB }

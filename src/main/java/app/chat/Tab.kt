package app.chat

/** The tabs of the signed-in home screen. */
enum class Tab {
    Dashboard, People, Talks, Work, Profile, Quiz;

    companion object {
        /** The chats tab, where an opened talk shows. */
        @JvmField
        val MESSAGES = Talks
    }
}

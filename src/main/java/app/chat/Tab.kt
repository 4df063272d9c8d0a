package app.chat

/** The tabs of the signed-in home screen. */
enum class Tab { Dashboard, People, Talks, Work, Profile, Quiz }

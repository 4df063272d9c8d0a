package app.feed

import tech.evrotia.deep.wire.ConvoDto

/** The conversations the new-message banner looks its partner up in. */
class ChatFeed(val conversations: List<ConvoDto>)

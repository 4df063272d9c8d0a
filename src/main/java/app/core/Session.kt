package app.core

import androidx.compose.runtime.MutableIntState
import app.cards.TalkDeck

/** One pass through a talk deck: the deck and the index of the question being answered. */
class Session(val deck: TalkDeck, val index: MutableIntState)

/*
 * Index-moving callback over one MutableIntState, where kind selects a reset, a step forward, a
 * step back or a wrap-around. Only kinds 3 and 4 consult a list size. The other kinds move the
 * index with no bounds check.
 */
package app.cards;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexStep implements Function0 {
    public final int kind;
    public final MutableIntState currentIndex;

    public IndexStep(MutableIntState currentIndex, int kind) {
        this.kind = kind;
        this.currentIndex = currentIndex;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableIntState indexState = this.currentIndex;
        switch (this.kind) {
            case 0: {
                indexState.setIntValue(0);
                return unitValue;
            }
            case 1: {
                indexState.setIntValue(indexState.getIntValue() + 1);
                return unitValue;
            }
            case 2: {
                // There is no lower bound, so an index of 0 becomes -1. Kind 5 does the same.
                indexState.setIntValue(indexState.getIntValue() - 1);
                return unitValue;
            }
            case 3: {
                // Wraps around: with 4 cards, index 3 becomes 0. An empty card list makes the
                // modulo throw ArithmeticException.
                indexState.setIntValue((indexState.getIntValue() + 1) % DeckData.cards.size());
                return unitValue;
            }
            case 4: {
                // With 5 deck items, index 4 becomes 5 and index 2 becomes 3, so the result can
                // move past the last valid position.
                indexState.setIntValue(indexState.getIntValue() == DeckData.deck.size() + (-1) ? DeckData.deck.size() : indexState.getIntValue() + 1);
                return unitValue;
            }
            case 5: {
                indexState.setIntValue(indexState.getIntValue() - 1);
                return unitValue;
            }
            default: {
                indexState.setIntValue(indexState.getIntValue() + 1);
                return unitValue;
            }
        }
    }
}

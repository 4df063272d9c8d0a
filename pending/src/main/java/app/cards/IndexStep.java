package app.cards;

import java.util.List;

import app.chat.ProfileRoutes;

/**
 * Moves a shared index by kind. Only kind 3 wraps; the others can step past either end, so callers
 * keep the result in range.
 */
public final class IndexStep implements Actions.NoArgAction {
    public final int kind;
    public final Compose.IndexState currentIndex;

    public IndexStep(Compose.IndexState currentIndex, int kind) {
        this.kind = kind;
        this.currentIndex = currentIndex;
    }

    @Override
    public final Object invoke() {
        Units.UnitValue unitValue = Units.UnitValue.INSTANCE;
        Compose.IndexState indexState = this.currentIndex;
        switch (this.kind) {
            case 0: {
                List screens = QuizScreens.screens;
                ((Compose.IndexStateHolder) indexState).setIndex(0);
                return unitValue;
            }
            case 1: {
                List screens = QuizScreens.screens;
                Compose.IndexStateHolder holder = (Compose.IndexStateHolder) indexState;
                holder.setIndex(holder.getIndex() + 1);
                return unitValue;
            }
            case 2: {
                List screens = QuizScreens.screens;
                Compose.IndexStateHolder holder = (Compose.IndexStateHolder) indexState;
                holder.setIndex(holder.getIndex() - 1);
                return unitValue;
            }
            case 3: {
                Compose.IndexStateHolder holder = (Compose.IndexStateHolder) indexState;
                // Wraps around the cards: with 5 cards, index 4 goes to 0. An empty DeckData.cards
                // makes the remainder throw ArithmeticException.
                holder.setIndex((holder.getIndex() + 1) % DeckData.cards.size());
                return unitValue;
            }
            case 4: {
                Compose.IndexStateHolder holder = (Compose.IndexStateHolder) indexState;
                holder.setIndex(holder.getIndex() == DeckData.deck.size() + (-1) ? DeckData.deck.size() : holder.getIndex() + 1);
                return unitValue;
            }
            case 5: {
                Compose.IndexStateHolder holder = (Compose.IndexStateHolder) indexState;
                holder.setIndex(holder.getIndex() - 1);
                return unitValue;
            }
            default: {
                List routes = ProfileRoutes.routes;
                Compose.IndexStateHolder holder = (Compose.IndexStateHolder) indexState;
                holder.setIndex(holder.getIndex() + 1);
                return unitValue;
            }
        }
    }
}

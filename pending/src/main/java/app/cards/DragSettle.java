package app.cards;

import java.util.List;

import app.data.AppRepository;
import app.state.ViewModelState;

/**
 * Settles a card after a drag. Kinds 0 and 1 always pass -1 and 1 to dragSettle. Any other kind
 * picks the direction from the drag offset when invoked.
 */
public final class DragSettle implements Actions.NoArgAction {

    public final ViewModelState viewModel;
    public final AppRepository repository;
    public final Compose.MutableState statusMessage;
    public final Compose.IndexState banner;
    public final Compose.MutableState highlightedWord;
    public final Compose.IndexState selectedWord;
    public final Compose.DragState dragOffset;
    // 0 and 1 settle in a fixed direction, 2 decides from the drag offset
    public final int kind;

    public DragSettle(ViewModelState viewModel, AppRepository repository, Compose.MutableState statusMessage, Compose.IndexState banner, Compose.MutableState highlightedWord, Compose.IndexState selectedWord, Compose.DragState dragOffset, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.repository = repository;
        this.statusMessage = statusMessage;
        this.banner = banner;
        this.highlightedWord = highlightedWord;
        this.selectedWord = selectedWord;
        this.dragOffset = dragOffset;
    }

    /**
     * Always builds kind 2, so the direction is read from the offset at invoke time, not fixed
     * here.
     */
    public DragSettle(Compose.DragState dragOffset, ViewModelState viewModel, AppRepository repository, Compose.MutableState statusMessage, Compose.IndexState banner, Compose.MutableState highlightedWord, Compose.IndexState selectedWord) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.repository = repository;
        this.statusMessage = statusMessage;
        this.banner = banner;
        this.highlightedWord = highlightedWord;
        this.selectedWord = selectedWord;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object invoke() {
        Units.UnitValue unitValue = Units.UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                QuizScreens.dragSettle(this.viewModel, this.repository, this.statusMessage, this.banner, this.highlightedWord, this.selectedWord, this.dragOffset, -1);
                return unitValue;
            case 1:
                QuizScreens.dragSettle(this.viewModel, this.repository, this.statusMessage, this.banner, this.highlightedWord, this.selectedWord, this.dragOffset, 1);
                return unitValue;
            default:
                List screens = QuizScreens.screens;
                Compose.DragState dragState = this.dragOffset;
                // Only an offset beyond 110 in either direction commits. Anything from -110 to 110
                // inclusive snaps back, so exactly 110.0 resets to 0. dragState must be a
                // DragOffsetState or the cast throws.
                if (((Compose.DragOffsetState) dragState).offset() > 110.0f) {
                    QuizScreens.dragSettle(this.viewModel, this.repository, this.statusMessage, this.banner, this.highlightedWord, this.selectedWord, dragState, 1);
                } else if (((Compose.DragOffsetState) dragState).offset() < -110.0f) {
                    QuizScreens.dragSettle(this.viewModel, this.repository, this.statusMessage, this.banner, this.highlightedWord, this.selectedWord, dragState, -1);
                } else {
                    ((Compose.DragOffsetState) dragState).setOffset(0.0f);
                }
                return unitValue;
        }
    }
}

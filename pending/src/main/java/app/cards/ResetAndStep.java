package app.cards;

/**
 * Clears the drag-offset state first, then moves the index.
 */
public final class ResetAndStep implements Actions.NoArgAction {

    public final Compose.MutableState dragOffset;
    public final Compose.IndexState currentIndex;
    public final int kind;

    public ResetAndStep(Compose.MutableState dragOffset, Compose.IndexState currentIndex, int kind) {
        this.kind = kind;
        this.dragOffset = dragOffset;
        this.currentIndex = currentIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 stores the shared empty-items value instead of null, then rewinds to
                // index 0. The other kinds clear to null and step back one with no lower bound, so
                // 0 becomes -1.
                this.dragOffset.setValue(Utils.EmptyItems.INSTANCE);
                ((Compose.IndexStateHolder) this.currentIndex).setIndex(0);
                return Units.UnitValue.INSTANCE;
            case 1: {
                this.dragOffset.setValue(null);
                Compose.IndexStateHolder holder = (Compose.IndexStateHolder) this.currentIndex;
                holder.setIndex(holder.getIndex() - 1);
                return Units.UnitValue.INSTANCE;
            }
            default: {
                this.dragOffset.setValue(null);
                Compose.IndexStateHolder holder = (Compose.IndexStateHolder) this.currentIndex;
                holder.setIndex(holder.getIndex() - 1);
                return Units.UnitValue.INSTANCE;
            }
        }
    }
}

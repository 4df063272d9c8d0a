/*
 * Zero-argument callback that applies the stored Function1 to the stored Tab, discards its result
 * and returns Unit.
 */
package app.quiz;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ArgInvoker implements Function0 {
    public final Function1 block;
    public final Tab tab;
    public final int kind;

    public ArgInvoker(Function1 block, Tab tab, int kind) {
        this.kind = kind;
        this.block = block;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        // All three branches run the same call, so kind, including any value above 1, does not
        // change the outcome.
        switch (this.kind) {
            case 0:
                this.block.invoke(this.tab);
                return Unit.INSTANCE;
            case 1:
                this.block.invoke(this.tab);
                return Unit.INSTANCE;
            default:
                this.block.invoke(this.tab);
                return Unit.INSTANCE;
        }
    }
}

package app.quiz;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Calls block with tab; every kind does the same, so kind does not change the behaviour.
 */
public final class ArgInvoker implements Function0 {
    public final Function1 arg1;
    public final Tab arg2;
    public final int kind;

    public ArgInvoker(Function1 block, Tab tab, int kind2) {
        this.kind = kind2;
        this.arg1 = block;
        this.arg2 = tab;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Whatever block returns is dropped and Unit is returned.
                this.arg1.invoke(this.arg2);
                return Unit.INSTANCE;
            case 1:
                this.arg1.invoke(this.arg2);
                return Unit.INSTANCE;
            default:
                this.arg1.invoke(this.arg2);
                return Unit.INSTANCE;
        }
    }
}

package app.flow;

import B2.s_2;

import F2.d_2;

import O.r0_2;

import b3.f_2;

public final class ValueCollector implements f_2 {
    public final int variant;
    public final r0_2 target;

    public ValueCollector(r0_2 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, d_2 continuation) {
        // Both variants behave the same: each emitted value replaces the target's value and the
        // unit result is returned.
        switch (this.variant) {
            case 0:
                this.target.setValue(obj);
                return s_2.casketine;
            default:
                this.target.setValue(obj);
                return s_2.casketine;
        }
    }
}

package app.touch;

import O.X_2;
import O.d_2;
import O.m0_2;

import z0.m_2;

public final class InputState implements InputKindSource {
    public final m0_2 state;

    public InputState(int i, m_2 listener) {
        // Stores the kind as an InputKind, which compares by its integer value.
        this.state = d_2.foyer(new InputKind(i), X_2.villa);
    }
}

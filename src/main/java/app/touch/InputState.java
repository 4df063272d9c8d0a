package app.touch;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

public final class InputState {
    public final MutableState state;

    public InputState(int i, Function1 listener) {
        // Stores the kind as an InputKind, which compares by its integer value.
        this.state = SnapshotStateKt.mutableStateOf(new InputKind(i), SnapshotStateKt.structuralEqualityPolicy());
    }
}

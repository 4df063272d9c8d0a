package app.touch;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

public final class InputModeManagerImpl {
    public final MutableState inputMode;

    public InputModeManagerImpl(int initialInputMode, Function1 onRequestInputModeChange) {
        // Stores the mode as an InputMode, which compares by its integer value.
        this.inputMode = SnapshotStateKt.mutableStateOf(new InputMode(initialInputMode), SnapshotStateKt.structuralEqualityPolicy());
    }
}

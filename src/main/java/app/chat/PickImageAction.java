package app.chat;

public final class PickImageAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public PickImageAction(androidx.activity.result.ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0:
                this.launcher.launch("image/*");
                return kotlin.Unit.INSTANCE;
            default:
                this.launcher.launch("image/*");
                return kotlin.Unit.INSTANCE;
        }
    }
}

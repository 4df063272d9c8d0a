package app.chat;

public final class PickImageAction implements O2.a_2 {
    public final int kind;
    public final c.h_2 launcher;

    public PickImageAction(c.h_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.launcher.juniper("image/*");
                return B2.s_2.casketine;
            default:
                this.launcher.juniper("image/*");
                return B2.s_2.casketine;
        }
    }
}

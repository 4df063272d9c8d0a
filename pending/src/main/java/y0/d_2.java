package y0;

public final class d_2 implements x0.g_2 {

    public final int brocadeine;

    public d_2(int kind) {
        this.brocadeine = kind;
    }

    @Override
    public Object casketine(x0.h_2 slotContext) {
        Object o = slotContext.casketine;
        // The content must be an O2.a_2 and is invoked on every read.
        return ((O2.a_2) o).invoke();
    }

    public int honor() {
        // Kind 1 gives 16; any other kind gives 8.
        switch (this.brocadeine) {
            case 1:
                return 16;
            default:
                break;
        }

        return 8;
    }
}

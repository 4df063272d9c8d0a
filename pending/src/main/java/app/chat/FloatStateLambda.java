package app.chat;

public final class FloatStateLambda implements O2.e_2 {
    public final int index;
    public final float offset;
    public final long duration;
    public final int flags;

    public FloatStateLambda(int index, float offset, long duration, int flags) {
        this.index = index;
        this.offset = offset;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // For example, flags 2 becomes 3.
        int changed = O.d_2.banner(this.flags | 1);
        ChatComposables.floatState(this.index, this.offset, this.duration,
                (O.m_2) p1, changed);
        return B2.s_2.casketine;
    }
}

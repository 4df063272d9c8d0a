package app.session;

public final class ResumableA extends H2.c_2 {
    public SeekerViewModel buttonState;
    public FeedState feedState;
    public final SeekerViewModel owner;
    public int label;
    public Object result;

    public ResumableA(SeekerViewModel seekerViewModel, F2.d_2 continuation) {
        super(continuation);
        this.owner = seekerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so loadFeed continues from its saved label
        // rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFeed(null, this);
    }
}

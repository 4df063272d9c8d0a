package s;

import androidx.compose.foundation.layout.Arrangement;

/** The project's handle on the Arrangement constants. */
public final class i_2 {
    private i_2() {}

    public static final Arrangement.Horizontal casketine = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical arbor = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical brocadeine = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.Horizontal honor = Arrangement.INSTANCE.getEnd();
}

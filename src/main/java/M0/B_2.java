package M0;

import androidx.compose.ui.text.font.FontWeight;

/** The project's handle on the FontWeight constants. */
public final class B_2 {
    private B_2() {}

    public static final FontWeight fortitude = FontWeight.Companion.getBold();
    public static final FontWeight beryl = FontWeight.Companion.getSemiBold();
}

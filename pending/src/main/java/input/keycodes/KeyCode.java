package input.keycodes;

import app.hashing.HashOps;
import app.ui.text.TextUtils2;

/**
 * Wraps one packed key value; two instances are equal exactly when their values are equal.
 */
public final class KeyCode {

    /**
     * This is an int, unlike the long constants below, and is set to 0 directly rather than
     * through HashOps.pack.
     */
    public static final int NO_KEY;

    public static final long KEY_BACK;

    public static final long KEY_DPAD_UP;
    public static final long KEY_DPAD_DOWN;
    public static final long KEY_DPAD_LEFT;
    public static final long KEY_DPAD_RIGHT;
    public static final long KEY_DPAD_CENTER;

    public static final long KEY_TAB;

    public static final long KEY_ENTER;

    public static final long KEY_ESCAPE;

    public static final long KEY_PAGE_UP;
    public static final long KEY_PAGE_DOWN;

    public static final long KEY_NUMPAD_ENTER;

    /**
     * Fixed at construction; equals, hashCode and toString all read only this field.
     */
    public final long value;

    // Only some of the looked-up codes are kept; the other lookups run for their effects alone.
    static {
        NO_KEY = 0;
        HashOps.pack(0);
        HashOps.pack(1);
        HashOps.pack(2);
        HashOps.pack(3);
        // Each kept constant is assigned exactly once in this block, so these assignments must
        // stay in the static initializer.
        KEY_BACK = HashOps.pack(4);
        TextUtils2.group(259, 260, 261, 262, 263);
        TextUtils2.group(280, 281, 282, 283, 5);
        HashOps.pack(6);
        KEY_DPAD_UP = HashOps.pack(19);
        KEY_DPAD_DOWN = HashOps.pack(20);
        KEY_DPAD_LEFT = HashOps.pack(21);
        KEY_DPAD_RIGHT = HashOps.pack(22);
        KEY_DPAD_CENTER = HashOps.pack(23);
        TextUtils2.group(268, 269, 270, 271, 24);
        TextUtils2.group(25, 26, 27, 28, 7);
        TextUtils2.group(8, 9, 10, 11, 12);
        TextUtils2.group(13, 14, 15, 16, 81);
        TextUtils2.group(69, 17, 70, 18, 29);
        TextUtils2.group(30, 31, 32, 33, 34);
        TextUtils2.group(35, 36, 37, 38, 39);
        TextUtils2.group(40, 41, 42, 43, 44);
        TextUtils2.group(45, 46, 47, 48, 49);
        TextUtils2.group(50, 51, 52, 53, 54);
        TextUtils2.group(55, 56, 57, 58, 59);
        HashOps.pack(60);
        KEY_TAB = HashOps.pack(61);
        HashOps.pack(62);
        HashOps.pack(63);
        HashOps.pack(64);
        HashOps.pack(65);
        KEY_ENTER = HashOps.pack(66);
        HashOps.pack(67);
        HashOps.pack(112);
        KEY_ESCAPE = HashOps.pack(111);
        TextUtils2.group(113, 114, 115, 116, 117);
        TextUtils2.group(118, 119, 120, 121, 122);
        TextUtils2.group(123, 124, 277, 278, 279);
        TextUtils2.group(68, 71, 72, 76, 73);
        TextUtils2.group(74, 75, 77, 78, 79);
        HashOps.pack(80);
        HashOps.pack(82);
        HashOps.pack(83);
        HashOps.pack(84);
        KEY_PAGE_UP = HashOps.pack(92);
        KEY_PAGE_DOWN = HashOps.pack(93);
        TextUtils2.group(94, 95, 96, 97, 98);
        TextUtils2.group(99, 100, 101, 102, 103);
        TextUtils2.group(104, 105, 106, 107, 108);
        TextUtils2.group(109, 110, 188, 189, 190);
        TextUtils2.group(191, 192, 193, 194, 195);
        TextUtils2.group(196, 197, 198, 199, 200);
        TextUtils2.group(201, 202, 203, 125, 131);
        TextUtils2.group(132, 133, 134, 135, 136);
        TextUtils2.group(137, 138, 139, 140, 141);
        TextUtils2.group(142, 143, 144, 145, 146);
        TextUtils2.group(147, 148, 149, 150, 151);
        TextUtils2.group(152, 153, 154, 155, 156);
        HashOps.pack(157);
        HashOps.pack(158);
        HashOps.pack(159);
        KEY_NUMPAD_ENTER = HashOps.pack(160);
        TextUtils2.group(161, 162, 163, 126, 127);
        TextUtils2.group(85, 86, 130, 87, 88);
        TextUtils2.group(89, 90, 128, 222, 129);
        TextUtils2.group(226, 272, 273, 274, 275);
        TextUtils2.group(91, 164, 165, 166, 167);
        TextUtils2.group(168, 169, 170, 171, 172);
        TextUtils2.group(173, 174, 175, 176, 177);
        TextUtils2.group(178, 179, 180, 181, 182);
        TextUtils2.group(183, 184, 185, 186, 187);
        TextUtils2.group(204, 205, 206, 207, 208);
        TextUtils2.group(209, 210, 211, 212, 213);
        TextUtils2.group(214, 215, 216, 217, 218);
        TextUtils2.group(219, 220, 221, 223, 224);
        TextUtils2.group(276, 225, 229, 230, 231);
        TextUtils2.group(232, 233, 234, 235, 236);
        TextUtils2.group(237, 238, 239, 240, 241);
        TextUtils2.group(242, 243, 244, 245, 246);
        TextUtils2.group(247, 248, 249, 250, 251);
        TextUtils2.group(252, 253, 254, 255, 256);
        TextUtils2.group(257, 258, 264, 265, 266);
        TextUtils2.group(267, 284, 285, 286, 287);
        HashOps.pack(288);
    }

    public KeyCode(long value) {
        this.value = value;
    }

    /**
     * Compares raw longs, so callers holding unwrapped values can test them without creating
     * KeyCode objects.
     */
    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    /**
     * A non-KeyCode or null argument is never equal, even when it carries the same number.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyCode && this.value == ((KeyCode) other).value;
    }

    /**
     * Long.hashCode keeps equal values in the same hash bucket, which matches equals.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Key code: " + value;
    }
}

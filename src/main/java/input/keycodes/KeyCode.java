/*
 * Runs Compose key-code lookups for a long series of Android key numbers when the class is first
 * loaded, keeping a few results as named long constants. Key_androidKt.Key turns an Android key
 * number into the long Compose uses for a key. An instance wraps one such long, and equality,
 * hashing and text all come from that value alone.
 */
package input.keycodes;

import androidx.compose.ui.input.key.Key_androidKt;

public final class KeyCode {

    /**
     * This is an int, unlike the long constants below, and is set to 0 directly rather than
     * through Key_androidKt.Key.
     */
    public static final int NO_KEY;

    /**
     * Holds the result of Key(4); the other named constants likewise hold Key of the number on
     * their assignment line.
     */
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
     * The wrapped key value; equals, hashCode and toString read only this field.
     */
    public final long value;

    // Only some of the looked-up codes are kept; the other lookups run for their effects alone.
    static {
        NO_KEY = 0;
        Key_androidKt.Key(0);
        Key_androidKt.Key(1);
        Key_androidKt.Key(2);
        Key_androidKt.Key(3);
        KEY_BACK = Key_androidKt.Key(4);
        // Each group call runs five lookups in argument order, which keeps the lookup sequence
        // identical to making five single Key calls here.
        KeyCode.group(259, 260, 261, 262, 263);
        KeyCode.group(280, 281, 282, 283, 5);
        Key_androidKt.Key(6);
        // The five directional constants come from five consecutive numbers, 19 through 23.
        KEY_DPAD_UP = Key_androidKt.Key(19);
        KEY_DPAD_DOWN = Key_androidKt.Key(20);
        KEY_DPAD_LEFT = Key_androidKt.Key(21);
        KEY_DPAD_RIGHT = Key_androidKt.Key(22);
        KEY_DPAD_CENTER = Key_androidKt.Key(23);
        KeyCode.group(268, 269, 270, 271, 24);
        KeyCode.group(25, 26, 27, 28, 7);
        KeyCode.group(8, 9, 10, 11, 12);
        KeyCode.group(13, 14, 15, 16, 81);
        KeyCode.group(69, 17, 70, 18, 29);
        KeyCode.group(30, 31, 32, 33, 34);
        KeyCode.group(35, 36, 37, 38, 39);
        KeyCode.group(40, 41, 42, 43, 44);
        KeyCode.group(45, 46, 47, 48, 49);
        KeyCode.group(50, 51, 52, 53, 54);
        KeyCode.group(55, 56, 57, 58, 59);
        Key_androidKt.Key(60);
        KEY_TAB = Key_androidKt.Key(61);
        Key_androidKt.Key(62);
        Key_androidKt.Key(63);
        Key_androidKt.Key(64);
        Key_androidKt.Key(65);
        KEY_ENTER = Key_androidKt.Key(66);
        Key_androidKt.Key(67);
        Key_androidKt.Key(112);
        KEY_ESCAPE = Key_androidKt.Key(111);
        KeyCode.group(113, 114, 115, 116, 117);
        KeyCode.group(118, 119, 120, 121, 122);
        KeyCode.group(123, 124, 277, 278, 279);
        KeyCode.group(68, 71, 72, 76, 73);
        KeyCode.group(74, 75, 77, 78, 79);
        Key_androidKt.Key(80);
        Key_androidKt.Key(82);
        Key_androidKt.Key(83);
        Key_androidKt.Key(84);
        KEY_PAGE_UP = Key_androidKt.Key(92);
        KEY_PAGE_DOWN = Key_androidKt.Key(93);
        KeyCode.group(94, 95, 96, 97, 98);
        KeyCode.group(99, 100, 101, 102, 103);
        KeyCode.group(104, 105, 106, 107, 108);
        KeyCode.group(109, 110, 188, 189, 190);
        KeyCode.group(191, 192, 193, 194, 195);
        KeyCode.group(196, 197, 198, 199, 200);
        KeyCode.group(201, 202, 203, 125, 131);
        KeyCode.group(132, 133, 134, 135, 136);
        KeyCode.group(137, 138, 139, 140, 141);
        KeyCode.group(142, 143, 144, 145, 146);
        KeyCode.group(147, 148, 149, 150, 151);
        KeyCode.group(152, 153, 154, 155, 156);
        Key_androidKt.Key(157);
        Key_androidKt.Key(158);
        Key_androidKt.Key(159);
        KEY_NUMPAD_ENTER = Key_androidKt.Key(160);
        KeyCode.group(161, 162, 163, 126, 127);
        KeyCode.group(85, 86, 130, 87, 88);
        KeyCode.group(89, 90, 128, 222, 129);
        KeyCode.group(226, 272, 273, 274, 275);
        KeyCode.group(91, 164, 165, 166, 167);
        KeyCode.group(168, 169, 170, 171, 172);
        KeyCode.group(173, 174, 175, 176, 177);
        KeyCode.group(178, 179, 180, 181, 182);
        KeyCode.group(183, 184, 185, 186, 187);
        KeyCode.group(204, 205, 206, 207, 208);
        KeyCode.group(209, 210, 211, 212, 213);
        KeyCode.group(214, 215, 216, 217, 218);
        KeyCode.group(219, 220, 221, 223, 224);
        KeyCode.group(276, 225, 229, 230, 231);
        KeyCode.group(232, 233, 234, 235, 236);
        KeyCode.group(237, 238, 239, 240, 241);
        KeyCode.group(242, 243, 244, 245, 246);
        KeyCode.group(247, 248, 249, 250, 251);
        KeyCode.group(252, 253, 254, 255, 256);
        KeyCode.group(257, 258, 264, 265, 266);
        KeyCode.group(267, 284, 285, 286, 287);
        Key_androidKt.Key(288);
    }

    /** Looks up five key codes, as the kept lookups above do one. */
    private static void group(int first, int second, int third, int fourth, int fifth) {
        Key_androidKt.Key(first);
        Key_androidKt.Key(second);
        Key_androidKt.Key(third);
        Key_androidKt.Key(fourth);
        Key_androidKt.Key(fifth);
    }

    /**
     * Any long is accepted; nothing checks it against the constants above.
     */
    public KeyCode(long value) {
        this.value = value;
    }

    /**
     * Compares raw longs without wrapping them, matching what equals reports for two instances
     * holding these values.
     */
    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object other) {
        // Returns false for null and for any other type, including a bare Long with the same
        // value.
        return other instanceof KeyCode && this.value == ((KeyCode) other).value;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper 32 bits into the lower, e.g. value 5 hashes to 5 and value
        // 0x100000001 hashes to 1 ^ 1 = 0.
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Prints the raw long, e.g. an instance holding 66 prints "Key code: 66".
        return "Key code: " + value;
    }
}

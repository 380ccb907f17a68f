package qr.encoder;

import java.util.Arrays;

/**
 * The Aztec character modes (0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED, 4 PUNCT) and their codes. A
 * transition holds its bit width in the high 16 bits and its code in the low bits.
 */
public final class ModeTables {
    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /** Latch codes from mode [from] to mode [to]. */
    public static final int[][] TRANSITIONS = {
            {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29, (14 << 16) + (14 << 10) + (29 << 5) + 30},
            {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
            {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    /** Shift codes from mode [from] for one character of mode [to]; -1 where there is none. */
    public static final int[][] SHIFT_CODES = new int[6][6];

    static {
        for (int[] row : SHIFT_CODES) {
            Arrays.fill(row, -1);
        }
        SHIFT_CODES[0][4] = 0;
        SHIFT_CODES[1][4] = 0;
        SHIFT_CODES[1][0] = 28;
        SHIFT_CODES[3][4] = 0;
        SHIFT_CODES[2][4] = 0;
        SHIFT_CODES[2][0] = 15;
    }

    private ModeTables() {
    }
}

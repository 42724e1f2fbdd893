package com.veldanix.mob.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.ThreadLocalRandom;

public class Randomer {
    public static double randRangeDouble(double from, double to) {
        // The upper bound is widened by 0.1 and the result rounded down to tenths, so the range
        // includes to itself: 1.0 to 2.0 yields values from 1.0 to 2.0.
        double tenth = ThreadLocalRandom.current().nextDouble(from, to + 0.1);
        return Math.floor(tenth * 10) / 10.0;
    }

    public static int randRangeInt(int from, int to) {
        return ThreadLocalRandom.current().nextInt(from, to + 1);
    }

    public static double randomMultipleOf(double from, double to, double step) {
        int range = randRangeInt(0, (int) ((to - from) / step));
        BigDecimal mul = new BigDecimal(range).multiply(new BigDecimal(step));
        // Rounding to 8 decimals strips the binary noise of BigDecimal(step). For example, from
        // 0.5, to 2.0, step 0.5 gives 0.5, 1.0, 1.5 or 2.0.
        return mul.add(new BigDecimal(from)).setScale(8, RoundingMode.HALF_UP).doubleValue();
    }
}

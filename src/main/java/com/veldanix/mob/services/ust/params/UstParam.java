/*
 * Defines the contract each parameter group follows: an emptiness check, verification as a get
 * result or as a set request, copying from another group, shuffling and a factory reset. Two
 * static helpers sit beside it: one snaps a percentage onto a min-to-max grid of increments, and
 * one copies a Double matrix into a fixed-size array.
 */
package com.veldanix.mob.services.ust.params;

import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.services.ust.exceptions.UstValueOutOfRange;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class UstParam {

    /**
     * The percentage picks a whole step count, truncated toward zero, and step times increment
     * plus min is then rounded to 8 places. For example, with min 0, max 10, increment 0.5 and
     * 33%: 20 steps times 0.33 is 6.6, so the step is 6 and the result is 3.0.
     */
    static public Double setByMinMaxAndIncrement(Double percentageValue, Double min, Double max, Double increment) {
        int step = (int) (((max - min) / increment) * (percentageValue / 100));
        BigDecimal valueBD = new BigDecimal(step);
        BigDecimal incrementBD = new BigDecimal((increment));
        BigDecimal minBD = new BigDecimal(min);
        return valueBD.multiply(incrementBD).add(minBD).setScale(8, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Copies other element by element into a new width by height matrix; missing rows or elements
     * stay null.
     */
    static Double[][] copyMatrix(Double[][] other, int width, int height) {
        Double[][] copy = new Double[width][height];
        // Rows past width and elements past height in other are dropped.
        for (int i = 0; i < Math.min(width, other.length); i++) {
            if (other[i] == null) {
                continue;
            }
            for (int j = 0; j < Math.min(height, other[i].length); j++) {
                copy[i][j] = other[i][j];
            }
        }
        return copy;
    }

    public abstract boolean isEmpty();

    public abstract void verifyGetResult() throws MobProtocolArg, MobProtocolData;

    public abstract void verifyAsSetObject() throws MobProtocolArg, MobProtocolData, UstValueOutOfRange;

    public abstract void copyExistingValues(UstParam source);

    public abstract void shuffle();

    public abstract void factorySettings();
}

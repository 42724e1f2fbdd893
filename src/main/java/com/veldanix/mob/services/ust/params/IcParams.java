/*
 * Holds the IC_Params values of UST as a Gson-mapped object: a scalar acceleration, a six by six
 * adjust-point matrix and two area scalars, all nullable boxed doubles where null means absent.
 * verifyGetResult requires every field present and the matrix complete, while verifyAsSetObject
 * requires exactly one field per set request and each of its values inside that field's range.
 * merge and copyExistingValues overlay non-null values from another instance, by reference and
 * element by element respectively. Acceleration uses a non-negative range in steps of 1/128, while
 * the matrix and both area scalars share a signed range of -12.8 to 12.7 in steps of 0.1.
 */
package com.veldanix.mob.services.ust.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.services.ust.exceptions.UstValueOutOfRange;
import com.veldanix.mob.utils.Randomer;

import java.lang.reflect.Array;

/**
 * Params object implementing IC_Params of UST.
 * IC_Params consists of:
 * <ul>
 * <li>Acceleration - scalar double value.</li>
 * <li>AdjustPoints - six by six matrix of doubles.</li>
 * <li>AdjustAllArea - double value.</li>
 * <li>AdjustIdleArea - double value.</li>
 * </ul>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class IcParams extends UstParam {

    // Keys under which Gson reads and writes the fields below, also quoted in exception messages
    // after the IC_Params prefix.
    private static final String ACCELERATION_TAG = "Acceleration";
    private static final String ADJUST_POINTS_TAG = "AdjustPoints";
    private static final String ADJUST_ALL_AREA_TAG = "AdjustAllArea";
    private static final String ADJUST_IDLE_AREA_TAG = "AdjustIdleArea";

    // Width is the required outer array length (rows) and height the required length of each row,
    // as the verify methods compare them.
    private static final int MATRIX_WIDTH_SIZE = 6;
    private static final int MATRIX_HEIGHT_SIZE = 6;

    // A single nullable Double, so it needs no size checks, only a null check and a range check.
    @Expose
    @SerializedName(ACCELERATION_TAG)
    private Double acceleration;

    // The outer index is the row; each of the six rows must hold six non-null values to pass
    // verification.
    @Expose
    @SerializedName(ADJUST_POINTS_TAG)
    private Double[][] adjustPoints;

    @Expose
    @SerializedName(ADJUST_ALL_AREA_TAG)
    private Double adjustAllArea;

    @Expose
    @SerializedName(ADJUST_IDLE_AREA_TAG)
    private Double adjustIdleArea;

    /** Min, max and increment values of key parameters of IcParams object. */
    public static final Double ACCELERATION_MIN = 0.0d;
    // 0.0078125 is 1/128.
    public static final Double ACCELERATION_INC = 0.0078125d;
    // 127 - (-128) = 255 steps, so the maximum is 0 + 255 * 0.0078125 = 1.9921875.
    public static final Double ACCELERATION_MAX = ACCELERATION_MIN + ACCELERATION_INC * (Byte.MAX_VALUE - Byte.MIN_VALUE);

    // A signed range: (12.7 - (-12.8)) / 0.1 = 255 steps, so 256 multiples are allowed here too.
    public static final Double ADJUST_POINTS_MIN = -12.8d;
    public static final Double ADJUST_POINTS_INC = 0.1d;
    public static final Double ADJUST_POINTS_MAX = 12.7d;

    // Both area scalars alias the adjust-point bounds and step, so changing the ADJUST_POINTS
    // values changes the allowed range of all three fields.
    public static final Double ADJUST_ALL_AREA_MIN = ADJUST_POINTS_MIN;
    public static final Double ADJUST_ALL_AREA_INC = ADJUST_POINTS_INC;
    public static final Double ADJUST_ALL_AREA_MAX = ADJUST_POINTS_MAX;

    // Aliases of the all-area values, which themselves alias the adjust-point values.
    public static final Double ADJUST_IDLE_AREA_MIN = ADJUST_ALL_AREA_MIN;
    public static final Double ADJUST_IDLE_AREA_INC = ADJUST_ALL_AREA_INC;
    public static final Double ADJUST_IDLE_AREA_MAX = ADJUST_ALL_AREA_MAX;

    public IcParams() {
    }

    // The matrix is copied element by element into a 6 by 6 matrix; missing rows or elements stay null.
    // The scalars are immutable Double values, so assigning them is enough.
    public IcParams(IcParams other) {
        // Double is immutable, so sharing the scalar references is enough.
        if (other.acceleration != null) {
            acceleration = other.acceleration;
        }
        if (other.adjustPoints != null) {
            adjustPoints = copyMatrix(other.adjustPoints, MATRIX_WIDTH_SIZE, MATRIX_HEIGHT_SIZE);
        }
        if (other.adjustAllArea != null) {
            adjustAllArea = other.adjustAllArea;
        }
        if (other.adjustIdleArea != null) {
            adjustIdleArea = other.adjustIdleArea;
        }
    }

    // Stores the given matrix by reference without copying or checking its shape; the other three
    // fields stay null.
    public IcParams(Double[][] adjustPoints) {
        this.adjustPoints = adjustPoints;
    }

    public Double getAcceleration() {
        return acceleration;
    }

    // Setters store values without checks and return this for chaining; validation happens only in
    // the verify methods.
    public IcParams setAcceleration(Double acceleration) {
        this.acceleration = acceleration;
        return this;
    }

    // Returns the internal matrix itself, so edits made by the caller change this object.
    public Double[][] getAdjustPoints() {
        return adjustPoints;
    }

    public IcParams setAdjustPoints(Double[][] adjustPoints) {
        this.adjustPoints = adjustPoints;
        return this;
    }

    public Double getAdjustAllArea() {
        return adjustAllArea;
    }

    public IcParams setAdjustAllArea(Double adjustAllArea) {
        this.adjustAllArea = adjustAllArea;
        return this;
    }

    public Double getAdjustIdleArea() {
        return adjustIdleArea;
    }

    public IcParams setAdjustIdleArea(Double adjustIdleArea) {
        this.adjustIdleArea = adjustIdleArea;
        return this;
    }

    /**
     * Update internal object's fields from other object.
     *
     * @param  other  other object which values are used for update.
     */
    public void merge(IcParams other) {
        // Whole references are taken, so after merging this object and other share the matrix, and
        // a smaller matrix from other replaces the current one entirely.
        if (other.acceleration != null) {
            acceleration = other.acceleration;
        }
        if (other.adjustPoints != null) {
            adjustPoints = other.adjustPoints;
        }
        if (other.adjustAllArea != null) {
            adjustAllArea = other.adjustAllArea;
        }
        if (other.adjustIdleArea != null) {
            adjustIdleArea = other.adjustIdleArea;
        }
    }

    @Override
    public boolean isEmpty() {
        // True only when all four fields are null; a matrix of only null elements still counts as
        // present.
        return acceleration == null   &&
                adjustPoints == null  &&
                adjustAllArea == null &&
                adjustIdleArea == null;
    }

    @Override
    public void verifyGetResult() throws MobProtocolArg, MobProtocolData {
        // Null fields or elements raise MobProtocolArg and wrong matrix sizes raise
        // MobProtocolData; checks run in field order, so the first problem met is reported.
        if (acceleration == null) {
            throw new MobProtocolArg("empty IC_Params." + ACCELERATION_TAG);
        }

        if (adjustPoints == null) {
            throw new MobProtocolArg("empty IC_Params." + ADJUST_POINTS_TAG);
        }
        if (adjustPoints.length != MATRIX_WIDTH_SIZE) {
            throw new MobProtocolData("IC_Params." + ADJUST_POINTS_TAG + " wrong matrix width");
        }
        // Every row length is checked before any element, so a wrongly sized row is reported as a
        // height error even when earlier rows hold nulls.
        for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
            if (adjustPoints[i].length != MATRIX_HEIGHT_SIZE) {
                throw new MobProtocolData("IC_Params." + ADJUST_POINTS_TAG + " wrong matrix height");
            }
        }
        for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
            for (int j = 0; j < MATRIX_HEIGHT_SIZE; j++) {
                if (adjustPoints[i][j] == null) {
                    throw new MobProtocolArg("empty element in IC_Params." + ADJUST_POINTS_TAG + " matrix");
                }
            }
        }

        if (adjustAllArea == null) {
            throw new MobProtocolArg("empty IC_Params." + ADJUST_ALL_AREA_TAG);
        }
        if (adjustIdleArea == null) {
            throw new MobProtocolArg("empty IC_Params." + ADJUST_IDLE_AREA_TAG);
        }
    }

    @Override
    public void verifyAsSetObject() throws MobProtocolArg, MobProtocolData, UstValueOutOfRange {
        // Counts the non-null fields; a set request may change exactly one, judged only after each
        // present field has passed its own checks.
        int collectedParams = 0;
        if (acceleration != null) {
            // Unboxing is possible here because the enclosing check excludes null; bounds are
            // inclusive, so 0.0 and 1.9921875 pass.
            if (acceleration < ACCELERATION_MIN || acceleration > ACCELERATION_MAX) {
                throw new UstValueOutOfRange("IC_Params." + ACCELERATION_TAG + " out of range");
            }
            collectedParams += 1;
        }

        if (adjustPoints != null) {
            if (adjustPoints.length != MATRIX_WIDTH_SIZE) {
                throw new MobProtocolData("IC_Params." + ADJUST_POINTS_TAG + " wrong matrix width");
            }
            for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
                if (adjustPoints[i].length != MATRIX_HEIGHT_SIZE) {
                    throw new MobProtocolData("IC_Params." + ADJUST_POINTS_TAG + " wrong matrix height");
                }
            }
            for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
                for (int j = 0; j < MATRIX_HEIGHT_SIZE; j++) {
                    if (adjustPoints[i][j] == null) {
                        throw new MobProtocolArg("empty element in IC_Params." + ADJUST_POINTS_TAG + " matrix");
                    }
                    // The null check above must run first, since comparing a null Double would
                    // throw on unboxing. Example: -12.8 and 12.7 pass as inclusive bounds, while
                    // 12.8 is rejected.
                    if (adjustPoints[i][j] < ADJUST_POINTS_MIN || adjustPoints[i][j] > ADJUST_POINTS_MAX) {
                        throw new UstValueOutOfRange("IC_Params." + ADJUST_POINTS_TAG + " element out of range");
                    }
                }
            }
            collectedParams += 1;
        }

        if (adjustAllArea != null) {
            if (adjustAllArea < ADJUST_ALL_AREA_MIN || adjustAllArea > ADJUST_ALL_AREA_MAX) {
                throw new UstValueOutOfRange("IC_Params." + ADJUST_ALL_AREA_TAG + " out of range");
            }
            collectedParams += 1;
        }

        if (adjustIdleArea != null) {
            if (adjustIdleArea < ADJUST_IDLE_AREA_MIN || adjustIdleArea > ADJUST_IDLE_AREA_MAX) {
                throw new UstValueOutOfRange("IC_Params." + ADJUST_IDLE_AREA_TAG + " out of range");
            }
            collectedParams += 1;
        }

        // Example: adjustPoints and adjustIdleArea both set give a count of 2 and the
        // multiple-objects error; all null gives 0 and the no-objects error.
        if (collectedParams == 0) {
            throw new MobProtocolArg("IC_Params of set request contains no objects");
        }
        if (collectedParams > 1) {
            throw new MobProtocolArg("IC_Params of set request contains multiple objects");
        }
    }

    @Override
    public void copyExistingValues(UstParam other) {
        // Any other UstParam subtype, or null, is ignored without error.
        if (!(other instanceof IcParams)) {
            return;
        }

        IcParams otherIcParams = (IcParams)other;

        if (otherIcParams.acceleration != null) {
            acceleration = otherIcParams.acceleration;
        }

        if (otherIcParams.adjustPoints != null) {
            if (adjustPoints == null) {
                // Array.newInstance with two dimensions builds a full 6 by 6 Double matrix whose
                // elements all start null.
                adjustPoints = (Double[][])Array.newInstance(
                        Double.class,
                        MATRIX_WIDTH_SIZE,
                        MATRIX_HEIGHT_SIZE);
            }
            // Oversized input is dropped rather than truncated: more than six rows skips the whole
            // matrix, and a row longer than six is skipped while other rows still copy. Null
            // source elements keep the current value.
            if (otherIcParams.adjustPoints.length <= MATRIX_WIDTH_SIZE) {
                for (int i = 0; i < otherIcParams.adjustPoints.length; i++) {
                    if (otherIcParams.adjustPoints[i].length <= MATRIX_HEIGHT_SIZE) {
                        for (int j = 0; j < otherIcParams.adjustPoints[i].length; j++) {
                            if (otherIcParams.adjustPoints[i][j] != null) {
                                adjustPoints[i][j] = otherIcParams.adjustPoints[i][j];
                            }
                        }
                    }
                }
            }
        }

        if (otherIcParams.adjustAllArea != null) {
            adjustAllArea = otherIcParams.adjustAllArea;
        }

        if (otherIcParams.adjustIdleArea != null) {
            adjustIdleArea = otherIcParams.adjustIdleArea;
        }
    }

    // Replaces the scalar with a multiple of 1/128 from Randomer.randomMultipleOf over the
    // acceleration range.
    public void accelerationShuffle() {
        acceleration = Randomer.randomMultipleOf(ACCELERATION_MIN, ACCELERATION_MAX, ACCELERATION_INC);
    }

    // An existing matrix is refilled in place, so holders of it see the new values; a 6 by 6 one
    // is built only when the field is null.
    public void adjustPointsShuffle() {
        if (adjustPoints == null) {
            adjustPoints = (Double[][])Array.newInstance(
                    Double.class,
                    MATRIX_WIDTH_SIZE,
                    MATRIX_HEIGHT_SIZE);
        }
        for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
            for (int j = 0; j < MATRIX_HEIGHT_SIZE; j++) {
                adjustPoints[i][j] = Randomer.randomMultipleOf(ADJUST_POINTS_MIN, ADJUST_POINTS_MAX, ADJUST_POINTS_INC);
            }
        }
    }

    // The area scalars draw over the aliased adjust-point range of -12.8 to 12.7.
    public void adjustAllAreaShuffle() {
        adjustAllArea = Randomer.randomMultipleOf(ADJUST_ALL_AREA_MIN, ADJUST_ALL_AREA_MAX, ADJUST_ALL_AREA_INC);
    }

    public void adjustIdleAreaShuffle() {
        adjustIdleArea = Randomer.randomMultipleOf(ADJUST_IDLE_AREA_MIN, ADJUST_IDLE_AREA_MAX, ADJUST_IDLE_AREA_INC);
    }

    @Override
    public void shuffle() {
        // Fills all four fields in one call; each helper can also be called alone to randomise a
        // single field.
        accelerationShuffle();
        adjustPointsShuffle();
        adjustAllAreaShuffle();
        adjustIdleAreaShuffle();
    }

    @Override
    public void factorySettings() {
        // Acceleration defaults to 1.0 and every other value to 0.8, each inside its range; the
        // matrix is a new array, so one handed out earlier is left unchanged.
        acceleration = 1.0;
        adjustPoints = new Double[][] {
                new Double[] { 0.8, 0.8, 0.8, 0.8, 0.8, 0.8 },
                new Double[] { 0.8, 0.8, 0.8, 0.8, 0.8, 0.8 },
                new Double[] { 0.8, 0.8, 0.8, 0.8, 0.8, 0.8 },
                new Double[] { 0.8, 0.8, 0.8, 0.8, 0.8, 0.8 },
                new Double[] { 0.8, 0.8, 0.8, 0.8, 0.8, 0.8 },
                new Double[] { 0.8, 0.8, 0.8, 0.8, 0.8, 0.8 }
        };
        adjustAllArea = 0.8;
        adjustIdleArea = 0.8;
    }
}

/*
 * Holds the FC_Params values of UST as a Gson-mapped object: a four-element acceleration vector, a
 * six by six adjust-point matrix and two area scalars, all nullable boxed doubles where null means
 * absent. A get result must have every field present and correctly sized, as verifyGetResult
 * checks, while a set request must carry exactly one field, as verifyAsSetObject checks, and every
 * element must lie between FC_PARAMS_MIN and FC_PARAMS_MAX. merge and copyExistingValues both
 * overlay non-null values from another instance: merge replaces whole references and
 * copyExistingValues copies element by element. The shuffle methods fill fields with random
 * multiples of FC_PARAMS_INC, and factorySettings sets every value to 1.0.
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
 * Params object implementing FC_Params of UST.
 * FC_Params consists of:
 * <ul>
 * <li>Acceleration - four-element vector of doubles.</li>
 * <li>AdjustPoints - six by six matrix of doubles.</li>
 * <li>AdjustAllArea - double value.</li>
 * <li>AdjustIdleArea - double value.</li>
 * </ul>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class FcParams extends UstParam {

    // Keys under which Gson reads and writes the fields below, also quoted in exception messages
    // after the FC_Params prefix.
    private static final String ACCELERATION_TAG = "Acceleration";
    private static final String ADJUST_POINTS_TAG = "AdjustPoints";
    private static final String ADJUST_ALL_AREA_TAG = "AdjustAllArea";
    private static final String ADJUST_IDLE_AREA_TAG = "AdjustIdleArea";

    // Width is the required outer array length (number of rows) and height the required length of
    // each row, as the verify methods compare them; both are 6, so swapping them would change no
    // check.
    private static final int MATRIX_WIDTH_SIZE = 6;
    private static final int MATRIX_HEIGHT_SIZE = 6;
    // Required acceleration length; a shorter or longer array fails both verify methods with
    // MobProtocolData.
    private static final int ACCELERATION_VECTOR_SIZE = 4;

    // Null means the field was absent; the verify methods report a null field and a wrongly sized
    // array as different errors.
    @Expose
    @SerializedName(ACCELERATION_TAG)
    private Double[] acceleration;

    // The outer index is the row; each of the six rows must hold six non-null values to pass
    // verification.
    @Expose
    @SerializedName(ADJUST_POINTS_TAG)
    private Double[][] adjustPoints;

    // As with the arrays, null marks a scalar absent, which isEmpty, merge, copyExistingValues and
    // verifyAsSetObject's count all rely on.
    @Expose
    @SerializedName(ADJUST_ALL_AREA_TAG)
    private Double adjustAllArea;

    @Expose
    @SerializedName(ADJUST_IDLE_AREA_TAG)
    private Double adjustIdleArea;

    /** Min, max and increment values of key parameter of FcParams object. */
    public static final Double FC_PARAMS_MIN = 0.0d;
    // 0.0078125 is 1/128.
    public static final Double FC_PARAMS_INC = 0.0078125d;
    // Byte.MAX_VALUE - Byte.MIN_VALUE is 127 - (-128) = 255, so the maximum is 0 + 255 * 0.0078125
    // = 1.9921875, giving 256 allowed multiples counting 0.0.
    public static final Double FC_PARAMS_MAX = FC_PARAMS_MIN + FC_PARAMS_INC * (Byte.MAX_VALUE - Byte.MIN_VALUE);

    public FcParams() {
    }

    // Arrays are copied element by element so the new object does not share them with other, into
    // a vector of 4 and a 6 by 6 matrix; missing elements or rows stay null.
    public FcParams(FcParams other) {
        if (other.acceleration != null) {
            acceleration = new Double[ACCELERATION_VECTOR_SIZE];
            // Math.min truncates a longer source: a six-element source copies only its first four
            // values, while a two-element source leaves indexes 2 and 3 null.
            System.arraycopy(other.acceleration, 0, acceleration, 0, Math.min(ACCELERATION_VECTOR_SIZE, other.acceleration.length));
        }
        if (other.adjustPoints != null) {
            adjustPoints = copyMatrix(other.adjustPoints, MATRIX_WIDTH_SIZE, MATRIX_HEIGHT_SIZE);
        }
        if (other.adjustAllArea != null) {
            // Double is immutable, so sharing the reference is enough for the scalars.
            adjustAllArea = other.adjustAllArea;
        }
        if (other.adjustIdleArea != null) {
            adjustIdleArea = other.adjustIdleArea;
        }
    }

    // Returns the internal array itself, so edits made by the caller change this object.
    public Double[] getAcceleration() {
        return acceleration;
    }

    // Stores the reference with no size or range check; shape and range are only enforced later by
    // verifyGetResult or verifyAsSetObject. Returning this lets setters be chained.
    public FcParams setAcceleration(Double[] acceleration) {
        this.acceleration = acceleration;
        return this;
    }

    public Double[][] getAdjustPoints() {
        return adjustPoints;
    }

    public FcParams setAdjustPoints(Double[][] adjustPoints) {
        this.adjustPoints = adjustPoints;
        return this;
    }

    public Double getAdjustAllArea() {
        return adjustAllArea;
    }

    public FcParams setAdjustAllArea(Double adjustAllArea) {
        this.adjustAllArea = adjustAllArea;
        return this;
    }

    public Double getAdjustIdleArea() {
        return adjustIdleArea;
    }

    public FcParams setAdjustIdleArea(Double adjustIdleArea) {
        this.adjustIdleArea = adjustIdleArea;
        return this;
    }

    @Override
    public boolean isEmpty() {
        // True only when all four fields are null; an array whose elements are all null still
        // counts as present.
        return acceleration == null   &&
                adjustPoints == null  &&
                adjustAllArea == null &&
                adjustIdleArea == null;
    }

    /**
     * Update internal object's fields from other object.
     *
     * @param  other  other object which values are used for update.
     */
    public void merge(FcParams other) {
        // Unlike the copy constructor and copyExistingValues, whole arrays are taken by reference,
        // so this object and other share them afterwards, and a shorter array from other replaces
        // the current one entirely.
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
    public void verifyGetResult() throws MobProtocolArg, MobProtocolData {
        // A get result must be complete: a null field or element raises MobProtocolArg, while a
        // wrong vector or matrix size raises MobProtocolData. Checks run in field order, so the
        // first problem met is the one reported.
        if (acceleration == null) {
            throw new MobProtocolArg("empty FC_Params." + ACCELERATION_TAG);
        }
        if (acceleration.length != ACCELERATION_VECTOR_SIZE) {
            throw new MobProtocolData("FC_Params." + ACCELERATION_TAG + " wrong vector size");
        }
        for (int i = 0; i < ACCELERATION_VECTOR_SIZE; i++) {
            if (acceleration[i] == null) {
                throw new MobProtocolArg("empty FC_Params." + ACCELERATION_TAG + " vector member");
            }
        }

        if (adjustPoints == null) {
            throw new MobProtocolArg("empty FC_Params." + ADJUST_POINTS_TAG);
        }
        // Every row length is checked before any element, so a wrongly sized row is reported as a
        // height error even when earlier rows also hold nulls.
        if (adjustPoints.length != MATRIX_WIDTH_SIZE) {
            throw new MobProtocolData("FC_Params." + ADJUST_POINTS_TAG + " wrong matrix width");
        }
        for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
            if (adjustPoints[i].length != MATRIX_HEIGHT_SIZE) {
                throw new MobProtocolData("FC_Params." + ADJUST_POINTS_TAG + " wrong matrix height");
            }
        }
        for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
            for (int j = 0; j < MATRIX_HEIGHT_SIZE; j++) {
                if (adjustPoints[i][j] == null) {
                    throw new MobProtocolArg("empty element in FC_Params." + ADJUST_POINTS_TAG + " matrix");
                }
            }
        }

        if (adjustAllArea == null) {
            throw new MobProtocolArg("empty FC_Params." + ADJUST_ALL_AREA_TAG);
        }
        if (adjustIdleArea == null) {
            throw new MobProtocolArg("empty FC_Params." + ADJUST_IDLE_AREA_TAG);
        }
    }

    @Override
    public void verifyAsSetObject() throws MobProtocolArg, MobProtocolData, UstValueOutOfRange {
        // Counts the non-null fields; a set request may change exactly one of the four, and the
        // count is judged only after each present field has passed its own size and range checks.
        int collectedParams = 0;
        if (acceleration != null) {
            if (acceleration.length != ACCELERATION_VECTOR_SIZE) {
                throw new MobProtocolData("FC_Params." + ACCELERATION_TAG + " wrong vector size");
            }
            for (int i = 0; i < ACCELERATION_VECTOR_SIZE; i++) {
                if (acceleration[i] == null) {
                    throw new MobProtocolArg("empty FC_Params." + ACCELERATION_TAG + " vector member");
                }
                // The null check must come first because comparing a null Double unboxes it and
                // throws. Bounds are inclusive: 1.9921875 passes, while 2.0 exceeds FC_PARAMS_MAX
                // and is rejected.
                if (acceleration[i] < FC_PARAMS_MIN || acceleration[i] > FC_PARAMS_MAX) {
                    throw new UstValueOutOfRange("FC_Params." + ACCELERATION_TAG + " element out of range");
                }
            }
            collectedParams += 1;
        }

        if (adjustPoints != null) {
            if (adjustPoints.length != MATRIX_WIDTH_SIZE) {
                throw new MobProtocolData("FC_Params." + ADJUST_POINTS_TAG + " wrong matrix width");
            }
            for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
                if (adjustPoints[i].length != MATRIX_HEIGHT_SIZE) {
                    throw new MobProtocolData("FC_Params." + ADJUST_POINTS_TAG + " wrong matrix height");
                }
            }
            for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
                for (int j = 0; j < MATRIX_HEIGHT_SIZE; j++) {
                    if (adjustPoints[i][j] == null) {
                        throw new MobProtocolArg("empty element in FC_Params." + ADJUST_POINTS_TAG + " matrix");
                    }
                    if (adjustPoints[i][j] < FC_PARAMS_MIN || adjustPoints[i][j] > FC_PARAMS_MAX) {
                        throw new UstValueOutOfRange("FC_Params." + ADJUST_POINTS_TAG + " element out of range");
                    }
                }
            }
            collectedParams += 1;
        }

        if (adjustAllArea != null) {
            if (adjustAllArea < FC_PARAMS_MIN || adjustAllArea > FC_PARAMS_MAX) {
                throw new UstValueOutOfRange("FC_Params." + ADJUST_ALL_AREA_TAG + " out of range");
            }
            collectedParams += 1;
        }

        if (adjustIdleArea != null) {
            if (adjustIdleArea < FC_PARAMS_MIN || adjustIdleArea > FC_PARAMS_MAX) {
                throw new UstValueOutOfRange("FC_Params." + ADJUST_IDLE_AREA_TAG + " out of range");
            }
            collectedParams += 1;
        }

        // Example: acceleration and adjustAllArea both set give a count of 2 and the
        // multiple-objects error; all fields null give 0 and the no-objects error.
        if (collectedParams == 0) {
            throw new MobProtocolArg("FC_Params of set request contains no objects");
        }
        if (collectedParams > 1) {
            throw new MobProtocolArg("FC_Params of set request contains multiple objects");
        }
    }

    @Override
    public void copyExistingValues(UstParam other) {
        // Any other UstParam subtype, or null, is ignored without error, since instanceof is false
        // for both.
        if (!(other instanceof FcParams)) {
            return;
        }

        FcParams otherFcParams = (FcParams)other;

        // A source vector longer than four is skipped entirely; a shorter one overwrites only its
        // leading elements. Example: a two-element source replaces indexes 0 and 1 and keeps the
        // current values at 2 and 3.
        if (otherFcParams.acceleration != null &&
                otherFcParams.acceleration.length <= ACCELERATION_VECTOR_SIZE) {
            if (acceleration == null) {
                // New elements start null, so positions the source does not reach stay null.
                acceleration = new Double[ACCELERATION_VECTOR_SIZE];
            }
            System.arraycopy(
                    otherFcParams.acceleration,
                    0,
                    acceleration,
                    0,
                    otherFcParams.acceleration.length);
        }

        if (otherFcParams.adjustPoints != null) {
            if (adjustPoints == null) {
                // Array.newInstance with two dimensions builds a full 6 by 6 Double matrix whose
                // elements all start null.
                adjustPoints = (Double[][])Array.newInstance(
                        Double.class,
                        MATRIX_WIDTH_SIZE,
                        MATRIX_HEIGHT_SIZE);
            }
            // Oversized input is dropped rather than truncated: a matrix with more than six rows
            // is ignored whole, and a row longer than six is skipped while other rows are still
            // copied. Null source elements keep the current value.
            if (otherFcParams.adjustPoints.length <= MATRIX_WIDTH_SIZE) {
                for (int i = 0; i < otherFcParams.adjustPoints.length; i++) {
                    if (otherFcParams.adjustPoints[i].length <= MATRIX_HEIGHT_SIZE) {
                        for (int j = 0; j < otherFcParams.adjustPoints[i].length; j++) {
                            if (otherFcParams.adjustPoints[i][j] != null) {
                                adjustPoints[i][j] = otherFcParams.adjustPoints[i][j];
                            }
                        }
                    }
                }
            }
        }

        // Scalars are overwritten only when the source holds a value.
        if (otherFcParams.adjustAllArea != null) {
            adjustAllArea = otherFcParams.adjustAllArea;
        }

        if (otherFcParams.adjustIdleArea != null) {
            adjustIdleArea = otherFcParams.adjustIdleArea;
        }
    }

    // An existing array is refilled in place, so anyone holding it from getAcceleration sees the
    // new values; a new four-element array is made only when the field is null.
    public void accelerationShuffle() {
        if (acceleration == null) {
            acceleration = new Double[ACCELERATION_VECTOR_SIZE];
        }
        for (int i = 0; i < ACCELERATION_VECTOR_SIZE; i++) {
            // Each element comes from Randomer.randomMultipleOf with the same FC bounds that
            // verifyAsSetObject enforces.
            acceleration[i] = Randomer.randomMultipleOf(FC_PARAMS_MIN, FC_PARAMS_MAX, FC_PARAMS_INC);
        }
    }

    // As in accelerationShuffle, an existing matrix is refilled in place and a 6 by 6 one is built
    // only when the field is null.
    public void adjustPointsShuffle() {
        if (adjustPoints == null) {
            adjustPoints = (Double[][])Array.newInstance(
                    Double.class,
                    MATRIX_WIDTH_SIZE,
                    MATRIX_HEIGHT_SIZE);
        }
        for (int i = 0; i < MATRIX_WIDTH_SIZE; i++) {
            for (int j = 0; j < MATRIX_HEIGHT_SIZE; j++) {
                adjustPoints[i][j] = Randomer.randomMultipleOf(FC_PARAMS_MIN, FC_PARAMS_MAX, FC_PARAMS_INC);
            }
        }
    }

    public void adjustAllAreaShuffle() {
        adjustAllArea = Randomer.randomMultipleOf(FC_PARAMS_MIN, FC_PARAMS_MAX, FC_PARAMS_INC);
    }

    public void adjustIdleAreaShuffle() {
        adjustIdleArea = Randomer.randomMultipleOf(FC_PARAMS_MIN, FC_PARAMS_MAX, FC_PARAMS_INC);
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
        // Assigns new arrays, so arrays handed out earlier are left unchanged; 1.0 lies inside the
        // 0.0 to 1.9921875 range of every element.
        acceleration = new Double[] { 1.0, 1.0, 1.0, 1.0 };
        adjustPoints = new Double[][] {
                new Double[] { 1.0, 1.0, 1.0, 1.0, 1.0, 1.0 },
                new Double[] { 1.0, 1.0, 1.0, 1.0, 1.0, 1.0 },
                new Double[] { 1.0, 1.0, 1.0, 1.0, 1.0, 1.0 },
                new Double[] { 1.0, 1.0, 1.0, 1.0, 1.0, 1.0 },
                new Double[] { 1.0, 1.0, 1.0, 1.0, 1.0, 1.0 },
                new Double[] { 1.0, 1.0, 1.0, 1.0, 1.0, 1.0 }
        };
        adjustAllArea = 1.0;
        adjustIdleArea = 1.0;
    }
}

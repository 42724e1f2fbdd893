/*
 * Holds three optional LC settings: speed hold, RetTreatDNE and RetTreatIntTim. Gson maps each one
 * to the JSON key given by its tag constant. A null field means "not supplied", so the copy
 * constructor, merge and copyExistingValues each overlay only non-null values onto the target.
 * verifyGetResult only requires every field to be present, while verifyAsSetObject also enforces
 * the ranges defined by the constants. shuffle fills in-range random values and factorySettings
 * loads fixed defaults.
 */
package com.veldanix.mob.services.ust.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.services.ust.exceptions.UstValueOutOfRange;
import com.veldanix.mob.utils.Randomer;

public class LcParams extends UstParam {
	private static final String SPEED_HOLD_TAG = "SpeedHold";
	private static final String RET_TREAT_DNE_TAG = "RetTreatDNE";
	private static final String RET_TREAT_INT_TIM_TAG = "RetTreatIntTim";

	/**
	 * The speed hold range is exactly the signed 16-bit short range, so 40000 or -40000 fails
	 * verifyAsSetObject while 32767 passes.
	 */
	public static final int SPEED_HOLD_MIN = Short.MIN_VALUE;
	public static final int SPEED_HOLD_MAX = Short.MAX_VALUE;
	public static final Double RET_TREAT_DNE_MIN = 0d;
	public static final Double RET_TREAT_DNE_INC = 0.0078125;
	public static final Double RET_TREAT_DNE_MAX = 1.9921875;
	/**
	 * The treatment timer bounds and step are the very same values as the RetTreatDNE ones, so
	 * editing the RetTreatDNE constants also changes the range accepted for RetTreatIntTim.
	 */
	public static final Double LC_TREATMENT_TIMER_MIN = RET_TREAT_DNE_MIN;
	public static final Double LC_TREATMENT_TIMER_INC = RET_TREAT_DNE_INC;
	public static final Double LC_TREATMENT_TIMER_MAX = RET_TREAT_DNE_MAX;

	@Expose
	@SerializedName(SPEED_HOLD_TAG)
	private Integer speedHold;

	@Expose
	@SerializedName(RET_TREAT_DNE_TAG)
	private Double retTreatDNE;

	@Expose
	@SerializedName(RET_TREAT_INT_TIM_TAG)
	private Double retTreatIntTim;

	public LcParams() {
	}

	/**
	 * Throws NullPointerException if lcParams is null; any field unset in the source stays null in
	 * the copy.
	 */
	public LcParams(final LcParams lcParams) {
		if (lcParams.speedHold != null) {
			speedHold = lcParams.speedHold;
		}

		if (lcParams.retTreatDNE != null) {
			retTreatDNE = lcParams.retTreatDNE;
		}

		if (lcParams.retTreatIntTim != null) {
			retTreatIntTim = lcParams.retTreatIntTim;
		}
	}

	public LcParams(final Integer speedHold, final Double retTreatDNE,
			final Double retTreatIntTim) {
		this.speedHold = speedHold;
		this.retTreatDNE = retTreatDNE;
		this.retTreatIntTim = retTreatIntTim;
	}

	@Override
	public boolean isEmpty() {
		return speedHold==null && retTreatDNE==null && retTreatIntTim==null;
	}

	/**
	 * Later values win: a non-null field in another replaces ours, and a null one keeps ours.
	 */
	public void merge(final LcParams another) {
		if (another.speedHold != null) {
			speedHold = another.speedHold;
		}

		if (another.retTreatDNE != null) {
			retTreatDNE = another.retTreatDNE;
		}

		if (another.retTreatIntTim != null) {
			retTreatIntTim = another.retTreatIntTim;
		}
	}

	public void verifyGetResult() throws MobProtocolArg {
		if (speedHold == null) {
			throw new MobProtocolArg("empty LC_Params.SpeedHold");
		}
		if (retTreatDNE == null) {
			throw new MobProtocolArg("empty LC_Params.RetTreatDNE");
		}
		if (retTreatIntTim == null) {
			throw new MobProtocolArg("empty LC_Params.RetTreatIntTim");
		}
	}

	/**
	 * Checks run in field order and stop at the first failure, and a null field is reported as
	 * MobProtocolArg before any range is examined. For example, RetTreatDNE 2.0 exceeds 1.9921875
	 * and raises UstValueOutOfRange.
	 */
	@Override
	public void verifyAsSetObject() throws MobProtocolArg, MobProtocolData, UstValueOutOfRange {
		if (speedHold == null) {
			throw new MobProtocolArg("empty LC_Params.SpeedHold");
		} else {
			if ( (speedHold.intValue()<SPEED_HOLD_MIN) || (speedHold.intValue()>SPEED_HOLD_MAX) ) {
				throw new UstValueOutOfRange("LC_Params.SpeedHold out of range");
			}
		}
		if (retTreatDNE == null) {
			throw new MobProtocolArg("empty LC_Params.RetTreatDNE");
		} else {
			if ( (retTreatDNE<RET_TREAT_DNE_MIN) || (retTreatDNE>RET_TREAT_DNE_MAX) ) {
				throw new UstValueOutOfRange("LC_Params.RetTreatDNE out of range");
			}
		}
		if (retTreatIntTim == null) {
			throw new MobProtocolArg("empty LC_Params.RetTreatIntTim");
		} else {
			if ( (retTreatIntTim<LC_TREATMENT_TIMER_MIN) || (retTreatIntTim>LC_TREATMENT_TIMER_MAX) ) {
				throw new UstValueOutOfRange("LC_Params.RetTreatIntTim out of range");
			}
		}
	}
	
	@Override
	public void copyExistingValues(UstParam aux) {
		
		// Any other UstParam subtype, or null, is ignored without error.
		if (!(aux instanceof LcParams)) {
			return;
		}
		
		LcParams auxTemp = (LcParams)aux;
		
		if (auxTemp.speedHold != null) {
			speedHold = auxTemp.speedHold;
		}
		
		if (auxTemp.retTreatDNE != null) {
			retTreatDNE = auxTemp.retTreatDNE;
		}
		
		if (auxTemp.retTreatIntTim != null) {
			retTreatIntTim = auxTemp.retTreatIntTim;
		}
	}

	/**
	 * Uses the same bounds that verifyAsSetObject checks, and passes each double's step to
	 * Randomer.randomMultipleOf along with the bounds.
	 */
	public void shuffle() {
		speedHold = Randomer.randRangeInt(SPEED_HOLD_MIN, SPEED_HOLD_MAX);
		retTreatDNE = Randomer.randomMultipleOf(RET_TREAT_DNE_MIN, RET_TREAT_DNE_MAX, RET_TREAT_DNE_INC);
		retTreatIntTim = Randomer.randomMultipleOf(LC_TREATMENT_TIMER_MIN, LC_TREATMENT_TIMER_MAX, LC_TREATMENT_TIMER_INC);
	}
	
	@Override
	public void factorySettings() {
		// speedHold 0 and both doubles at 1.0 all lie inside the ranges verifyAsSetObject accepts.
		speedHold = 0;
		retTreatDNE = retTreatIntTim = 1d;
	}
}

/*
 * Wraps a single optional ignition timing value, which Gson serializes as "IgnitionTiming". As in
 * the other UstParam types, null means unset, so the copy constructor, merge and
 * copyExistingValues copy only a non-null value. verifyAsSetObject first reuses verifyGetResult's
 * presence check and then enforces the 0 to 1.9921875 range. shuffle and factorySettings produce
 * values within those same bounds, and toString prints the exposed field through FlatPrinter.
 */
package com.veldanix.mob.services.ust.params;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.services.ust.exceptions.UstValueOutOfRange;
import com.veldanix.mob.utils.FlatPrinter;
import com.veldanix.mob.utils.Randomer;

public class TcParam extends UstParam {
	private static final String IGNITION_TIMING_TAG = "IgnitionTiming";

	private static final Double TC_PARAMS_MIN = 0d;
	private static final Double TC_PARAMS_INC = 0.0078125;
	private static final Double TC_PARAMS_MAX = 1.9921875;
	
	@Expose
	@SerializedName(IGNITION_TIMING_TAG)
	private Double ignitionTiming;

	public TcParam() {
	}

	public TcParam(final TcParam tcParam) {
		if (tcParam.ignitionTiming != null) {
			ignitionTiming = tcParam.ignitionTiming;
		}
	}

	public TcParam(final Double ignitionTiming) {
		this.ignitionTiming = ignitionTiming;
	}

	public void merge(final TcParam another) {
		if (another.ignitionTiming != null) {
			ignitionTiming = another.ignitionTiming;
		}
	}

	@Override
	public boolean isEmpty() {
		return ignitionTiming == null;
	}

	public void verifyGetResult() throws MobProtocolArg {
		if (ignitionTiming == null) {
			throw new MobProtocolArg("empty TC_Param.IgnitionTiming");
		}
	}

	@Override
	public void verifyAsSetObject() throws MobProtocolArg, UstValueOutOfRange {
		verifyGetResult();
		// For example, 2.0 or -0.1 raises UstValueOutOfRange, while the factory value 1.0 passes.
		if ( (ignitionTiming < TC_PARAMS_MIN) || (ignitionTiming > TC_PARAMS_MAX) ) {
			throw new UstValueOutOfRange("TC_Param.IgnitionTiming out of range");
		}
	}

	@Override
	public void copyExistingValues(UstParam aux) {
		
		// Other UstParam types, or null, are ignored without error.
		if (!(aux instanceof TcParam)) {
			return;
		}
		
		TcParam temp = (TcParam)aux;
		
		if (temp.ignitionTiming != null) {
			ignitionTiming = temp.ignitionTiming;	
		}
		
	}

	public void shuffle() {
		ignitionTiming = Randomer.randomMultipleOf(TC_PARAMS_MIN, TC_PARAMS_MAX, TC_PARAMS_INC);
	}
	
	@Override
	public void factorySettings() {
		ignitionTiming = 1d;
	}

	@Override
	public String toString() {
		GsonBuilder builder = new GsonBuilder();
		builder.excludeFieldsWithoutExposeAnnotation();
		JsonObject tree = builder.create().toJsonTree(this, TcParam.class).getAsJsonObject();

		String jsonString = FlatPrinter.toString(tree);

		return jsonString == null ? "null" : jsonString;
	}

	public Double getIgnitionTiming() {
		return ignitionTiming;
	}
	
	

}

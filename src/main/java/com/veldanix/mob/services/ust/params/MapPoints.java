/*
 * Carries two six-element support-point tables, FCIC_RPM_SuppPoints as integers and
 * FCIC_TH_SuppPoints as doubles, which Gson serializes under those keys. A get result must hold
 * both tables complete (verifyGetResult), whereas a set request must hold exactly one of them,
 * fully populated and in range (verifyAsSetObject). The copy constructor and copyExistingValues
 * copy array contents. The array constructors, setters and merge instead keep the caller's array
 * reference, so later edits to that array show through. shuffle and factorySettings fill both
 * tables.
 */
package com.veldanix.mob.services.ust.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.services.ust.exceptions.UstValueOutOfRange;
import com.veldanix.mob.utils.Randomer;

public class MapPoints extends UstParam {
	private static final String FCIC_RPM_SUPP_POINTS_TAG = "FCIC_RPM_SuppPoints";
	private static final String FCIC_TH_SUPP_POINTS_TAG = "FCIC_TH_SuppPoints";

	/**
	 * Every length check and array copy in this class uses this fixed size.
	 */
	private static final int MAPPOINTS_ARRAY_LENGTH = 6;
	public static final int MAP_POINTS_RPM_MIN = 0;
	/**
	 * Accepted RPM points span 0 to 65535 inclusive.
	 */
	public static final int MAP_POINTS_RPM_MAX = 0xFFFF;
	public static final Double MAP_POINTS_TH_MIN = 0.0;
	public static final Double MAP_POINTS_TH_INC = 0.1;
	public static final Double MAP_POINTS_TH_MAX = 6553.5;

	@Expose
	@SerializedName(FCIC_RPM_SUPP_POINTS_TAG)
	private Integer[] fcIcRpmSuppPoints;

	@Expose
	@SerializedName(FCIC_TH_SUPP_POINTS_TAG)
	private Double[] fcIcThSuppPoints;

	public MapPoints() {
	}

	/**
	 * Copies exactly six elements from each non-null source array and drops any extra elements. A
	 * source array shorter than six makes System.arraycopy throw ArrayIndexOutOfBoundsException.
	 */
	public MapPoints(final MapPoints mapPoints) {
		if (mapPoints.fcIcRpmSuppPoints != null) {
			fcIcRpmSuppPoints = new Integer[MAPPOINTS_ARRAY_LENGTH];
			System.arraycopy(mapPoints.fcIcRpmSuppPoints, 0, fcIcRpmSuppPoints, 0,
					MAPPOINTS_ARRAY_LENGTH);
		}

		if (mapPoints.fcIcThSuppPoints != null) {
			fcIcThSuppPoints = new Double[MAPPOINTS_ARRAY_LENGTH];
			System.arraycopy(mapPoints.fcIcThSuppPoints, 0,
					fcIcThSuppPoints, 0, MAPPOINTS_ARRAY_LENGTH);
		}

	}

	/**
	 * Only one table can be set this way, which matches what verifyAsSetObject accepts for a set
	 * request.
	 */
	public MapPoints(final Integer[] fcIcRpmSuppPoints) {
		this.fcIcRpmSuppPoints = fcIcRpmSuppPoints;
	}

	public MapPoints(final Double[] fcIcThSuppPoints) {
		this.fcIcThSuppPoints = fcIcThSuppPoints;
	}

	public Integer[] getFcIcRpmSuppPoints() {
		return fcIcRpmSuppPoints;
	}

	public MapPoints setFcIcRpmSuppPoints(
			final Integer[] fcIcRpmSuppPoints) {
		this.fcIcRpmSuppPoints = fcIcRpmSuppPoints;
		return this;
	}

	public Double[] getFcIcThSuppPoints() {
		return fcIcThSuppPoints;
	}

	public MapPoints setFcIcThSuppPoints(final Double[] fcIcThSuppPoints) {
		this.fcIcThSuppPoints = fcIcThSuppPoints;
		return this;
	}

	@Override
	public boolean isEmpty() {
		return fcIcRpmSuppPoints==null && fcIcThSuppPoints==null;
	}

	/**
	 * Replaces whole array references rather than copying them, so this object and another share
	 * the arrays afterwards.
	 */
	public void merge(final MapPoints another) {
		if (another.fcIcRpmSuppPoints != null) {
			fcIcRpmSuppPoints = another.fcIcRpmSuppPoints;
		}

		if (another.fcIcThSuppPoints != null) {
			fcIcThSuppPoints = another.fcIcThSuppPoints;
		}
	}

	/**
	 * The RPM table is checked first. Each table must be present (else MobProtocolArg), then have
	 * length six and no null element (else MobProtocolData).
	 */
	public void verifyGetResult() throws MobProtocolArg,
			MobProtocolData {
		if (fcIcRpmSuppPoints == null) {
			throw new MobProtocolArg(
					"empty MAP_Points.FCIC_RPM_SuppPoints");
		} else {
			if (fcIcRpmSuppPoints.length != MAPPOINTS_ARRAY_LENGTH) {
				throw new MobProtocolData(
						"MAP_Points.FCIC_RPM_SuppPoints wrong array size");
			}

			for (int idx = 0; idx < MAPPOINTS_ARRAY_LENGTH; ++idx) {
				if (fcIcRpmSuppPoints[idx] == null) {
					throw new MobProtocolData(
							"MAP_Points.FCIC_RPM_SuppPoints array memeber is empty");
				}
			}
		}

		if (fcIcThSuppPoints == null) {
			throw new MobProtocolArg(
					"empty MAP_Points.FCIC_TH_SuppPoints");
		} else {
			if (fcIcThSuppPoints.length != MAPPOINTS_ARRAY_LENGTH) {
				throw new MobProtocolData(
						"MAP_Points.FCIC_TH_SuppPoints wrong array size");
			}

			for (int idx = 0; idx < MAPPOINTS_ARRAY_LENGTH; ++idx) {
				if (fcIcThSuppPoints[idx] == null) {
					throw new MobProtocolData(
							"MAP_Points.FCIC_TH_SuppPoints array memeber is empty");
				}
			}
		}
	}

	public void verifyAsSetObject() throws MobProtocolArg,
			MobProtocolData, UstValueOutOfRange {
		// Rejects both-null and both-present requests first, so exactly one branch below validates
		// its table. For example, an RPM value of 70000 or -1 raises UstValueOutOfRange.
		if (fcIcRpmSuppPoints == null && fcIcThSuppPoints == null) {
			throw new MobProtocolArg(
					"set request of MAP_Points contains no data");
		} else if (fcIcRpmSuppPoints != null && fcIcThSuppPoints != null) {
			throw new MobProtocolArg(
					"set request of MAP_Points contains data for FCIC_RPM_SuppPoints and FCIC_TH_SuppPoints");
		} else if (fcIcRpmSuppPoints != null) {
			if (fcIcRpmSuppPoints.length != MAPPOINTS_ARRAY_LENGTH) {
				throw new MobProtocolData(
						"MAP_Points.FCIC_RPM_SuppPoints wrong array size");
			}

			for (int idx = 0; idx < MAPPOINTS_ARRAY_LENGTH; ++idx) {
				if (fcIcRpmSuppPoints[idx] == null) {
					throw new MobProtocolData(
							"MAP_Points.FCIC_RPM_SuppPoints array memeber is empty");
				} else {
					if ( (fcIcRpmSuppPoints[idx].intValue()<MAP_POINTS_RPM_MIN) || (fcIcRpmSuppPoints[idx].intValue()>MAP_POINTS_RPM_MAX) ) {
						throw new UstValueOutOfRange("MAP_Points.FCIC_RPM_SuppPoints out of range");
					}

				}
			}
		} else {
			if (fcIcThSuppPoints.length != MAPPOINTS_ARRAY_LENGTH) {
				throw new MobProtocolData(
						"MAP_Points.FCIC_TH_SuppPoints wrong array size");
			}

			for (int idx = 0; idx < MAPPOINTS_ARRAY_LENGTH; ++idx) {
				if (fcIcThSuppPoints[idx] == null) {
					throw new MobProtocolData(
							"MAP_Points.FCIC_TH_SuppPoints array memeber is empty");
				} else {
					// A value of 6553.6 is rejected, while 0.0 and 6553.5 pass.
					if ( (fcIcThSuppPoints[idx]<MAP_POINTS_TH_MIN) || (fcIcThSuppPoints[idx]>MAP_POINTS_TH_MAX) ) {
						throw new UstValueOutOfRange("MAP_Points.FCIC_TH_SuppPoints out of range");
					}
				}
			}

		}
	}

	@Override
	public void copyExistingValues(UstParam aux) {

		if (!(aux instanceof MapPoints)) {
			return;
		}

		MapPoints temp = (MapPoints) aux;

		// A source table of any length other than six is skipped silently, leaving this object's
		// table unchanged.
		if (temp.fcIcRpmSuppPoints != null
				&& temp.fcIcRpmSuppPoints.length == MAPPOINTS_ARRAY_LENGTH) {
			// An existing target array is reused and overwritten in place, so any other holder of
			// that array sees the new values.
			if (fcIcRpmSuppPoints == null) {
				fcIcRpmSuppPoints = new Integer[MAPPOINTS_ARRAY_LENGTH];
			}

			System.arraycopy(temp.fcIcRpmSuppPoints, 0, fcIcRpmSuppPoints, 0,
					MAPPOINTS_ARRAY_LENGTH);
		}

		if (temp.fcIcThSuppPoints != null
				&& temp.fcIcThSuppPoints.length == MAPPOINTS_ARRAY_LENGTH) {
			if (fcIcThSuppPoints == null) {
				fcIcThSuppPoints = new Double[MAPPOINTS_ARRAY_LENGTH];
			}
			System.arraycopy(temp.fcIcThSuppPoints, 0, fcIcThSuppPoints, 0,
					MAPPOINTS_ARRAY_LENGTH);
		}

	}

	/**
	 * Allocates the table if it is absent, then replaces all six entries with random values from
	 * the accepted RPM range.
	 */
	public void fcicRpmSuppPointsShuffle() {

		if (fcIcRpmSuppPoints == null) {
			fcIcRpmSuppPoints = new Integer[MAPPOINTS_ARRAY_LENGTH];
		}

		for (int idx = 0; idx < MAPPOINTS_ARRAY_LENGTH; ++idx) {
			fcIcRpmSuppPoints[idx] = Randomer.randRangeInt(MAP_POINTS_RPM_MIN, MAP_POINTS_RPM_MAX);
		}
	}

	public void fcicThSuppPointsShuffle() {
		if (fcIcThSuppPoints == null) {
			fcIcThSuppPoints = new Double[MAPPOINTS_ARRAY_LENGTH];
		}

		for (int idx = 0; idx < MAPPOINTS_ARRAY_LENGTH; ++idx) {
			fcIcThSuppPoints[idx] = Randomer.randomMultipleOf(MAP_POINTS_TH_MIN, MAP_POINTS_TH_MAX, MAP_POINTS_TH_INC);
		}
	}

	/**
	 * Afterwards both tables are set. That satisfies verifyGetResult but would fail
	 * verifyAsSetObject's one-table rule.
	 */
	public void shuffle() {
		fcicRpmSuppPointsShuffle();
		fcicThSuppPointsShuffle();
	}
	
	@Override
	public void factorySettings() {
		// Each factory table is a fresh array of six ascending values, so arrays shared through
		// earlier setters are not modified.
		fcIcRpmSuppPoints = new Integer[] {1000, 2000, 3000, 4000, 6000, 8000};
		fcIcThSuppPoints = new Double[] {2d, 5d, 10d, 20d, 40d, 70d};
	}
}

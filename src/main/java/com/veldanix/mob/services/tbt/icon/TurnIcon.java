/*
 * A fixed set of turn icon names used as guidance maneuver symbols. Each constant's string, its
 * @SerializedName and its Java name are identical, so Gson JSON, toString() and name() all give
 * the same text. The set covers plain turns, highway lane moves, two counted roundabout families
 * (1–12 and 1–16, each in RH and LH forms) and route events such as START, END and FERRY.
 * allowedValues() builds the user-facing list of these names for a shell help line, leaving out
 * the first declared constant.
 */
package com.veldanix.mob.services.tbt.icon;

import com.google.gson.annotations.SerializedName;

/**
 * Turn icons to be exposed outside. Do not change
 */
public enum TurnIcon {
	
	/**
	 * UNKNOWN must stay the first declared constant because allowedValues() skips index 0 of
	 * values(). Moving another constant to the front would hide that one from the help list and
	 * show UNKNOWN instead.
	 */
	@SerializedName("UNKNOWN")
	UNKNOWN("UNKNOWN"),
	
	@SerializedName("UNDEFINED")
	UNDEFINED("UNDEFINED"),
	
	@SerializedName("GO_STRAIGHT")
    GO_STRAIGHT("GO_STRAIGHT"),
	
	@SerializedName("UTURN_RIGHT")
    UTURN_RIGHT("UTURN_RIGHT"),
    
	@SerializedName("UTURN_LEFT")
    UTURN_LEFT("UTURN_LEFT"),
    
	@SerializedName("KEEP_RIGHT")
    KEEP_RIGHT("KEEP_RIGHT"),

	@SerializedName("LIGHT_RIGHT")
    LIGHT_RIGHT("LIGHT_RIGHT"),

	@SerializedName("QUITE_RIGHT")
    QUITE_RIGHT("QUITE_RIGHT"),

	@SerializedName("HEAVY_RIGHT")
    HEAVY_RIGHT("HEAVY_RIGHT"),
    
	@SerializedName("KEEP_MIDDLE")
    KEEP_MIDDLE("KEEP_MIDDLE"),

	@SerializedName("KEEP_LEFT")
    KEEP_LEFT("KEEP_LEFT"),

	@SerializedName("LIGHT_LEFT")
    LIGHT_LEFT("LIGHT_LEFT"),

	@SerializedName("QUITE_LEFT")
    QUITE_LEFT("QUITE_LEFT"),

	@SerializedName("HEAVY_LEFT")
    HEAVY_LEFT("HEAVY_LEFT"),
	
	@SerializedName("ENTER_HIGHWAY_RIGHT_LANE")
    ENTER_HIGHWAY_RIGHT_LANE("ENTER_HIGHWAY_RIGHT_LANE"),
	
	@SerializedName("ENTER_HIGHWAY_LEFT_LANE")
    ENTER_HIGHWAY_LEFT_LANE("ENTER_HIGHWAY_LEFT_LANE"),

	@SerializedName("LEAVE_HIGHWAY_RIGHT_LANE")
    LEAVE_HIGHWAY_RIGHT_LANE("LEAVE_HIGHWAY_RIGHT_LANE"),

	@SerializedName("LEAVE_HIGHWAY_LEFT_LANE")
    LEAVE_HIGHWAY_LEFT_LANE("LEAVE_HIGHWAY_LEFT_LANE"),

	@SerializedName("HIGHWAY_KEEP_RIGHT")
    HIGHWAY_KEEP_RIGHT("HIGHWAY_KEEP_RIGHT"),

	@SerializedName("HIGHWAY_KEEP_LEFT")
    HIGHWAY_KEEP_LEFT("HIGHWAY_KEEP_LEFT"),
	
	@SerializedName("ROUNDABOUT_1")
    ROUNDABOUT_1("ROUNDABOUT_1"),

	@SerializedName("ROUNDABOUT_2")
    ROUNDABOUT_2("ROUNDABOUT_2"),

	@SerializedName("ROUNDABOUT_3")
    ROUNDABOUT_3("ROUNDABOUT_3"),

	@SerializedName("ROUNDABOUT_4")
    ROUNDABOUT_4("ROUNDABOUT_4"),

	@SerializedName("ROUNDABOUT_5")
    ROUNDABOUT_5("ROUNDABOUT_5"),

	@SerializedName("ROUNDABOUT_6")
    ROUNDABOUT_6("ROUNDABOUT_6"),

	@SerializedName("ROUNDABOUT_7")
    ROUNDABOUT_7("ROUNDABOUT_7"),

	@SerializedName("ROUNDABOUT_8")
    ROUNDABOUT_8("ROUNDABOUT_8"),

	@SerializedName("ROUNDABOUT_9")
    ROUNDABOUT_9("ROUNDABOUT_9"),

	@SerializedName("ROUNDABOUT_10")
    ROUNDABOUT_10("ROUNDABOUT_10"),

	@SerializedName("ROUNDABOUT_11")
    ROUNDABOUT_11("ROUNDABOUT_11"),

	@SerializedName("ROUNDABOUT_12")
    ROUNDABOUT_12("ROUNDABOUT_12"),
    
	@SerializedName("ROUNDABOUT_1_LH")
    ROUNDABOUT_1_LH("ROUNDABOUT_1_LH"),

	@SerializedName("ROUNDABOUT_2_LH")
    ROUNDABOUT_2_LH("ROUNDABOUT_2_LH"),

	@SerializedName("ROUNDABOUT_3_LH")
    ROUNDABOUT_3_LH("ROUNDABOUT_3_LH"),

	@SerializedName("ROUNDABOUT_4_LH")
    ROUNDABOUT_4_LH("ROUNDABOUT_4_LH"),

	@SerializedName("ROUNDABOUT_5_LH")
    ROUNDABOUT_5_LH("ROUNDABOUT_5_LH"),

	@SerializedName("ROUNDABOUT_6_LH")
    ROUNDABOUT_6_LH("ROUNDABOUT_6_LH"),

	@SerializedName("ROUNDABOUT_7_LH")
    ROUNDABOUT_7_LH("ROUNDABOUT_7_LH"),

	@SerializedName("ROUNDABOUT_8_LH")
    ROUNDABOUT_8_LH("ROUNDABOUT_8_LH"),

	@SerializedName("ROUNDABOUT_9_LH")
    ROUNDABOUT_9_LH("ROUNDABOUT_9_LH"),

	@SerializedName("ROUNDABOUT_10_LH")
    ROUNDABOUT_10_LH("ROUNDABOUT_10_LH"),

	@SerializedName("ROUNDABOUT_11_LH")
    ROUNDABOUT_11_LH("ROUNDABOUT_11_LH"),

	@SerializedName("ROUNDABOUT_12_LH")
    ROUNDABOUT_12_LH("ROUNDABOUT_12_LH"),
    
	@SerializedName("START")
    START("START"),

	@SerializedName("END")
    END("END"),

	@SerializedName("FERRY")
    FERRY("FERRY"),

	@SerializedName("PASS_STATION")
    PASS_STATION("PASS_STATION"),

	@SerializedName("HEAD_TO")
    HEAD_TO("HEAD_TO"),

	@SerializedName("CHANGE_LINE")
    CHANGE_LINE("CHANGE_LINE"),
    
	@SerializedName("RAB_SECT_1_RH")
    RAB_SECT_1_RH("RAB_SECT_1_RH"),

	@SerializedName("RAB_SECT_2_RH")
    RAB_SECT_2_RH("RAB_SECT_2_RH"),

	@SerializedName("RAB_SECT_3_RH")
    RAB_SECT_3_RH("RAB_SECT_3_RH"),

	@SerializedName("RAB_SECT_4_RH")
    RAB_SECT_4_RH("RAB_SECT_4_RH"),

	@SerializedName("RAB_SECT_5_RH")
    RAB_SECT_5_RH("RAB_SECT_5_RH"),

	@SerializedName("RAB_SECT_6_RH")
    RAB_SECT_6_RH("RAB_SECT_6_RH"),

	@SerializedName("RAB_SECT_7_RH")
    RAB_SECT_7_RH("RAB_SECT_7_RH"),

	@SerializedName("RAB_SECT_8_RH")
    RAB_SECT_8_RH("RAB_SECT_8_RH"),

	@SerializedName("RAB_SECT_9_RH")
    RAB_SECT_9_RH("RAB_SECT_9_RH"),

	@SerializedName("RAB_SECT_10_RH")
    RAB_SECT_10_RH("RAB_SECT_10_RH"),

	@SerializedName("RAB_SECT_11_RH")
    RAB_SECT_11_RH("RAB_SECT_11_RH"),

	@SerializedName("RAB_SECT_12_RH")
    RAB_SECT_12_RH("RAB_SECT_12_RH"),

	@SerializedName("RAB_SECT_13_RH")
    RAB_SECT_13_RH("RAB_SECT_13_RH"),

	@SerializedName("RAB_SECT_14_RH")
    RAB_SECT_14_RH("RAB_SECT_14_RH"),

	@SerializedName("RAB_SECT_15_RH")
    RAB_SECT_15_RH("RAB_SECT_15_RH"),

	@SerializedName("RAB_SECT_16_RH")
    RAB_SECT_16_RH("RAB_SECT_16_RH"),
    
	@SerializedName("RAB_SECT_1_LH")
    RAB_SECT_1_LH("RAB_SECT_1_LH"),

	@SerializedName("RAB_SECT_2_LH")
    RAB_SECT_2_LH("RAB_SECT_2_LH"),

	@SerializedName("RAB_SECT_3_LH")
    RAB_SECT_3_LH("RAB_SECT_3_LH"),

	@SerializedName("RAB_SECT_4_LH")
    RAB_SECT_4_LH("RAB_SECT_4_LH"),

	@SerializedName("RAB_SECT_5_LH")
    RAB_SECT_5_LH("RAB_SECT_5_LH"),

	@SerializedName("RAB_SECT_6_LH")
    RAB_SECT_6_LH("RAB_SECT_6_LH"),

	@SerializedName("RAB_SECT_7_LH")
    RAB_SECT_7_LH("RAB_SECT_7_LH"),

	@SerializedName("RAB_SECT_8_LH")
    RAB_SECT_8_LH("RAB_SECT_8_LH"),

	@SerializedName("RAB_SECT_9_LH")
    RAB_SECT_9_LH("RAB_SECT_9_LH"),

	@SerializedName("RAB_SECT_10_LH")
    RAB_SECT_10_LH("RAB_SECT_10_LH"),

	@SerializedName("RAB_SECT_11_LH")
    RAB_SECT_11_LH("RAB_SECT_11_LH"),

	@SerializedName("RAB_SECT_12_LH")
    RAB_SECT_12_LH("RAB_SECT_12_LH"),

	@SerializedName("RAB_SECT_13_LH")
    RAB_SECT_13_LH("RAB_SECT_13_LH"),

	@SerializedName("RAB_SECT_14_LH")
    RAB_SECT_14_LH("RAB_SECT_14_LH"),

	@SerializedName("RAB_SECT_15_LH")
    RAB_SECT_15_LH("RAB_SECT_15_LH"),

	@SerializedName("RAB_SECT_16_LH")
    RAB_SECT_16_LH("RAB_SECT_16_LH");
	

    /**
     * Holds the same text as the constant name. It is the value returned by toString() and read by
     * allowedValues().
     */
    private final String name;
    
    TurnIcon(String name) {
    	this.name = name;
    }
    
    /**
     * @return comma separated list of quoted icon names, UNKNOWN excluded
     */
    public static String allowedValues() {
    	// Starts empty, so a type with only one constant would give "". With the current constants
    	// the loop runs from UNDEFINED through RAB_SECT_16_LH.
    	String res = "";
    	// Starting at 1 skips ordinal 0, which is UNKNOWN. The order of the result follows
    	// declaration order.
    	for (int ii = 1; ii < values().length; ++ii) {
    		// A comma follows each name except the one at the last index, so there is no trailing
    		// comma. For example, the first three entries give
    		// 'UNDEFINED','GO_STRAIGHT','UTURN_RIGHT', and so on up to 'RAB_SECT_16_LH' with
    		// nothing after it.
    		res += "'" + values()[ii].name + "'" + (ii != values().length - 1 ? "," : ""); 
    	}
    	
    	return res;    	
    }
    
    /**
     * Returns the stored text, which equals name() for every constant, so string concatenation
     * shows the bare icon name.
     */
    @Override
    public String toString() {
    	return name;
    }

}

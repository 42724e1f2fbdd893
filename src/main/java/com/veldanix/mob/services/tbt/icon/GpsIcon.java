/*
 * Two GPS icon values; Gson writes each under its @SerializedName, and toString returns that same
 * string.
 */
package com.veldanix.mob.services.tbt.icon;

import com.google.gson.annotations.SerializedName;

public enum GpsIcon {
	
    		@SerializedName("GPS")
			GPS("GPS"),

    		@SerializedName("GPS1")
    		GPS1("GPS1");

    private final String name;
    
    GpsIcon(String name) {
    	this.name = name;
    }
    
    @Override
    public String toString() {
    	return name;
    }

}

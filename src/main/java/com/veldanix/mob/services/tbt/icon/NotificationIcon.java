package com.veldanix.mob.services.tbt.icon;

import com.google.gson.annotations.SerializedName;

/**
 * Notification icons to be exposed outside. Do not change
 */
public enum NotificationIcon {
	
	/**
	 * Gson reads and writes these strings, so renaming a constant alone leaves the JSON form
	 * unchanged.
	 */
	@SerializedName("UNKNOWN")
	UNKNOWN,
	
	@SerializedName("NOTIFICATION_REROUTING")
	NOTIFICATION_REROUTING,
	
	@SerializedName("NOTIFICATION_WAYPOINT")
	NOTIFICATION_WAYPOINT,
	
	@SerializedName("TARGET_REACHED")
	TARGET_REACHED;
	

}

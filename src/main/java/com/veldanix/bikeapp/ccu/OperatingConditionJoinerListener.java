/*
 * Listener for OperatingConditionJoiner; adds storeVehicleStatus, which the joiner calls only on
 * the listener whose get() started the request.
 */
package com.veldanix.bikeapp.ccu;

import com.veldanix.mob.ccu.OperatingCondition;
import com.veldanix.mob.services.base.params.VehicleStatus;

public interface OperatingConditionJoinerListener extends OperatingCondition.Listener {
    void storeVehicleStatus(VehicleStatus vehicleStatus);
}

/*
 * Server-side handlers for the base service, one per request type. Each returns the response
 * object for its operation. onSetLedBrightness receives the requested brightness.
 */
package com.veldanix.mob.services.base;

import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.services.base.messages.BatteryStatusResponse;
import com.veldanix.mob.services.base.messages.BikeErrorsResponse;
import com.veldanix.mob.services.base.messages.EraseAllBikeErrorsResponse;
import com.veldanix.mob.services.base.messages.FactoryResetResponse;
import com.veldanix.mob.services.base.messages.GetCcuFwResponse;
import com.veldanix.mob.services.base.messages.GetCcuIdResponse;
import com.veldanix.mob.services.base.messages.GetCcuStatusResponse;
import com.veldanix.mob.services.base.messages.SetLedBrightResponse;
import com.veldanix.mob.services.base.messages.VehicleStatusResponse;

/**
 * Extends AccessControl, so an implementation supplies both the access-control behaviour and these
 * handlers.
 */
public interface BaseServerListener extends AccessControl {
    BatteryStatusResponse onGetBatteryStatus();

    BikeErrorsResponse onGetBikeErrors();

    GetCcuIdResponse onGetCcuId();

    GetCcuStatusResponse onGetCcuStatus();

    GetCcuFwResponse onGetCcuFw();

    VehicleStatusResponse onGetVehicleStatus();

    EraseAllBikeErrorsResponse onEraseAllBikeErrors();

    FactoryResetResponse onFactoryReset();

    /**
     * This is the only handler that takes an argument: the brightness value from the incoming
     * request.
     */
    SetLedBrightResponse onSetLedBrightness(Integer brightness);
}

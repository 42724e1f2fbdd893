/*
 * Callbacks for results of the base service operations. Each takes a Result, and the get and
 * brightness callbacks also take the value returned for that request.
 */
package com.veldanix.mob.services.base;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.access.AccessControlResult;
import com.veldanix.mob.services.base.params.BatteryStatus;
import com.veldanix.mob.services.base.params.BikeError;
import com.veldanix.mob.services.base.params.CcuStatus;
import com.veldanix.mob.services.base.params.VehicleStatus;

public interface BaseClientListener extends AccessControlResult {
    void onGetBatteryStatusResult(Result result, BatteryStatus batteryStatus);

    /**
     * The errors arrive as an array of BikeError, one entry per reported error.
     */
    void onGetBikeErrorsResult(Result result, BikeError[] bikeError);

    void onBaseGetCcuIdResult(Result result, String ccuid);

    void onGetCcuStatusResult(Result result, CcuStatus ccuStatus);

    void onGetCcuFwResult(Result result, String ccuFW);

    void onGetVehicleStatusResult(Result result, VehicleStatus vehicleStatus);

    /**
     * Erase and factory reset report only a Result, with no payload.
     */
    void onEraseAllBikeErrorsResult(Result result);

    void onFactoryResetResult(Result result);

    void onSetLedBrightnessResult(Result result, Integer brightness);
}

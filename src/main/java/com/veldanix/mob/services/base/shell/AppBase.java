/*
 * Client-side listener that turns every base-service callback into a log line on the shell's
 * KLogger. Each result callback compares the Result code with RrResponseCodes.SUCCESSS and routes
 * its text to onServiceMsg or onServiceErrorMsg. Both add a [BASE APP] prefix and pass the message
 * through Formatter.indent. Received parameter objects are rendered by string concatenation
 * through their toString, so a VehicleStatus appears in its flattened Gson form.
 */
package com.veldanix.mob.services.base.shell;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.BaseClientListener;
import com.veldanix.mob.services.base.BaseGetOption;
import com.veldanix.mob.services.base.params.BatteryStatus;
import com.veldanix.mob.services.base.params.BikeError;
import com.veldanix.mob.services.base.params.CcuStatus;
import com.veldanix.mob.services.base.params.VehicleStatus;
import com.veldanix.mob.utils.Formatter;

import java.util.Arrays;

public class AppBase implements BaseClientListener {
    
    /**
     * Single sink for every message; it is the only state this listener holds.
     */
    private final KLogger kLogger;

    public AppBase(KLogger kLogger) {
        this.kLogger = kLogger;
    }

    @Override
    public void onServiceMsg(String msg) {
        // Normal messages use log and error messages use logErr, so success and failure stay
        // distinct in the output.
        this.kLogger.log("[BASE APP]" + Formatter.indent(msg));
    }
    
    @Override
    public void onServiceErrorMsg(String msg) {
        this.kLogger.logErr("[BASE APP]" + Formatter.indent(msg));
    }

    /**
     * Connection state changes are only logged; nothing else is updated.
     */
    @Override
    public void onServiceOnline() {
        onServiceMsg("services online");
        
    }

    @Override
    public void onServiceOffline() {
        onServiceMsg("services offline");
        
    }

    /**
     * Builds the error response for a given Result as a ServiceResponse.
     */
    @Override
    public Response errroResponseFactory(Result result) {
        return new ServiceResponse(result);
    }

    @Override
    public void onLoginResult(boolean authorized, Result result, String userAccessToken, String vin) {
        // The text is built from optional parts: authorized with VIN X and a null result gives
        // "login success (VIN: X)"; a null VIN or result leaves that part out.
        StringBuilder sb = new StringBuilder();
        sb.append("login ")
                .append(authorized ? "success " : "failed ")
                .append(vin != null ? "(VIN: " + vin + ")": "")
                .append(result != null ? Formatter.errorMsg(result) : "") ;
        
        if (authorized) {
            onServiceMsg(sb.toString());
        } else {
            onServiceErrorMsg(sb.toString());
        }
        
    }

    @Override
    public void onGetBatteryStatusResult(Result result, BatteryStatus batteryStatus) {
        // Only an exact SUCCESSS code counts as success; any other code takes the error branch,
        // which prints the result through Formatter.errorMsg instead of the payload.
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            onServiceMsg(BaseGetOption.BatteryStatus + ": " + batteryStatus);
        } else {
            onServiceErrorMsg("get " + BaseGetOption.BatteryStatus +" error " + Formatter.errorMsg(result));
        }
    }

    @Override
    public void onGetBikeErrorsResult(Result result, BikeError[] bikeErrors) {
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            
            // Arrays.toString lists each BikeError by its toString; a null array prints as "null".
            onServiceMsg(BaseGetOption.BikeErrors+ ": "  + Arrays.toString(bikeErrors));
        } else {
            onServiceErrorMsg("get " + BaseGetOption.BikeErrors +" error " + Formatter.errorMsg(result));
        }
        
    }

    @Override
    public void onGetCcuFwResult(Result result, String ccuSwVersion) {
        
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            onServiceMsg(BaseGetOption.CCUFW+ ": "  + ccuSwVersion);
        } else {
            onServiceErrorMsg("get " + BaseGetOption.CCUFW +" error " + Formatter.errorMsg(result));
        }
        
    }

    @Override
    public void onBaseGetCcuIdResult(Result result, String ccuId) {
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            onServiceMsg(BaseGetOption.CCUID+ ": "  + ccuId);
        } else {
            onServiceErrorMsg("get " + BaseGetOption.CCUID +" error " + Formatter.errorMsg(result));
        }
        
    }

    @Override
    public void onGetCcuStatusResult(Result result, CcuStatus ccuStatus) {
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            onServiceMsg(BaseGetOption.CCUStatus + ": " + ccuStatus);
        } else {
            onServiceErrorMsg("get " + BaseGetOption.CCUStatus + " error " + Formatter.errorMsg(result));
        }
        
    }

    @Override
    public void onGetVehicleStatusResult(Result result, VehicleStatus vehicleStatus) {
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            
            // Concatenation calls VehicleStatus.toString, so the payload appears as the flattened
            // tree of its exposed fields.
            onServiceMsg(BaseGetOption.VehicleStatus+ ": "  + vehicleStatus);
        } else {
            onServiceErrorMsg("get " + BaseGetOption.VehicleStatus +" error " + Formatter.errorMsg(result));
        }
        
    }

    @Override
    public void onEraseAllBikeErrorsResult(Result result) {
        // Requests without a payload report only success or the error text.
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            
            onServiceMsg("erase all bike errors success");
        } else {
            onServiceErrorMsg("erase all bike errors error " + Formatter.errorMsg(result));
        }
        
    }

    @Override
    public void onFactoryResetResult(Result result) {
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
           
            onServiceMsg("factory reset success");
        } else {
            onServiceErrorMsg("factory reset error " + Formatter.errorMsg(result));
        }
        
    }

    @Override
    public void onSetLedBrightnessResult(Result result, Integer level) {
        // The log text leaves out the brightness level passed in.
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
           
            onServiceMsg("set led brightness success");
        } else {
            onServiceErrorMsg("set led brightness error " + Formatter.errorMsg(result));
        }
        
    }

}

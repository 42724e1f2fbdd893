/*
 * Server-side listener for the base service. Each request handler logs the request with a [BASE
 * CCU] prefix, reads or changes data on the Ccuable held by AccessControlImpl, and wraps the
 * outcome in the matching response message. Handlers that can fail catch MobWriteError, log it and
 * build the response from the exception's Result instead of data. Going offline clears the
 * inherited isAuthorized flag.
 */
package com.veldanix.mob.services.base.shell;

import com.veldanix.kmrc.request_response.RRAction;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.Ccuable;
import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.access.AccessControlImpl;
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.BaseGetOption;
import com.veldanix.mob.services.base.BaseServerListener;
import com.veldanix.mob.services.base.messages.BatteryStatusResponse;
import com.veldanix.mob.services.base.messages.BikeErrorsResponse;
import com.veldanix.mob.services.base.messages.EraseAllBikeErrorsResponse;
import com.veldanix.mob.services.base.messages.FactoryResetResponse;
import com.veldanix.mob.services.base.messages.GetCcuFwResponse;
import com.veldanix.mob.services.base.messages.GetCcuIdResponse;
import com.veldanix.mob.services.base.messages.GetCcuStatusResponse;
import com.veldanix.mob.services.base.messages.SetLedBrightResponse;
import com.veldanix.mob.services.base.messages.VehicleStatusResponse;
import com.veldanix.mob.utils.Formatter;

public class CcuBase extends AccessControlImpl implements BaseServerListener {

    public CcuBase(Ccuable ccu) {
        super(ccu);
    }

    @Override
    public void onServiceMsg(String msg) {
        this.ccu.log("[BASE CCU]" + Formatter.indent(msg));
    }

    @Override
    public void onServiceErrorMsg(String msg) {
        this.ccu.logErr("[BASE CCU]" + Formatter.indent(msg));
    }

    @Override
    public void onServiceOnline() {
        this.onServiceMsg("services online");
    }

    @Override
    public void onServiceOffline() {
        // Losing the service resets the inherited isAuthorized flag to false.
        this.isAuthorized = false;
        this.onServiceMsg("services offline");
    }

    @Override
    public Response errroResponseFactory(Result result) {
        return new ServiceResponse(result);
    }

    @Override
    public BatteryStatusResponse onGetBatteryStatus() {

        // Success is logged before the response is built; there is no catch here, so any runtime
        // exception from getBatteryStatus propagates to the caller.
        this.onServiceMsg("get '" + BaseGetOption.BatteryStatus + "' request success");

        return new BatteryStatusResponse(this.ccu.getBatteryStatus());

    }

    @Override
    public BikeErrorsResponse onGetBikeErrors() {
        try {

            this.onServiceMsg("get '" + BaseGetOption.BikeErrors + "' request success");

            // getNewRandomBikeErrors can throw MobWriteError; the success message is logged before
            // the call, so it appears even when the call then fails.
            return new BikeErrorsResponse(this.ccu.getNewRandomBikeErrors());
        } catch (MobWriteError e) {

            // Appending "" turns a null message into the text "null" before it reaches the logger.
            this.onServiceErrorMsg(e.getMessage() + "");

            return new BikeErrorsResponse(e.result());
        }

    }

    @Override
    public GetCcuFwResponse onGetCcuFw() {
        this.onServiceMsg("get '" + BaseGetOption.CCUFW + "' request success");

        return new GetCcuFwResponse(this.ccu.getCcuFirmwareVersion());
    }

    @Override
    public GetCcuIdResponse onGetCcuId() {

        this.onServiceMsg("get '" + BaseGetOption.CCUID + "' request success");

        return new GetCcuIdResponse(this.ccu.getCcuId());
    }

    @Override
    public GetCcuStatusResponse onGetCcuStatus() {

        this.onServiceMsg("get '" + BaseGetOption.CCUStatus + "' request success");

        return new GetCcuStatusResponse(this.ccu.getCcuStatus());
    }

    @Override
    public VehicleStatusResponse onGetVehicleStatus() {

        try {

            this.onServiceMsg("get '" + BaseGetOption.VehicleStatus + "' request success");

            return new VehicleStatusResponse(this.ccu.getNewRandomVehicleStatus());

        } catch (MobWriteError e) {

            this.onServiceErrorMsg(e.getMessage() + "");

            // The response carries the exception's Result, so the client gets an error code in
            // place of a vehicle status.
            return new VehicleStatusResponse(e.result());
        }
    }

    @Override
    public EraseAllBikeErrorsResponse onEraseAllBikeErrors() {
        try {
            // The ccu is changed before logging, so "erased all bike errors" is logged only when
            // the erase did not throw.
            this.ccu.eraseBikeErrors();

            this.onServiceMsg("erased all bike errors");

            return new EraseAllBikeErrorsResponse(true);

        } catch (MobWriteError e) {

            this.onServiceErrorMsg("erased all bike errors " + e.getMessage());

            return new EraseAllBikeErrorsResponse(e.result());
        }
    }

    @Override
    public FactoryResetResponse onFactoryReset() {
        try {

            // Order matters: state is reset with the factory password, then saved, and only then
            // is the success response built; if saving throws, the error response is returned
            // instead.
            this.ccu.setFactoryResetState(AccessControl.FACTORYPASSWORD);
            this.ccu.savePersistenceDb();
            this.onServiceMsg("factory reset performed");

            // The post-send action asks for all connections to close once this response is sent;
            // the cast restores the FactoryResetResponse type from the chained setter's return.
            return (FactoryResetResponse) new FactoryResetResponse(true)
                    .setPostSendResponseAction(this.ccu, RRAction.PostSendActionType.CLOSA_ALL_CONNECTIONS);

        } catch (MobWriteError e) {

            this.onServiceErrorMsg(e.getMessage() + "");

            return new FactoryResetResponse(e.result());
        }
    }

    @Override
    public SetLedBrightResponse onSetLedBrightness(Integer brightness) {

        try {

            // A rejected brightness surfaces as MobWriteError from setLedBrightness and is
            // answered with that error's Result.
            this.ccu.setLedBrightness(brightness);
            this.onServiceMsg("set led brightness performed");

            return new SetLedBrightResponse(true);

        } catch (MobWriteError e) {

            this.onServiceErrorMsg(e.getMessage() + "");

            return new SetLedBrightResponse(e.result());
        }

    }

}

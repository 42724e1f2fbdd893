/*
 * Claims a CCU for the app over the wifi-config service. It first logs in with the factory
 * password and, if that works, sets the desired application password. If it fails, it logs in with
 * the desired password, and an incorrect password there means the bike belongs to another user.
 * After either path succeeds, the client disconnects and OperatingCondition is asked for the
 * vehicle status. Each listener then receives the transport, address, working password, VIN and
 * status. The state field links the login, password-setting and offline callbacks, and onEntered
 * lets a password entered by the user retry the step in progress.
 */
package com.veldanix.mob.ccu.impl;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.ccu.CcuServiceError;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.CcuServiceListener;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.Claiming;
import com.veldanix.mob.ccu.OperatingCondition;
import com.veldanix.mob.ccu.Password;
import com.veldanix.mob.resolver.datamodel.BikeModel;
import com.veldanix.mob.services.base.params.VehicleStatus;
import com.veldanix.mob.services.wifi.WifiClient;
import com.veldanix.mob.services.wifi.WifiClientListener;
import com.veldanix.mob.services.wifi.WifiResponseCodes;
import com.veldanix.mob.utils.Formatter;

import java.io.IOException;
import java.util.List;

public class ClaimingImpl extends Claiming implements WifiClientListener, Password {

    private enum State {
        UNDEFINED,
        TRY_LOGIN_WITH_FACTORYPASSWD,
        SET_APPLICATION_PASSWORD,
        LOGIN_WITH_APPLICATION_PASSWORD,
        GET_OPERATING_CONDITION,
        CONNECTION_LOST,
        LOGIN_FAILED,
        VIN_ERROR,
        CANCELED,
        SUCCESS
    }

    /**
     * Set to TRY_LOGIN_WITH_FACTORYPASSWD by claim(KSocket, ...); the login and offline callbacks
     * branch on it, and failures move it to a terminal value such as LOGIN_FAILED or VIN_ERROR.
     */
    private State state;
    /**
     * Used both as the password to set after a factory login and as the login password when the
     * factory password is refused.
     */
    private final String desiredPassword;
    private final BikeModel bikeModel;
    private final KTransportProtocol kTransportProtocol;
    private final OperatingCondition operatingCondition;
    /**
     * Kept for OperatingCondition.get and for the listeners' onSuccess.
     */
    private String networkAddress;

    public ClaimingImpl(BikeModel bikeModel, KTransportProtocol KTransportProtocol, String desiredPassword, OperatingCondition operatingCondition) {

        state = State.UNDEFINED;
        this.bikeModel = bikeModel;
        this.kTransportProtocol = KTransportProtocol;
        this.desiredPassword = desiredPassword;
        this.operatingCondition = operatingCondition;

        TAG = "KMRC.Claiming";
        mobClient = new WifiClient(this);
        mobClient.setShallReconnect(false);
    }

    @Override
    public void addListener(Claiming.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Claiming.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void claim(BikeModel bikeModel, List<String> smartLabels, String networkAddress) {
        // A null address fails with INVALID_CCU_IDENTIFIER before any socket is made.
        if(networkAddress == null) {
            error(new Result(CcuServiceError.INVALID_CCU_IDENTIFIER));
            return;
        }
        try {
            KSocket kSocket = CcuServices.getKSocketFactory().createClientKsocket(kTransportProtocol, TransportMap.CCUWIFICONFIG, networkAddress);
            claim(kSocket, networkAddress);
        } catch (IOException e) {
            error(new Result(MobResponseCodes.UNKNOWN_HOSTNAME, e.getMessage()));
        }
    }

    public void claim(KSocket kSocket, String networkAddress) {
        // password, an inherited field, starts as the factory password and is later replaced by
        // the password that worked, which OperatingCondition and the listeners receive.
        password = AccessControl.FACTORYPASSWORD;
        this.networkAddress = networkAddress;

        state = State.TRY_LOGIN_WITH_FACTORYPASSWD;
        // Without the wifi-config plugin in the bike model, the claim fails before connecting.
        if(!bikeModel.plugins.wifiConfigService.available) {
            error(new Result(CcuServiceError.BIKE_MODEL_DOES_NOT_SUPPORT_WIFI_CONFIG));
            return;
        }
        connectMobServer(kSocket, password, expectedVin);
    }

    @Override
    public void onLoginResult(boolean isLoginSuccessful, Result result, String password, String vin) {
        if (isLoginSuccessful) {
            // Every successful login, in any state, has its VIN checked in CLAIMING mode; a
            // failure ends the claim with VIN_ERROR.
            Result r = VinChecker.check(result, vin, bikeModel.displacement,VinChecker.VinCheckMode.CLAIMING);
            if (r.getResponseCode() != RrResponseCodes.SUCCESSS) {
                disconnect();
                state = State.VIN_ERROR;
                error(r);
                return;
            }
            // An empty expected VIN takes the VIN reported at login, so the later steps and the
            // listeners get the real one.
            if(expectedVin.isEmpty() && vin != null) {
                expectedVin = vin;
            }
        }
        if (state.equals(State.TRY_LOGIN_WITH_FACTORYPASSWD)) {

            if (isLoginSuccessful) {
                state = State.SET_APPLICATION_PASSWORD;
                ((WifiClient) mobClient).setApplicationPassword(desiredPassword);
            } else {
                debug("Login with factory password failed " + Formatter.errorMsg(result));
                state = State.LOGIN_WITH_APPLICATION_PASSWORD;
                mobClient.login(desiredPassword);
            }
            return;
        }

        else if (state.equals(State.LOGIN_WITH_APPLICATION_PASSWORD)) {
            // The accepted password is kept, and this client disconnects before the operating
            // condition is fetched.
            if (isLoginSuccessful) {
                this.password = password;
                state = State.GET_OPERATING_CONDITION;
                disconnect();
                getOperatingState(this);
            } else {

                // INCORRECT_PASSWORD becomes BIKE_CLAIMED_BY_OTHER_USER. Lost or failed
                // connections return without an error; onServiceOffline reports CONNECTION_LOST in
                // this state. Any other code becomes TOO_MANY_FAILED_LOGIN_TRIALS.
                if (result.getResponseCode() == MobResponseCodes.INCORRECT_PASSWORD) {
                    debug("Login with application password failed " + Formatter.errorMsg(result));
                    disconnect();
                    state = State.LOGIN_FAILED;
                    error(new Result(CcuServiceError.BIKE_CLAIMED_BY_OTHER_USER));
                    return;
                } else if (result.getResponseCode() == RrResponseCodes.CONNECTIONLOST
                        || result.getResponseCode() == RrResponseCodes.CONNECTIONERROR) {
                    return;
                } else {
                    disconnect();
                    state = State.LOGIN_FAILED;
                    error(new Result(CcuServiceError.TOO_MANY_FAILED_LOGIN_TRIALS));
                    return;
                }
            }
        }
    }

    @Override
    public void onSetApplicationPwResult(Result result, String newPassword) {
        // On success, the password just set becomes the working password and the operating
        // condition is fetched.
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            disconnect();
            password = newPassword;
            state = State.GET_OPERATING_CONDITION;
            getOperatingState(this);
        } else if (result.getResponseCode() == WifiResponseCodes.GUIDELINE_VIOLATED) {
            debug("Set application password failed " + Formatter.errorMsg(result));
            disconnect();
            state = State.LOGIN_FAILED;
            error(result);
        } else if (!(result.getResponseCode() == RrResponseCodes.CONNECTIONLOST
                || result.getResponseCode() == RrResponseCodes.CONNECTIONERROR)) {
            // Any code other than success, guideline violation, lost connection or connection
            // error ends the claim; lost or failed connections are left to onServiceOffline.
            disconnect();
            state = State.LOGIN_FAILED;
            error(result);
        }
    }

    @Override
    public void onSetWifiCredentialsResult(Result result, String ssid, String passphrase) {

    }

    @Override
    public void onRestartWifiModuleResult(Result result) {

    }

    @Override
    public void onWifiGetCcuIdResult(Result result, String ccuId) {

    }

    @Override
    public void onServiceOffline() {
        super.onServiceOffline();
        // Only while a password is being set or tried does going offline end the claim with
        // CONNECTION_LOST.
        if (state.equals(State.SET_APPLICATION_PASSWORD) || state.equals(State.LOGIN_WITH_APPLICATION_PASSWORD)) {
            state = State.CONNECTION_LOST;
            error(new Result(CcuServiceError.CONNECTION_LOST));
        }
    }

    @Override
    public void processWhenLoggedIn() {
    }

    @Override
    public void onEntered(String userInput) {
        // Sends RESUMED, then retries the pending step with the user's input: setting it as the
        // application password or logging in with it.
        event(CcuServiceEvent.RESUMED);
        if (state.equals(State.SET_APPLICATION_PASSWORD)) {
            ((WifiClient) mobClient).setApplicationPassword(userInput);
        } else if (state.equals(State.LOGIN_WITH_APPLICATION_PASSWORD)) {
            mobClient.login(userInput);
        }
    }

    @Override
    public void onCanceled() {
        // Cancelling disconnects and sends COMPLETED without any error or success call to
        // listeners.
        state = State.CANCELED;
        disconnect();
        event(CcuServiceEvent.COMPLETED);
    }

    /**
     * Registers a new OperatingCondition listener on each call, then requests the status with the
     * current password, VIN and address.
     */
    private void getOperatingState(ClaimingImpl claimingImpl) {

        operatingCondition.addListener(new OperatingCondition.Listener() {
            @Override
            public void onSuccess(VehicleStatus vehicleStatus) {
                // On a status, each listener gets onSuccess between the SUSPENDED and COMPLETED
                // events.
                claimingImpl.event(CcuServiceEvent.SUSPENDED);
                for(CcuServiceListener listener : claimingImpl.listeners) {
                    Claiming.Listener l = (Claiming.Listener) listener;
                    l.onSuccess(kTransportProtocol, networkAddress, password, expectedVin, vehicleStatus);
                }
                claimingImpl.event(CcuServiceEvent.COMPLETED);
            }

            @Override
            public void onError(Result result) {
                // Errors from the status request go through this object's error, like the claim's
                // own errors.
                claimingImpl.error(result);
            }

            @Override
            public void onEvent(CcuServiceEvent event) {

            }
        });

       operatingCondition.get(password, expectedVin, networkAddress);


    }
}

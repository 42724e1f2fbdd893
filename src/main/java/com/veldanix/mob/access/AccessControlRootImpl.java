/*
 * Adds a factory-reset path and password changes to the base access control. A login clears both
 * access flags. When the stored and given passwords both equal the factory password, it grants
 * factory state access. Otherwise it checks the stored password and grants normal authorization.
 * onSetApplicationPw accepts a password that meets the guideline only while one of the flags is
 * set, and then leaves the session authorized.
 */
package com.veldanix.mob.access;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.Ccuable;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.exceptions.MobSetPasswordRequired;
import com.veldanix.mob.exceptions.MobUnauthorized;
import com.veldanix.mob.mesages.LoginResponse;
import com.veldanix.mob.services.wifi.exceptions.WifiPasswdGuidelineViolated;
import com.veldanix.mob.services.wifi.messages.SetAppliPwResponse;
import com.veldanix.mob.utils.VinHelper;

public abstract class AccessControlRootImpl extends AccessControlImpl implements AccessControlRoot {

    /**
     * This flag is set only by a factory-password login while the CCU still stores that password.
     * It does not open protected services, because the inherited isAuthorized check keeps throwing
     * MobSetPasswordRequired.
     */
    private boolean isFactoryResetAccessGranted = false;

    public AccessControlRootImpl(Ccuable ccu) {
        super(ccu);
    }

    @Override
    public LoginResponse onLoginRequest(String password) {
        // Both flags are cleared before checking, so a failed login also revokes access granted by
        // an earlier login.
        isAuthorized = false;
        isFactoryResetAccessGranted = false;
        try {
            if (ccu.getPassword().equals(AccessControl.FACTORYPASSWORD)) {
                // special access during factory reset
                if (!password.equals(AccessControl.FACTORYPASSWORD))
                    throw new MobUnauthorized("password incorrect");
                isFactoryResetAccessGranted = true;
                onServiceMsg("factory state access granted");
            }
            else {
                isLoginPasswordCorrect(password);
                onServiceMsg("access granted");
                isAuthorized = true;
            }
            // Factory state access also gets a successful LoginResponse carrying the VIN and the
            // VIN mode.
            return VinHelper.createLoginResponseWithVin(true, ccu.getVinMode(), ccu.getVin());
        }
        catch (MobUnauthorized e) {
            onServiceErrorMsg(e.getMessage());
            return new LoginResponse(false);
        }
        catch (MobSetPasswordRequired e) {
            onServiceErrorMsg(e.getMessage());
            return new LoginResponse(e.result());
        }
    }

    /**
     * Changes the login password. Only allowed after a successful login or with factory state
     * access; afterwards the session counts as authorized.
     * 
     * @param newPassword password to set
     */
    @Override
    public SetAppliPwResponse onSetApplicationPw(String newPassword) {
        if (isAuthorized || isFactoryResetAccessGranted) {
            try {
                AccessControl.verifyPassword(newPassword);
            }
            catch (WifiPasswdGuidelineViolated e) {
                onServiceErrorMsg(e.getMessage());
                // A guideline violation is reported as GUIDELINE_VIOLATED with its reason, and both
                // flags stay as they were.
                return new SetAppliPwResponse(e.result());
            }
            // The stored password changes first. Clearing the factory flag and setting
            // isAuthorized then let this session use protected services without logging in again.
            ccu.setPassword(newPassword);
            isFactoryResetAccessGranted = false;
            isAuthorized = true;
            onServiceMsg("application password changed");
            return new SetAppliPwResponse(true);
        }
        else {
            onServiceErrorMsg("unauthorized to set application password");
            return new SetAppliPwResponse(new Result(MobResponseCodes.UNAUTHORIZED, "unauthorized to set application password"));
        }
    }
}

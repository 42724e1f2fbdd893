package com.veldanix.mob.access;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.Ccuable;
import com.veldanix.mob.exceptions.MobSetPasswordRequired;
import com.veldanix.mob.exceptions.MobUnauthorized;
import com.veldanix.mob.mesages.LoginResponse;
import com.veldanix.mob.utils.VinHelper;

/**
 * Keeps the login state of one session for one CCU.
 */
public abstract class AccessControlImpl implements AccessControl {

    protected boolean isAuthorized = false;
    protected final Ccuable ccu;


    public AccessControlImpl(Ccuable ccu) {
        this.ccu = ccu;
    }

    @Override
    public LoginResponse onLoginRequest(String password) {
        // Cleared first, so a failed login also revokes an earlier successful one.
        isAuthorized = false;
        try {
            isLoginPasswordCorrect(password);
            isAuthorized = true;
            onServiceMsg("access granted");
            return VinHelper.createLoginResponseWithVin(true, ccu.getVinMode(), ccu.getVin());
        }
        catch (MobUnauthorized e) {
            onServiceErrorMsg(e.getMessage());
            return new LoginResponse(false);
        }
        catch (MobSetPasswordRequired e) {
            onServiceErrorMsg(e.getMessage());
            // The exception's result is passed on so the client can tell a required password
            // change from a wrong password.
            return new LoginResponse(e.result());
        }
    }

    @Override
    public void isAuthorized() throws MobUnauthorized, MobSetPasswordRequired {
        // not authorized until login to change password        
        if (ccu.getPassword().equals(AccessControl.FACTORYPASSWORD)) {
            throw new MobSetPasswordRequired("password needs to be changed");
        }
        // The factory check comes first, so even an authorized session is refused while the
        // factory password is set.
        if (isAuthorized)
            return;
        throw new MobUnauthorized("pending authorization");
    }

    @Override
    public AccessDeniedResponse onAccessDeniedRequest(Result result) {
        return new AccessDeniedResponse(result);
    }


    /**
     * Checks if a password entered by a user at login is correct. While the factory password is
     * still set, a new password needs to be set first.
     * 
     * @param password user password
     * @throws MobUnauthorized if the password does not match
     * @throws MobSetPasswordRequired if the factory password is still set
     */
    void isLoginPasswordCorrect(String password) throws MobUnauthorized, MobSetPasswordRequired {
        // not authorized until login to change password        
        if (ccu.getPassword().equals(AccessControl.FACTORYPASSWORD)) {
            // With the factory password set, no login succeeds here; AccessControlRootImpl handles
            // that state itself.
            throw new MobSetPasswordRequired("password needs to be changed");
        }
        if (!password.equals(ccu.getPassword())) {
            throw new MobUnauthorized("password incorrect");
        }
    }
}

package com.veldanix.mob.access;

import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrException;
import com.veldanix.mob.exceptions.MobSetPasswordRequired;
import com.veldanix.mob.exceptions.MobUnauthorized;
import com.veldanix.mob.mesages.LoginResponse;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.wifi.exceptions.WifiPasswdGuidelineViolated;
import com.veldanix.mob.utils.MobsdkConfig;

/**
 * Controls access to protected services
 * <p>
 * Untill access is granted via onLoginRequest, only unprotected services are reachable.
 */
public interface AccessControl extends RRListener {
    /**
     * Carries the result chosen by the request; it does not compute one itself.
     */
    public class AccessDeniedResponse extends ServiceResponse {
        AccessDeniedResponse(Result result) {
            super();
            this.result = result;
        }
    }

    public class AccessDeniedRequest extends ServiceRequest {
        private Result result;

        AccessDeniedRequest() {
            super(AccessDeniedResponse.class);
        }

        /**
         * The result to report is taken from the exception that caused the denial.
         */
        public AccessDeniedRequest(RrException e) {
            this();
            result = e.result();
        }

        @Override
        public Response responseFactory(Result result) {
            return new AccessDeniedResponse(result);
        }

        /**
         * The listener must be an AccessControl, otherwise the cast throws ClassCastException.
         */
        @Override
        public void process(RRListener listener) {
            response = ((AccessControl) listener).onAccessDeniedRequest(result);
        }

        /**
         * Nothing is deployed; the answer is only the response set in process.
         */
        @Override
        public void deployResponse(RRListener listener) {}
    }


    /**
     * Interface fields are implicitly public static final; both lengths are inclusive bounds.
     */
    final int MINPASSWDLENGTH = 10;
    final int MAXPASSWDLENGTH = 24;
    /**
     * Read from MobsdkConfig once, when the interface is initialised.
     */
    final String FACTORYPASSWORD = MobsdkConfig.get("mobsdk.factoryCcuPassword");


    /**
     * Checks a new password against the password guideline: it must differ from the factory
     * password, be MINPASSWDLENGTH to MAXPASSWDLENGTH printable ASCII characters long and contain
     * at least three of the classes digit, upper case, lower case and special character.
     * 
     * @throws WifiPasswdGuidelineViolated if the password does not respect the guideline
     */
    public static void verifyPassword(String password) throws WifiPasswdGuidelineViolated {
        // Checked first, so the factory password is refused even if it meets every other rule. A
        // null password throws NullPointerException here.
        if (password.equals(AccessControl.FACTORYPASSWORD))
            throw new WifiPasswdGuidelineViolated("password equals factory reset password");
        if (password.length() < AccessControl.MINPASSWDLENGTH)
            throw new WifiPasswdGuidelineViolated("password too short");
        if (password.length() > AccessControl.MAXPASSWDLENGTH)
            throw new WifiPasswdGuidelineViolated("password too long");

        boolean digit = false;
        boolean upper = false;
        boolean lower = false;
        boolean special = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Only 0x20 to 0x7E are accepted, so a space counts as a special character and the
            // Character checks below only ever see ASCII.
            if ((c < 0x20) || (c > 0x7E)) {
                throw new WifiPasswdGuidelineViolated("password character out of range");
            }

            if (Character.isDigit(c)) {
                digit = true;
            } else if (Character.isUpperCase(c)) {
                upper = true;
            } else if (Character.isLowerCase(c)) {
                lower = true;
            } else {
                special = true;
            }
        }

        // Three of the four classes are required: "abcdefgh12" has two and is rejected,
        // "abcdefgh1!" has three and passes.
        int count = 0;
        count += (digit ? 1 : 0);
        count += (upper ? 1 : 0);
        count += (lower ? 1 : 0);
        count += (special ? 1 : 0);
        if (count >= 3) {
            return;
        }

        throw new WifiPasswdGuidelineViolated("password does not match guideline criterias");
    }

    void isAuthorized() throws MobUnauthorized, MobSetPasswordRequired;

    /**
     * Login the remote user to the service. Access to anything but system services will be denied
     * before authorization succeeded.
     * 
     * @param password password provided by the user
     */
    LoginResponse onLoginRequest(String password);

    AccessDeniedResponse onAccessDeniedRequest(Result result);
}

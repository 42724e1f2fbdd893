package com.veldanix.mob.access;

import com.veldanix.mob.services.wifi.messages.SetAppliPwResponse;

/**
 * Controls access to protected services
 * <p>
 * Untill access is granted via onLoginRequest, only unprotected services are reachable.
 */
public interface AccessControlRoot extends AccessControl {
    /**
     * sets the application password
     */
    SetAppliPwResponse onSetApplicationPw(String newPassword);
}

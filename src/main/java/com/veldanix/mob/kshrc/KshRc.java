/*
 * Get/set contract for a default CCU name and password, with an explicit save step.
 */
package com.veldanix.mob.kshrc;

public interface KshRc {

    String defaultCcuPassword();

    void setDefaultCcuPassword(String password) throws RuntimeException;

    String defaultCcuName();

    void setDefaultCcuName(String ccuName) throws RuntimeException;

    void save() throws RuntimeException;

}

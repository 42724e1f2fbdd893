package io.realm;

import java.util.Date;

/**
 * Field accessors of the model class UserProfile, as Realm's annotation processor would declare them.
 */
public interface com_veldanix_bikeapp_model_realm_UserProfileRealmProxyInterface {
    public String realmGet$_id();
    public Date realmGet$allowMailUsageTs();
    public String realmGet$ccuPassword();
    public String realmGet$customerId();
    public String realmGet$email();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$nickName();
    public byte[] realmGet$profileImage();
    public String realmGet$riderNumber();
    public Integer realmGet$riderSkill();
    public Integer realmGet$unitSystem();
    public Boolean realmGet$ustProMode();
    public Double realmGet$weightBodyKg();
    public Double realmGet$weightGearKg();
    public void realmSet$_id(String value);
    public void realmSet$allowMailUsageTs(Date value);
    public void realmSet$ccuPassword(String value);
    public void realmSet$customerId(String value);
    public void realmSet$email(String value);
    public void realmSet$firstName(String value);
    public void realmSet$lastName(String value);
    public void realmSet$nickName(String value);
    public void realmSet$profileImage(byte[] value);
    public void realmSet$riderNumber(String value);
    public void realmSet$riderSkill(Integer value);
    public void realmSet$unitSystem(Integer value);
    public void realmSet$ustProMode(Boolean value);
    public void realmSet$weightBodyKg(Double value);
    public void realmSet$weightGearKg(Double value);
}

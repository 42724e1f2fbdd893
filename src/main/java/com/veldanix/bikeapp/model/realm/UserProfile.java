/*
 * Holds one rider's profile as a Realm object: identity, contact data, the CCU password and a few
 * profile settings. The no-arg constructor gives every @Required field a non-null default, leaves
 * the optional fields null, and writes all values through the realmSet$ accessors. The getters and
 * setters below only read or write the matching public field, with no checks or copies.
 */
package com.veldanix.bikeapp.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_veldanix_bikeapp_model_realm_UserProfileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * This class is used for realm.
 */
public class UserProfile extends  RealmObject implements com_veldanix_bikeapp_model_realm_UserProfileRealmProxyInterface
{
    /**
     * A unique ID.
     */
    @PrimaryKey
    @Required
    public String _id;

    @Required
    public String customerId;
    @Required
    public String ccuPassword;
    @Required
    public String firstName;
    @Required
    public String lastName;
    @Required
    public String nickName;
    @Required
    public String riderNumber;
    @Required
    public String email;
    /**
     * allowMailUsageTs is optional and stays null until a timestamp is set.
     */
    public Date allowMailUsageTs;
    @Required
    public Integer riderSkill;      // profile setting
    /**
     * The constructor never sets profileImage, so it remains null until a setter stores an array.
     */
    public byte[] profileImage;
    /**
     * Both weights start as null. Unboxing them into a double without a null check throws
     * NullPointerException.
     */
    public Double weightBodyKg;
    public Double weightGearKg;
    @Required
    public Boolean ustProMode;      // profile setting
    /**
     * unitSystem is required and starts at 0.
     */
    @Required
    public Integer unitSystem;      // profile setting

    public UserProfile()
    {
        // The Realm context is injected before the defaults below, and only when this object is a
        // RealmObjectProxy.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_id("");
        realmSet$customerId("");
        realmSet$ccuPassword("");
        // The two name defaults combine so that an unfilled profile's full name reads "Not
        // Available".
        realmSet$firstName("Not");
        realmSet$lastName("Available");
        realmSet$nickName("");
        realmSet$riderNumber("");
        realmSet$email("");

        // A null timestamp is allowed here because the field is not marked @Required.
        realmSet$allowMailUsageTs(null);

        // something related to the profile
        realmSet$riderSkill(0);
        // Optional weights are set to null explicitly rather than to 0.0, so "no value given"
        // stays apart from a real zero.
        realmSet$weightBodyKg(null);
        realmSet$weightGearKg(null);
        // The pro-mode setting defaults to off.
        realmSet$ustProMode(false);
        realmSet$unitSystem(0);

    }

    /**
     * A unique ID.
     */
    @Override
    public String realmGet$_id()
    {
        return _id;
    }

    @Override
    public Date realmGet$allowMailUsageTs()
    {
        return allowMailUsageTs;
    }

    @Override
    public String realmGet$ccuPassword()
    {
        return ccuPassword;
    }

    @Override
    public String realmGet$customerId()
    {
        return customerId;
    }

    @Override
    public String realmGet$email()
    {
        return email;
    }

    @Override
    public String realmGet$firstName()
    {
        return firstName;
    }

    @Override
    public String realmGet$lastName()
    {
        return lastName;
    }

    @Override
    public String realmGet$nickName()
    {
        return nickName;
    }

    /**
     * The stored array itself is returned, so a caller editing it changes this profile's image.
     */
    @Override
    public byte[] realmGet$profileImage()
    {
        return profileImage;
    }

    @Override
    public String realmGet$riderNumber()
    {
        return riderNumber;
    }

    @Override
    public Integer realmGet$riderSkill()
    {
        return riderSkill;
    }

    @Override
    public Integer realmGet$unitSystem()
    {
        return unitSystem;
    }

    @Override
    public Boolean realmGet$ustProMode()
    {
        return ustProMode;
    }

    @Override
    public Double realmGet$weightBodyKg()
    {
        return weightBodyKg;
    }

    @Override
    public Double realmGet$weightGearKg()
    {
        return weightGearKg;
    }

    @Override
    public void realmSet$_id(String value)
    {
        _id = value;
    }

    @Override
    public void realmSet$allowMailUsageTs(Date value)
    {
        allowMailUsageTs = value;
    }

    @Override
    public void realmSet$ccuPassword(String value)
    {
        ccuPassword = value;
    }

    @Override
    public void realmSet$customerId(String value)
    {
        customerId = value;
    }

    @Override
    public void realmSet$email(String value)
    {
        email = value;
    }

    @Override
    public void realmSet$firstName(String value)
    {
        firstName = value;
    }

    @Override
    public void realmSet$lastName(String value)
    {
        lastName = value;
    }

    @Override
    public void realmSet$nickName(String value)
    {
        nickName = value;
    }

    @Override
    public void realmSet$profileImage(byte[] value)
    {
        // The array is kept by reference, not copied.
        profileImage = value;
    }

    @Override
    public void realmSet$riderNumber(String value)
    {
        riderNumber = value;
    }

    @Override
    public void realmSet$riderSkill(Integer value)
    {
        riderSkill = value;
    }

    @Override
    public void realmSet$unitSystem(Integer value)
    {
        unitSystem = value;
    }

    @Override
    public void realmSet$ustProMode(Boolean value)
    {
        ustProMode = value;
    }

    @Override
    public void realmSet$weightBodyKg(Double value)
    {
        weightBodyKg = value;
    }

    @Override
    public void realmSet$weightGearKg(Double value)
    {
        weightGearKg = value;
    }
}

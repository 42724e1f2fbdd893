package io.realm;

import java.util.Date;

/**
 * Field accessors of the model class TrackLogBucket, as Realm's annotation processor would declare them.
 */
public interface com_veldanix_bikeapp_model_realm_TrackLogBucketRealmProxyInterface {
    public String realmGet$_id();
    public byte[] realmGet$bucket();
    public String realmGet$deviceId();
    public Date realmGet$endTs();
    public String realmGet$notes();
    public Date realmGet$startTs();
    public void realmSet$_id(String id);
    public void realmSet$bucket(byte[] b);
    public void realmSet$deviceId(String dId);
    public void realmSet$endTs(Date date);
    public void realmSet$notes(String n);
    public void realmSet$startTs(Date date);
}

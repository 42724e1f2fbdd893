/*
 * Describes one Realm-stored record of track log data: an id, device id, notes, an optional time
 * range and a raw byte array. Both constructors write every value through the realmSet$ accessors,
 * and these accessors and the getters just read or write the matching public field. The full
 * constructor first applies the same defaults as the no-arg one, then overwrites them with its
 * arguments.
 */
package com.veldanix.bikeapp.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_veldanix_bikeapp_model_realm_TrackLogBucketRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class TrackLogBucket extends RealmObject implements com_veldanix_bikeapp_model_realm_TrackLogBucketRealmProxyInterface
{
    @PrimaryKey
    @Required
    public String _id;

    @Required
    public String deviceId;
    @Required
    public String notes;

    public Date startTs;
    public Date endTs;

    /**
     * The no-arg constructor never sets bucket, so it keeps the Java default of null.
     */
    public byte[] bucket;

    public TrackLogBucket()
    {
        // Only a RealmObjectProxy instance gets its context injected, and this happens before any
        // realmSet$ call. For a plain object created with new, the check is false and only the
        // defaults are written.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The writes go through the setters rather than the fields, so any subclass that overrides
        // them sees these values too.
        realmSet$_id("");
        realmSet$deviceId("");
        realmSet$notes("");
        realmSet$startTs(null);
        realmSet$endTs(null);
    }

    public TrackLogBucket(String id, String deviceId, String notes, Date startTs, Date endTs, byte[] bucket)
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_id("");
        realmSet$deviceId("");
        realmSet$notes("");
        realmSet$startTs(null);
        realmSet$endTs(null);

        // Nothing here checks for null, so a null id, deviceId or notes reaches those @Required
        // fields unchanged.
        realmSet$_id(id);
        realmSet$deviceId(deviceId);
        realmSet$notes(notes);
        realmSet$startTs(startTs);
        realmSet$endTs(endTs);
        // The array is stored by reference. The caller's later changes to it show up in this
        // object.
        realmSet$bucket(bucket);
    }


    /**
     * Each getter returns its field as is. realmGet$bucket hands back the same array that was
     * stored, not a copy.
     */
    @Override
    public String realmGet$_id()
    {
        return _id;
    }

    @Override
    public byte[] realmGet$bucket()
    {
        return bucket;
    }

    @Override
    public String realmGet$deviceId()
    {
        return deviceId;
    }

    @Override
    public Date realmGet$endTs()
    {
        return endTs;
    }

    @Override
    public String realmGet$notes()
    {
        return notes;
    }

    @Override
    public Date realmGet$startTs()
    {
        return startTs;
    }

    @Override
    public void realmSet$_id(String id)
    {
        _id = id;
    }

    @Override
    public void realmSet$bucket(byte[] b)
    {
        bucket = b;
    }

    @Override
    public void realmSet$deviceId(String dId)
    {
        deviceId = dId;
    }

    @Override
    public void realmSet$endTs(Date date)
    {
        endTs = date;
    }

    @Override
    public void realmSet$notes(String n)
    {
        notes = n;
    }

    @Override
    public void realmSet$startTs(Date date)
    {
        startTs = date;
    }
}

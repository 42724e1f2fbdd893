/*
 * Interface grouping the reads and writes for one CCU: identification and status, UST parameter
 * sets, Wi-Fi settings and logging control, plus a services() map from ServiceType to Service.
 * Writes declare MobWriteError, while bucket retrieval and erasure declare protocol and logging
 * exceptions that callers must handle separately. Most getters declare no checked exceptions, but
 * the two getNewRandom methods declare MobWriteError.
 */
package com.veldanix.mob;

import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.services.base.params.BatteryStatus;
import com.veldanix.mob.services.base.params.BikeError;
import com.veldanix.mob.services.base.params.CcuStatus;
import com.veldanix.mob.services.base.params.VehicleStatus;
import com.veldanix.mob.services.logging.exceptions.LoggingBucketDoesNotExist;
import com.veldanix.mob.services.logging.exceptions.LoggingInvalidCcuMode;
import com.veldanix.mob.services.logging.params.BucketGetSpec;
import com.veldanix.mob.services.logging.params.BucketInfo;
import com.veldanix.mob.services.logging.params.LogStatus;
import com.veldanix.mob.services.ust.params.FcParams;
import com.veldanix.mob.services.ust.params.IcParams;
import com.veldanix.mob.services.ust.params.LcParams;
import com.veldanix.mob.services.ust.params.MapPoints;
import com.veldanix.mob.services.ust.params.TcParam;
import com.veldanix.mob.services.ust.params.UstParams;

import java.util.Map;

public interface CcuSettable {
    /**
     * Redeclaring toString adds no real requirement, because every object already inherits one.
     */
    @Override
    String toString();

    Map<ServiceType, Service> services();

    String getVin();

    void setVin(String vin) throws MobWriteError;

    VinLookupMode getVinMode();

    void setVinMode(VinLookupMode vinMode) throws MobWriteError;

    String getCcuId();

    String getCcuFirmwareVersion();

    CcuStatus getCcuStatus();

    BatteryStatus getBatteryStatus();

    VehicleStatus getNewRandomVehicleStatus() throws MobWriteError;

    BikeError[] getNewRandomBikeErrors() throws MobWriteError;

    void eraseBikeErrors() throws MobWriteError;

    /**
     * Takes a boxed Integer, so callers can pass null; this interface does not say how an
     * implementation handles null.
     */
    void setLedBrightness(Integer ledBrightness) throws MobWriteError;

    void setUstFactorySettings() throws MobWriteError;

    FcParams getUstFcParams();

    IcParams getUstIcParams();

    LcParams getUstLcParams();

    TcParam getUstTcParam();

    UstParams getAllUstParams();

    MapPoints getUstMapPoints();

    void savePersistenceDb() throws MobWriteError;

    void setUstParams(UstParams ustParams) throws MobWriteError;

    /**
     * Unlike the other setters, this one declares no checked exception and takes a plain string.
     */
    void setFactoryResetState(String string);

    void wifiSetSsidAndPassohrase(String ssid, String passphrase) throws MobWriteError;

    void wifiSetState(String status) throws MobWriteError;

    String getLoggingMode();

    void setLoggingMode(String mode) throws MobWriteError;

    LogStatus getLoggingStatus();

    /**
     * The boxed Boolean and Integer returns can be null, unlike the primitive boolean that
     * setLoggingAutStart takes.
     */
    Boolean getLoggingAutStart();

    void setLoggingAutStart(boolean val) throws MobWriteError;

    Integer getLoggingFollowUpTime();

    void setLoggingFollowUpTime(Integer value) throws MobWriteError;

    /**
     * Returns raw bytes, and failures come through three checked exceptions, none of which is
     * MobWriteError.
     */
    byte[] getLoggingBucket(BucketGetSpec bucketGetSpec) throws LoggingInvalidCcuMode, MobProtocolData, LoggingBucketDoesNotExist;

    /**
     * Returns an array of BucketInfo, and declares both the write error and the protocol data and
     * argument exceptions.
     */
    BucketInfo[] eraseLoggingBucketData(String bucketName) throws MobProtocolData, MobWriteError, MobProtocolArg;
}

/*
 * Android-specific factory for CCU service objects: each getter returns a TCP or RFCOMM
 * implementation from the impl package and hands any other protocol to the same-named static
 * getter of CcuServices. Every getter first calls initialize(), which installs a Bluetooth socket
 * factory and an executor on CcuServices before any service object exists, so services built here
 * run on that executor. The executor moves work off the Android main thread: from the main thread
 * it starts a new thread, and from any other thread it runs the task inline.
 */
package com.veldanix.bikeapp.ccu;

import android.os.Looper;

import com.veldanix.bikeapp.ccu.impl.BucketDownloaderRfcomImpl;
import com.veldanix.bikeapp.ccu.impl.BucketDownloaderTcpImpl;
import com.veldanix.bikeapp.ccu.impl.ChangePasswordRfcomImpl;
import com.veldanix.bikeapp.ccu.impl.ChangePasswordTcpImpl;
import com.veldanix.bikeapp.ccu.impl.ClaimingRfcomImpl;
import com.veldanix.bikeapp.ccu.impl.ClaimingTcpImpl;
import com.veldanix.bikeapp.ccu.impl.OperatingConditionRfcomImpl;
import com.veldanix.bikeapp.ccu.impl.OperatingConditionTcp;
import com.veldanix.bikeapp.ccu.impl.ProfileMotorTuningRfcomImpl;
import com.veldanix.bikeapp.ccu.impl.ProfileMotorTuningTcpImpl;
import com.veldanix.bikeapp.ccu.impl.ResetCcuRfcomImpl;
import com.veldanix.bikeapp.ccu.impl.ResetCcuTcpImpl;
import com.veldanix.bikeapp.ccu.impl.ResetEcuRfcomImpl;
import com.veldanix.bikeapp.ccu.impl.ResetEcuTcpImpl;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.BucketDownloader;
import com.veldanix.mob.ccu.CcuServiceExecutor;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.ChangePassword;
import com.veldanix.mob.ccu.Claiming;
import com.veldanix.mob.ccu.OperatingCondition;
import com.veldanix.mob.ccu.ProfileMotorTuning;
import com.veldanix.mob.ccu.ResetCcu;
import com.veldanix.mob.ccu.ResetEcu;
import com.veldanix.mob.resolver.datamodel.BikeModel;
import com.veldanix.mobsdk.transport.BtAndroidSocketFactory;

/**
 * These static getters share their signatures with CcuServices, so a call through
 * CcuServicesAndroid reaches this class's versions instead.
 */
public class CcuServicesAndroid extends CcuServices {
    /**
     * Runs on every getter call and replaces the socket factory and executor each time with new
     * instances; it has no guard, so repeated calls just install them again.
     */
    private static void initialize() {
        CcuServices.setKSocketFactory(new BtAndroidSocketFactory());
        // The executor keeps blocking CCU work off the UI thread without always paying for a
        // thread: off the main looper the runnable completes before execute() returns, so the
        // caller must not rely on it being asynchronous.
        CcuServices.setServiceExecutor(new CcuServiceExecutor() {
            @Override
            public void execute(Runnable runnable) {
                if (Looper.getMainLooper().isCurrentThread()) {
                    // Each call from the main thread gets its own unpooled thread, so two calls in
                    // a row can run at the same time.
                    Thread thread = new Thread(runnable);
                    thread.setName("NotRunningOnUiThread");
                    thread.start();
                } else {
                    runnable.run();
                }
            }
        });
    }

    /**
     * The desired password goes only to the Claiming implementation; for TCP and RFCOMM the
     * constructors also fetch an OperatingCondition through this class, which runs initialize() a
     * second time.
     */
    public static Claiming getClaiming(BikeModel bikeModel, KTransportProtocol transportProtocol, String desiredPassword) throws RrInternallException {
        CcuServicesAndroid.initialize();
        switch (transportProtocol) {
            case TCP: return new ClaimingTcpImpl(bikeModel, desiredPassword);
            case RFCOMM: return new ClaimingRfcomImpl(bikeModel, desiredPassword);
            // Protocols other than TCP and RFCOMM go to the base class unchanged, and any
            // RrInternallException it throws reaches the caller.
            default: return CcuServices.getClaiming(bikeModel, transportProtocol, desiredPassword);
        }
    }

    /**
     * Returns a new OperatingCondition on each call; OperatingConditionJoiner calls this once per
     * merged request.
     */
    public static OperatingCondition getOperatingCondition(KTransportProtocol transportProtocol) throws RrInternallException {
        CcuServicesAndroid.initialize();
        switch (transportProtocol) {
            case TCP: return new OperatingConditionTcp();
            case RFCOMM: return new OperatingConditionRfcomImpl();
            default: return CcuServices.getOperatingCondition(transportProtocol);
        }
    }

    public static ProfileMotorTuning getProfileMotorTuning(KTransportProtocol transportProtocol) throws RrInternallException {
        CcuServicesAndroid.initialize();
        switch (transportProtocol) {
            case TCP: return new ProfileMotorTuningTcpImpl();
            case RFCOMM: return new ProfileMotorTuningRfcomImpl();
            default: return CcuServices.getProfileMotorTuning(transportProtocol);
        }
    }

    public static ChangePassword getChangePassword(KTransportProtocol transportProtocol) throws RrInternallException {
        CcuServicesAndroid.initialize();
        switch (transportProtocol) {
            case TCP: return new ChangePasswordTcpImpl();
            case RFCOMM: return new ChangePasswordRfcomImpl();
            default: return CcuServices.getChangePassword(transportProtocol);
        }
    }

    public static ResetCcu getResetCcu(KTransportProtocol transportProtocol) throws RrInternallException {
        CcuServicesAndroid.initialize();
        switch (transportProtocol) {
            case TCP: return new ResetCcuTcpImpl();
            case RFCOMM: return new ResetCcuRfcomImpl();
            default: return CcuServices.getResetCcu(transportProtocol);
        }
    }

    public static ResetEcu getResetEcu(KTransportProtocol transportProtocol) throws RrInternallException {
        CcuServicesAndroid.initialize();
        switch (transportProtocol) {
            case TCP: return new ResetEcuTcpImpl();
            case RFCOMM: return new ResetEcuRfcomImpl();
            default: return CcuServices.getResetEcu(transportProtocol);
        }
    }

    /**
     * Same dispatch as the other getters: TCP and RFCOMM get the local implementations, other
     * protocols go to CcuServices.
     */
    public static BucketDownloader getBucketDownloader(KTransportProtocol transportProtocol) throws RrInternallException {
        CcuServicesAndroid.initialize();
        switch (transportProtocol) {
            case TCP: return new BucketDownloaderTcpImpl();
            case RFCOMM: return new BucketDownloaderRfcomImpl();
            default: return CcuServices.getBucketDownloader(transportProtocol);
        }
    }
}

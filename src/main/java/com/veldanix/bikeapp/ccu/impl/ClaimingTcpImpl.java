/*
 * Claims a vehicle over TCP: claim() stores the registered list and identifier and hands this
 * object to the CCU executor. run() checks the identifier and the constructor's bike model,
 * converts the identifier to an IP string and resolves it. It then rejects the claim if any valid
 * registered entry matches the identifier as text or resolves to the same address. Only then does
 * it call the base claim with the IP string; each failure ends with one error() call.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.bikeapp.ccu.CcuServicesAndroid;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ccu.CcuServiceError;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.impl.ClaimingImpl;
import com.veldanix.mob.resolver.datamodel.BikeModel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class ClaimingTcpImpl extends ClaimingImpl implements Runnable {
    private List<String> currentRegisteredCcus = new ArrayList<>();
    /**
     * claim() does not store its bikeModel argument; run() checks and passes this constructor
     * value.
     */
    private final BikeModel bikeModel;
    private String ccuIdentifier;

    public ClaimingTcpImpl(BikeModel bikeModel, String desiredPassword) throws RrInternallException {
        super(bikeModel, KTransportProtocol.TCP, desiredPassword, CcuServicesAndroid.getOperatingCondition(KTransportProtocol.TCP));
        this.bikeModel = bikeModel;
    }

    @Override
    public void claim(BikeModel bikeModel, List<String> currentRegisteredCcus, String ccuIdentifier) {
        this.currentRegisteredCcus = currentRegisteredCcus;
        this.ccuIdentifier = ccuIdentifier;

        CcuServices.execute(this);
    }

    @Override
    public void run() {
        // A null identifier is reported as INVALID_CCU_IDENTIFIER before any parsing.
        if (ccuIdentifier == null) {
            error(new Result(CcuServiceError.INVALID_CCU_IDENTIFIER));
            return;
        }

        if (!this.bikeModel.plugins.wifiConfigService.available) {
            error(new Result(CcuServiceError.BIKE_MODEL_DOES_NOT_SUPPORT_WIFI_CONFIG));
            return;
        }

        String ipString;
        try {
            CcuIdentifier ccuIdentifier = new CcuIdentifier(this.ccuIdentifier);
            ipString = ccuIdentifier.getAddress();
        } catch (IllegalArgumentException e) {
            error(new Result(CcuServiceError.INVALID_CCU_IDENTIFIER));
            return;
        }

        InetAddress requestedCcuAddr;
        try {
            // InetAddress.getByName can do a name lookup, which here runs inside run() on the
            // executor, not in claim().
            requestedCcuAddr = InetAddress.getByName(ipString);
        } catch (UnknownHostException e) {
            error(new Result(CcuServiceError.UNKNOWN_CCU_IDENTIFIER));
            return;
        }

        // Registered entries that CcuIdentifier rejects are skipped; the rest conflict when the
        // string equals the requested identifier or when both resolve to equal InetAddress values,
        // so different identifier texts for one address are still caught.
        for (String ccu : currentRegisteredCcus) {
            try {
                new CcuIdentifier(ccu);
            } catch (IllegalArgumentException e) {
                continue;
            }

            if (ccu.equals(ccuIdentifier)) {
                error(new Result(CcuServiceError.CCU_ALREADY_REGISTERED));
                return;
            }

            try {
                CcuIdentifier temporaryCcuId = new CcuIdentifier(ccu);
                String temporaryIp = temporaryCcuId.getAddress();
                InetAddress ccuAddr = InetAddress.getByName(temporaryIp);
                if (requestedCcuAddr.equals(ccuAddr)) {
                    error(new Result(CcuServiceError.CCU_ALREADY_REGISTERED));
                    return;
                }
            } catch (UnknownHostException e) {
                // ignore this entry
            }
        }

        // The base class gets the resolved IP string in place of the original identifier.
        super.claim(bikeModel, currentRegisteredCcus, ipString);
    }
}

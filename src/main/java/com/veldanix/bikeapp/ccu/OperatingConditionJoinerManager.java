/*
 * Process-wide registry that hands out at most one OperatingConditionJoiner per transport protocol
 * and network address. The static methods are synchronized on the class and reach the single
 * instance through a holder class that creates it on first use. getJoiner returns the matching
 * joiner or creates and stores a new one; removeJoiner takes it out of the set and shuts it down.
 */
package com.veldanix.bikeapp.ccu;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;

import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;

public class OperatingConditionJoinerManager {
    /**
     * The shown joiner class has no equals or hashCode, so the set goes by object identity;
     * uniqueness comes from getJoinerImpl searching with fetch before adding.
     */
    private Set<OperatingConditionJoiner> operatingConditionJoiners = new HashSet<>();

    private OperatingConditionJoinerManager() {
    }

    /**
     * Holder idiom: the class loader builds INSTANCE once, when getJoiner or removeJoiner first
     * touches this class.
     */
    private static class VehicleStatusProviderHelper {
        private static final OperatingConditionJoinerManager INSTANCE = new OperatingConditionJoinerManager();
    }

    public synchronized static OperatingConditionJoiner getJoiner(KTransportProtocol transportProtocol, String networkAddress) {
        return VehicleStatusProviderHelper.INSTANCE.getJoinerImpl(transportProtocol, networkAddress);
    }

    public synchronized static void removeJoiner(KTransportProtocol transportProtocol, String networkAddress) {
        VehicleStatusProviderHelper.INSTANCE.removeJoinerImpl(transportProtocol, networkAddress);
    }

    /**
     * The lookup failure is used to decide on creation: a miss in fetch creates and registers the
     * joiner, so two calls with equal arguments return the same object.
     */
    private OperatingConditionJoiner getJoinerImpl(KTransportProtocol transportProtocol, String networkAddress) {
        try {
            return fetch(transportProtocol, networkAddress);
        } catch (NoSuchElementException e) {
            OperatingConditionJoiner joiner = new OperatingConditionJoiner(transportProtocol, networkAddress);
            operatingConditionJoiners.add(joiner);

            return joiner;
        }
    }

    /**
     * A missing entry is ignored, so removing twice or removing an unknown pair is harmless;
     * shutdown comes after removal, so later getJoiner calls get a new joiner.
     */
    private void removeJoinerImpl(KTransportProtocol transportProtocol, String networkAddress) {
        try {
            OperatingConditionJoiner joiner = fetch(transportProtocol, networkAddress);
            operatingConditionJoiners.remove(joiner);
            joiner.shutdown();
        } catch (NoSuchElementException e) {
            // nothing to do
        }
    }

    /**
     * Linear scan comparing protocol and address with equals; a null address in the stored joiner
     * would throw NullPointerException here.
     */
    private OperatingConditionJoiner fetch(KTransportProtocol transportProtocol, String networkAddress) {
        for (OperatingConditionJoiner joiner : operatingConditionJoiners) {
            if (joiner.transportProtocol.equals(transportProtocol) && joiner.networkAddress.equals(networkAddress)) {
                return joiner;
            }
        }

        throw new NoSuchElementException();
    }
}

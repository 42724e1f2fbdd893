/*
 * Merges overlapping operating-condition requests for one transport and network address into a
 * single underlying OperatingCondition request. The first get() starts the request, records its
 * listener as the one that stores the result, and subscribes this object to the service; later
 * get() calls made while it is pending replay the events received so far and join the listener
 * set. A COMPLETED event resets everything, so the next get() starts a new request. All public
 * methods are synchronized on the instance, so callbacks and new callers never interleave.
 */
package com.veldanix.bikeapp.ccu;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.OperatingCondition;
import com.veldanix.mob.services.base.params.VehicleStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OperatingConditionJoiner implements OperatingCondition.Listener {
    /**
     * Package-visible and final because OperatingConditionJoinerManager matches joiners on this
     * pair.
     */
    final KTransportProtocol transportProtocol;
    final String networkAddress;
    private Set<OperatingConditionJoinerListener> listeners = new HashSet<>();
    /**
     * Non-COMPLETED events seen during the current request, kept so late joiners get the same
     * event sequence as early ones.
     */
    private final List<CcuServiceEvent> receivedEvents = new ArrayList<>();
    /**
     * Only the listener that started the request receives storeVehicleStatus, so a result is
     * stored once no matter how many callers joined.
     */
    private OperatingConditionJoinerListener saverListener = null;
    private boolean pendingRequest = false;

    OperatingConditionJoiner(KTransportProtocol transportProtocol, String networkAddress) {
        this.transportProtocol = transportProtocol;
        this.networkAddress = networkAddress;
    }

    public synchronized void get(String password, String expectedVin, OperatingConditionJoinerListener listener) throws RrInternallException {
        if (!pendingRequest) {
            pendingRequest = true;
            listeners.add(listener);
            saverListener = listener;
            try {
                OperatingCondition vsp = CcuServicesAndroid.getOperatingCondition(transportProtocol);
                vsp.addListener(this);
                // If the executor runs this inline, callbacks can arrive before get() returns; the
                // same thread already holds the monitor, so they run straight away.
                vsp.get(password, expectedVin, networkAddress);
            } catch (RrInternallException e) {
                // Rolls back every change made above so a failed start leaves the joiner idle and
                // the next get() can try again.
                pendingRequest = false;
                listeners.remove(listener);
                saverListener = null;
                throw e;
            }
        } else {
            // A late joiner first gets the replayed events and only then joins the set, so it does
            // not receive the same event twice.
            for (CcuServiceEvent event : receivedEvents) {
                listener.onEvent(event);
            }

            listeners.add(listener);
        }
    }

    /**
     * Called by the manager on removal; it detaches all callers but does not reset pendingRequest
     * or the recorded events.
     */
    synchronized void shutdown() {
        listeners.clear();
        saverListener = null;
    }

    @Override
    public synchronized void onSuccess(VehicleStatus vehicleStatus) {
        // Stores the status before notifying the listeners, so by the time their onSuccess runs
        // the status has already been stored.
        if (saverListener != null) {
            saverListener.storeVehicleStatus(vehicleStatus);
        }

        for (OperatingConditionJoinerListener listener : listeners) {
            listener.onSuccess(vehicleStatus);
        }
    }

    @Override
    public synchronized void onEvent(CcuServiceEvent ccuServiceEvent) {
        for (OperatingConditionJoinerListener listener : listeners) {
            listener.onEvent(ccuServiceEvent);
        }

        // COMPLETED ends the request: it is sent to every listener but not recorded, and state is
        // cleared so the next get() starts a new service call.
        if (ccuServiceEvent.equals(CcuServiceEvent.COMPLETED)) {
            receivedEvents.clear();
            listeners.clear();
            pendingRequest = false;
        } else {
            receivedEvents.add(ccuServiceEvent);
        }
    }

    @Override
    public synchronized void onError(Result result) {
        // Clearing the flag lets the next get() start a new request; the listeners and recorded
        // events are left unchanged.
        pendingRequest = false;

        for (OperatingConditionJoinerListener listener : listeners) {
            listener.onError(result);
        }
    }
}

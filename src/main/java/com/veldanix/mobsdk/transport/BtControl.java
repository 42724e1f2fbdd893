package com.veldanix.mobsdk.transport;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.ArraySet;

import com.veldanix.kmrc.io.ksocket.LinkingListener;
import com.veldanix.mobsdk.MobSdk;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Singleton Class for control bluetooth properties
 */
public class BtControl {
    /**
     * Stays null when the device lacks the Bluetooth LE feature; available is then false.
     */
    private BluetoothAdapter bluetoothAdapter = null;
    // Defines whether Bluetooth LE is present
    private boolean available = false;

    /**
     * Detect availability of Bluetooth.
     */
    private BtControl() {
        // Runs on the first getInstance call and reads the MobSdk context, so MobSdk.init must
        // come first.
        PackageManager packageManager = MobSdk.getContext().getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            available = true;
        }
    }

    /**
     * Get an instance of BtControl
     * @return the BtControl singleton
     */
    public static BtControl getInstance() {
        // Holder idiom: JVM class initialisation creates the instance once, on first access,
        // without explicit locking.
        return BtControllHelper.INSTANCE;
    }

    /**
     * State of bluetooth
     */
    public enum State {
        UNAVAILABLE,
        ENABLED,
        DISABLED,
        TRYTOENABLE
    }

    /**
     * getState returns current Bluetooth state.
     * @return bluetooth state
     */
    public State getState() {
        // Checked first because the adapter is null when Bluetooth LE is unavailable.
        if (!available) return State.UNAVAILABLE;
        if (!bluetoothAdapter.isEnabled()) {
            return State.DISABLED;
        }
        return State.ENABLED;
    }

    /**
     * enable will try to switch on bluetooth if it is switched off
     * @param enableRequest is the number which is passed for onActivityResult (MessageCode)
     * @return value if Bluetooth enabling is in process
     */
    public State enable(Activity activity, int enableRequest) {
        // Bluetooth is not available
        if (!available) {
            return State.UNAVAILABLE;
        }
        State state = this.getState();
        // Bluetooth is disabled, automatically try to start it.
        if (state == State.DISABLED) {
            // Asks the user through the system dialog. The outcome arrives in the activity's
            // onActivityResult with enableRequest as the request code. TRYTOENABLE means only that
            // the request is pending.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, enableRequest);
            return State.TRYTOENABLE;
        }
        return state;
    }

    /**
     *
     * @return null or name of bluetooth adapter
     */
    public String getLocalBluetoothName() {
        if(bluetoothAdapter == null) {
            return null;
        }
        return bluetoothAdapter.getName();
    }

    /**
     * @return Set of all paired BluetoothDevices
     */
    public Set<BluetoothDevice> getPairedDevices() {

        // Requires an available adapter; there is no null check here, unlike
        // getLocalBluetoothName.
        return bluetoothAdapter.getBondedDevices();
    }
    /**
     * @return Set of BluetoothDevices with given name
     */
    public Set<BluetoothDevice> getPairedDevicesbyName(String devicename) {
        // Exact, case-sensitive name match that skips devices reporting no name. Returns an empty
        // set when nothing matches.
        Set<BluetoothDevice> result = new ArraySet<>();
        for (BluetoothDevice pairedDevice : getPairedDevices()){
            if (pairedDevice.getName() != null) {
                if (pairedDevice.getName().equals(devicename)) {
                    result.add(pairedDevice);
                }
            }
        }
        return result;
    }



    /**
     * Check for a set of Bluetooth devices if a connection to a specific service can be established
     * @param devices to check (should be a list of paired devices)
     * @param uuid of the service we (most probably a central bike service) want to connect
     * @param listener for reporting result
     */
    public synchronized void isRfcommConnectable(Set<BluetoothDevice> devices, String uuid, RfcommConnectableListener listener) {
        // Both maps are filled on the worker thread and handed over only after every device has
        // been tried.
        HashMap<BluetoothDevice, String> connectableDevices = new HashMap<>();
        HashMap<BluetoothDevice, String> unconnectableDevices = new HashMap<>();
        // The lock covers only starting the thread, so two calls can probe at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Devices are probed one after another. Each connect can block until it succeeds
                // or fails.
                for (BluetoothDevice device : devices){
                    try{
                        BtAndroidClientKSocket btAndroidClientKSocket = new BtAndroidClientKSocket(device,uuid);
                        btAndroidClientKSocket.establishConnection(new LinkingListener() { public void linking(){}});
                        // Closed immediately; only the ability to connect is recorded.
                        btAndroidClientKSocket.close();
                        connectableDevices.put(device,"Success");
                    }catch (IOException e){
                        // Value is "Error: " plus the message, e.g. "Error: null" when the
                        // exception has no message.
                        unconnectableDevices.put(device,"Error: " + e.getMessage());
                    }
                }
                // Called exactly once on the worker thread, not the caller's, even for an empty
                // set with both maps empty.
                listener.onResult(connectableDevices, unconnectableDevices);
            }

        }).start();
    }



    /**
     * Receives the devices that could connect and the failures with their error text.
     */
    public interface RfcommConnectableListener {
        void onResult(Map<BluetoothDevice,String> connectableDevices, Map<BluetoothDevice,String> unconnectableDevices);

    }




    /**
     * holds the instance of BtControl.
     * Instance is created if class is loaded (into JVM).
     * getInstance returns object
     */
    private static class BtControllHelper {
        private static final BtControl INSTANCE = new BtControl();
    }
}

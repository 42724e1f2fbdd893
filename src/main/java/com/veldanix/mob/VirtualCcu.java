package com.veldanix.mob;

import com.veldanix.kmrc.io.ksocket.KSocketFactory;
import com.veldanix.kmrc.request_response.RRAction;
import com.veldanix.kmrc.request_response.RRServer;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.services.base.BaseServer;
import com.veldanix.mob.services.base.shell.CcuBase;
import com.veldanix.mob.services.logging.LoggingServer;
import com.veldanix.mob.services.logging.shell.CcuLogging;
import com.veldanix.mob.services.ust.UstServer;
import com.veldanix.mob.services.ust.shell.CcuUst;
import com.veldanix.mob.services.wifi.WifiServer;
import com.veldanix.mob.services.wifi.shell.CcuWifi;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

/**
 * Virtual CCU that runs the WIFI, BASE, UST and LOGGING services.
 */
public class VirtualCcu extends CcuSettingsImpl implements Ccuable {

    private KLogger klogger;
    private CcuIdentifier ccuIdentifier;

    /**
     * Virtual MobCcu that sets up its services with basic parsing functions and the default roles (CcuWifi..).
     *
     * @param ccuIdentifier Identifier of the CCU
     * @param klogger       Used to handle the logger functionality
     * @param dataDir       Used to set the store database file's path and name
     */
    VirtualCcu(CcuIdentifier ccuIdentifier, KLogger klogger, File dataDir) throws IOException {
        // The superclass supplies services(). Servers are attached right after, and no service may
        // be configured or started before its server is set, since Service setters read it.
        super(ccuIdentifier, dataDir);
        this.ccuIdentifier = ccuIdentifier;
        this.klogger = klogger;
        // load server instances with their role
        services().get(ServiceType.WIFI)
                .setRrServer(new WifiServer(new CcuWifi(this)));
        services().get(ServiceType.BASE)
                .setRrServer(new BaseServer(new CcuBase(this)));
        services().get(ServiceType.UST)
                .setRrServer(new UstServer(new CcuUst(this)));
        services().get(ServiceType.LOGGING)
                .setRrServer(new LoggingServer(new CcuLogging(this)));
        // start() has to be called separately
    }


    /**
     * Constructor that additionally sets the given socket factory on all services.
     * Other than that sets up services with basic parsing functions and the default roles (CcuWifi..)
     *
     * @param ccuIdentifier Identifier of the CCU
     * @param klogger       Used to handle the logger functionality
     * @param dataDir       Used to set the store database file's path and name
     * @param factory       socket factory used for all ccu services
     * @throws IOException When loading the store database from file didn't work
     */
    VirtualCcu(CcuIdentifier ccuIdentifier, KSocketFactory factory, KLogger klogger, File dataDir) throws IOException {
        // The servers must exist before their socket factory can be set, hence the delegation
        // first.
        this(ccuIdentifier, klogger, dataDir);
        // set up the socket factory for all services
        services().get(ServiceType.WIFI).getRrServer().setSocketFactory(factory);
        services().get(ServiceType.BASE).getRrServer().setSocketFactory(factory);
        services().get(ServiceType.UST).getRrServer().setSocketFactory(factory);
        services().get(ServiceType.LOGGING).getRrServer().setSocketFactory(factory);
    }


    // =========================== start ccu ===========================
    @Override
    public void start() {
        // Services start independently: an IOException is logged and a RuntimeException is
        // ignored, so one failing service does not keep the others down.
        for (Map.Entry<ServiceType, Service> serviceSet : services().entrySet()) {
            try {
                serviceSet.getValue().start();
            } catch (IOException ex) {
                logErr("Could not start service: " + ex.getMessage());
            } catch (RuntimeException ex) {
                // if one already running, dont throw exception. Could start other services
            }
        }
    }

    // =========================== shutdownCcu-Function ===========================
    @Override
    public void shutdown() {
        // Disconnect errors are swallowed per service so the remaining services still shut down.
        for (ServiceType serviceType : services().keySet()) {
            try {
                services().get(serviceType).disconnect();
            } catch (RuntimeException ignore) {
                //if one already shutdown, it should still close the rest.
            }
        }
    }

    @Override
    public void delete() {
        try {
            shutdown();
        } catch (IllegalArgumentException ignore) { // catch if already disabled/disconnected
        }
        // Persistence is removed only after shutdown has been attempted.
        deletePersistence();
    }

    // =========================== Ccuable methods ===========================
    public void setEnabled(boolean isEnabled) throws MobWriteError {
        // Applies to every service. Persistence is written once per service that changed, and a
        // write error stops the loop, leaving the later services unchanged.
        for (ServiceType serviceType : services().keySet()) {
            setEnabled(serviceType, isEnabled);
        }
    }

    public void setEnabled(ServiceType serviceType, boolean isEnabled) throws MobWriteError {
        // Saves only when the value actually changed, so repeated calls cause no write.
        if (services().get(serviceType).setEnabled(isEnabled)) {
            savePersistenceDb();
        }
    }

    public void setReconnect(boolean shallReconnect) throws MobWriteError {
        for (ServiceType serviceType : services().keySet()) {
            setReconnect(serviceType, shallReconnect);
        }
    }

    public void setReconnect(ServiceType serviceType, boolean shallReconnect) throws MobWriteError {
        if (services().get(serviceType).setShallReconnect(shallReconnect)) {
            savePersistenceDb();
        }
    }

    public void setReconnectOnError(boolean shallReconnect) throws MobWriteError {
        for (ServiceType serviceType : services().keySet()) {
            setReconnectOnError(serviceType, shallReconnect);
        }
    }

    public void setReconnectOnError(ServiceType serviceType, boolean shallReconnect) throws MobWriteError {
        if (services().get(serviceType).setShallReconnectOnError(shallReconnect)) {
            savePersistenceDb();
        }
    }


    public void setReconnectTimer(int reconnectTimer) throws MobWriteError {
        for (ServiceType serviceType : services().keySet()) {
            setReconnectTimer(serviceType, reconnectTimer);
        }
    }

    public void setReconnectTimer(ServiceType serviceType, int reconnectTimer) throws MobWriteError {
        if (services().get(serviceType).setReconnectTimer(reconnectTimer)) {
            savePersistenceDb();
        }
    }


    public void setProcessingDelay(int processingDelay) throws MobWriteError {
        for (ServiceType serviceType : services().keySet()) {
            setProcessingDelay(serviceType, processingDelay);
        }
    }

    public void setProcessingDelay(ServiceType serviceType, int processingDelay) throws MobWriteError {
        if (services().get(serviceType).setProcessingDelay(processingDelay)) {
            savePersistenceDb();
        }
    }

    public String state() {
        StringJoiner sj = new StringJoiner("\n");
        // With maxLength 7 the scheme is "%s %-7s %s", so "UST" is padded to seven characters and
        // the service columns line up.
        final String message_scheme = "%s %-" + ServiceType.maxLength() + "s %s";
        for (ServiceType serviceType : services().keySet()) {
            Service service = services().get(serviceType);
            sj.add(String.format(message_scheme, ccuIdentifier, serviceType, service));
        }
        return sj.toString();
    }

    public String connectionStates() {
        // A set removes duplicates. If all services are connected, the result is just "Connected";
        // mixed states appear in no fixed order.
        Set<String> states = new HashSet<>();
        for (ServiceType serviceType : services().keySet()) {
            states.add(services().get(serviceType).prettyConnectionState());
        }
        StringJoiner sj = new StringJoiner("/");
        for (String state : states) {
            sj.add(state);
        }
        return sj.toString();
    }

    public CcuIdentifier getCcuIdentifier() {
        return ccuIdentifier;
    }

    // delegates to the given logger
    @Override
    public void log(String msg) {
        klogger.out().println(msgFormat(msg));
    }

    @Override
    public PrintStream out() {
        return klogger.out();
    }

    @Override
    public void logErr(String msg) {
        klogger.err().println(msgFormat(msg));
    }

    @Override
    public PrintStream err() {
        return klogger.err();
    }

    private String msgFormat(String msg) {
        // The identifier padded to 25 plus two spaces gives a 27 column prefix, which
        // StandardKLogger mirrors for tagged messages.
        return "[" + new SimpleDateFormat("HH:mm:ss.SSS").format(System.currentTimeMillis()) + "] " + String.format("%-25s", this.ccuIdentifier) + "  " + msg;
    }


    /**
     * Runs an action on the ccu after a response was sent.
     *
     * @param callSource  the RrServer on which an action should be executed
     * @param PostSendAction specifies the action that should be run.
     */
    @Override
    public void postSendAction(RRServer callSource, RRAction.PostSendActionType PostSendAction) {
        // e.g.: close the RRServer that received closeConnectionRequest
        switch (PostSendAction) {
            // Closes only the server that sent the response. A null source is skipped, and an
            // already closed one is ignored.
            case CLOSE_CONNECTION:
                try {
                    if (callSource != null) {
                        callSource.closeConnection();
                    }
                } catch (IllegalArgumentException ignore) {
                    // if already closed
                }
                break;
            // Service.closeConnection skips services that have no server or no connection (closing
            // one that is accepting would end its listening); a connection that closes meanwhile
            // is ignored, as above.
            case CLOSA_ALL_CONNECTIONS:
                // close the connections of all services
                for (ServiceType serviceType : services().keySet()) {
                    try {
                        services().get(serviceType).closeConnection();
                    } catch (IllegalArgumentException ignore) {
                        // if already closed
                    }
                }
                break;
            case UNDEFINED:
                logErr("undefined action type");
                break;
            default:
                break;
        }
    }

    @Override
    public String getPassword() {
        return ccuDataBase.wifi().applicationPW() ;
    }

    @Override
    public void setPassword(String password) {
        ccuDataBase.wifi().setApplicationPW(password);
        // A failed write is logged, not thrown, so the new password stays in memory without being
        // persisted.
        try {
            savePersistenceDb();
        } catch (MobWriteError ex) {
            logErr("could not write persitence file: " + ex.getMessage());
        }
    }
}

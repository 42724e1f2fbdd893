/*
 * Holds the whole simulated CCU state: service endpoints, WiFi, base, UST and logging parameters,
 * the VIN and the VIN lookup mode. Gson turns it into JSON and sees only the @Expose fields. The
 * constructor sets defaults for everything except services, which stays null until
 * setFactoryresetState runs or a JSON file supplies it. CcuSettingsImpl reads and changes several
 * of the package-private fields directly.
 */
package com.veldanix.mob;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.mob.services.base.params.BaseParams;
import com.veldanix.mob.services.logging.params.LogDb;
import com.veldanix.mob.services.ust.params.UstParams;
import com.veldanix.mob.services.wifi.params.WifiParams;

import java.util.HashMap;
import java.util.Map;

public class DataBase {

    private static final String WIFICONFIG_TAG = "WiFi";
    private static final String LOGGING_TAG = "Logging";
    private static final String UST_TAG = "UST";
    private static final String BASE_TAG = "Base";
    private static final String VIN_TAG = "VIN";
    private static final String VIN_LOOKUP_MODE_TAG = "VIN Lookup Mode";
    private static final String DEFAULT_VIN = "VBKEXK208WM714856";

    @Expose
    Map<ServiceType, Service> services;

    @Expose
    WifiParams wifi;
    @Expose
    BaseParams base;
    @Expose
    private UstParams ust;
    @Expose
    LogDb logging;
    @Expose
    private String vin;
    @Expose
    private VinLookupMode vinLookupMode;


    public DataBase() {
        wifi = new WifiParams();
        base = new BaseParams();
        ust = new UstParams();
        logging = new LogDb();
        vin = DEFAULT_VIN;
        vinLookupMode = VinLookupMode.V_250;
    }


    /**
     * Replaces services with a new map of four entries, WIFI, BASE, UST and LOGGING, which all
     * share the identifier's transport protocol and address and differ only in their TransportMap
     * channel. The other sections reset themselves in place, wifiPassword reaches only the WiFi
     * section, and vin and vinLookupMode keep their current values, so DEFAULT_VIN is not
     * restored.
     */
    public void setFactoryresetState(String wifiPassword, CcuIdentifier ccuIdentifier) {
        /*** services ***/
        services = new HashMap<>();
        services.put(ServiceType.WIFI,
                new Service(
                        ccuIdentifier.getKTransportProtocol(),
                        TransportMap.CCUWIFICONFIG,
                        ccuIdentifier.getAddress()));
        services.put(ServiceType.BASE,
                new Service(
                        ccuIdentifier.getKTransportProtocol(),
                        TransportMap.CCUBASE,
                        ccuIdentifier.getAddress()));
        services.put(ServiceType.UST,
                new Service(
                        ccuIdentifier.getKTransportProtocol(),
                        TransportMap.CCUUSERSETTINGS,
                        ccuIdentifier.getAddress()));
        services.put(ServiceType.LOGGING,
                new Service(
                        ccuIdentifier.getKTransportProtocol(),
                        TransportMap.CCULOGGING,
                        ccuIdentifier.getAddress()));

        /*** wifi ***/
        wifi.setFactoryresetState(wifiPassword);

        /*** base ***/
        base.setFactoryresetState();
        // Set after base.setFactoryresetState, so whatever that reset does to the CCU state cannot
        // undo the id.
        base.getCcuState().setCcuId(ccuIdentifier.toString());

        /*** ust ***/
        ust.factorySettings();

        /*** logging ***/
        logging.setFactoryResetState();
    }

    @Override
    public String toString() {
        final char CR = '\n'; // line feed
        final char QUOTE = '\"'; // double quote
        String ret;
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        builder.setPrettyPrinting();
        Gson gson = builder.create();
        ret = QUOTE + WIFICONFIG_TAG + QUOTE + ": " + gson.toJson(wifi) + CR;
        ret += QUOTE + BASE_TAG + QUOTE + ": " + base + CR;
        ret += QUOTE + UST_TAG + QUOTE + ": " + ust + CR;
        ret += QUOTE + LOGGING_TAG + QUOTE + ": " + logging + CR;
        ret += QUOTE + VIN_TAG + QUOTE + ": " + QUOTE + vin + QUOTE + CR;
        ret += QUOTE + VIN_LOOKUP_MODE_TAG + QUOTE + ": " + QUOTE + vinLookupMode + QUOTE;
        ret += gson.toJson(services);
        return ret;
    }

    public WifiParams wifi() {
        return wifi;
    }

    public BaseParams base() {
        return base;
    }

    public UstParams ust() {
        return ust;
    }


    public void setUst(UstParams ust) {
        this.ust = ust;
    }


    public LogDb logging() {
        return logging;
    }

    public String vin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    VinLookupMode vinLookupMode() {
        return vinLookupMode;
    }

    void setVinLookupMode(VinLookupMode vinLookupMode) {
        this.vinLookupMode = vinLookupMode;
    }

}

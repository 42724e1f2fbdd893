package com.veldanix.kmrc;

/**
 * Application uses logical name for transport connection.
 * The default setup assumes a 1-to-1 relation with the
 * real transport port number. For IAP2 connections the
 * identifier is prefixed with "com.veldanix.kmrc."
 */
public enum TransportMap {
    NAVIGATION(52300),

    LOGGING(62300),

    DEVICECONTROL(52320),

    KTELNET(52000),
    KSTREAM(52001),     // streaming services
    KPERF(52002),

    CCUBASE(52010),
    CCULOGGING(52030),
    CCUWIFICONFIG(52040),
    CCUUSERSETTINGS(52050);

    private static final String BASEIAPID = "com.veldanix.kmrc";
    private static final String BASEUUID	= "1fb3-482e-4389-bdeb-57b7aac889ae";

    private final int port;
    private final String iAPIdentifier;
    private final String uuidString;

    TransportMap(int port) {
        this.port = port;
        this.iAPIdentifier = BASEIAPID + "." + this.port;
        String hexPort = Integer.toHexString(port);
        this.uuidString = hexPort + BASEUUID;
    }

    public int port() { return port; }
    public String iAPIdentifier() { return iAPIdentifier; }
    public String uuidString() { return uuidString; }
    
    public static String allowedValues() {
    	String result = "";
    	for (int vi = 0; vi < TransportMap.values().length; vi++) {
    		result += "'" + TransportMap.values()[vi] + "'" + ((vi != TransportMap.values().length-1) ? "," : "");
    	}
    	return result;
    }
}

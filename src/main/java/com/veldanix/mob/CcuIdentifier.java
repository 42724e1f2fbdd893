/*
 * Parses and represents an identifier of the form "prefix:address", where the prefix tcp, udp or
 * bt selects a transport protocol. The constructor validates the string and fills the two
 * Gson-exposed fields, and toString rebuilds the same form. toFilename and filenameToCcuName swap
 * ':' for '-' and back again. Equality and hashing depend only on the protocol and the address.
 */
package com.veldanix.mob;

import com.google.gson.annotations.Expose;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CcuIdentifier {

//---------------------------------------------------------------------------------------------
// constructor
//---------------------------------------------------------------------------------------------

    public CcuIdentifier(String ccuName) {
        // All parsing happens here, and an invalid name throws IllegalArgumentException, so a
        // successfully constructed instance always has both fields set.
        isCcuNameValid(ccuName);
    }

//---------------------------------------------------------------------------------------------
// public
//---------------------------------------------------------------------------------------------

    @Override
    public String toString() {
        String protocol = "unknown";
        // Switching on a null kTransportProtocol throws NullPointerException, and any constant not
        // listed leaves the protocol text as "unknown".
        switch(kTransportProtocol) {
            case TCP -> protocol = TCP_CCU_PREFIX;
            case UDP -> protocol = UDP_CCU_PREFIX;
            case RFCOMM -> protocol = BT_CCU_PREFIX;
        }
        return protocol + CCU_DELIMITER + address;
    }

    public KTransportProtocol getKTransportProtocol() {
        return kTransportProtocol;
    }

    public String getAddress() {
        return address;
    }

    public String toFilename() {
        return(toString().replace(CCU_DELIMITER, CCU_FILENAME_DELIMITER));
    }

    public static String filenameToCcuName(String filename) {
        // Replaces only the first '-', so hyphens inside a hostname stay, e.g. "tcp-my-host" gives
        // "tcp:my-host".
        int i = filename.indexOf(CCU_FILENAME_DELIMITER);
        // A name without '-' is returned unchanged and, having no ':', would then fail
        // construction.
        if(i < 0) return(filename);
        return(filename.substring(0, i) + CCU_DELIMITER + filename.substring(i + 1));
    }

//---------------------------------------------------------------------------------------------
// Object impl
//---------------------------------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CcuIdentifier)) return false;

        CcuIdentifier that = (CcuIdentifier) o;

        if (!Objects.equals(kTransportProtocol, that.kTransportProtocol)) return false;
        return Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kTransportProtocol, address);
    }

//---------------------------------------------------------------------------------------------
// privates
//---------------------------------------------------------------------------------------------

    private void isCcuNameValid(String ccuName) {
        {
            // Counting ':' first produces specific messages: zero means no prefix, and more than
            // one is rejected, as in "tcp:a:b".
            int c = 0;
            for(int i = 0; i < ccuName.length(); i++) {
                char cc = ccuName.charAt(i);
                if(cc == CCU_DELIMITER) c++;
            }
            if(c == 0) throw new IllegalArgumentException("Invalid virtual CCU identifier '" + ccuName + "', missing protocol prefix 'tcp:', 'udp:' or ''bt:'");
            if(c > 1) throw new IllegalArgumentException("'Multiple ':' in CCU identifier '" + ccuName + "'.");
        }

        // Even with exactly one ':', an empty address leaves too few tokens, because split drops
        // trailing empty strings; "tcp:" gives only ["tcp"], which the length check rejects.
        String[] token = ccuName.split(":");
        if(token.length != 2) throw new IllegalArgumentException("Invalid CCU identifier '" + ccuName + "'");

        String prefix = token[0];

        switch(prefix) {
            case TCP_CCU_PREFIX -> {
                if(!isValidInet4AddressOrHostname(token[1])) throw new IllegalArgumentException("Invalid CCU identifier, not a valid IPV4 address or hostname: " + token[1]);
                kTransportProtocol = KTransportProtocol.TCP;
            }
            case UDP_CCU_PREFIX -> {
                if(!isValidInet4AddressOrHostname(token[1])) throw new IllegalArgumentException("Invalid CCU identifier, not a valid IPV4 address or hostname: " + token[1]);
                kTransportProtocol= KTransportProtocol.UDP;
            }
            // bt addresses get no format check, so any text after the ':' is accepted.
            case BT_CCU_PREFIX -> kTransportProtocol = KTransportProtocol.RFCOMM;
            // Prefixes are case-sensitive, so "TCP:host" fails here, and so does ":host", whose
            // prefix is empty.
            default -> throw new IllegalArgumentException("Invalid CCU identifier '" + ccuName + "'. Protocol prefix is missing.");
        }

        address = token[1];
    }

    private boolean isValidInet4AddressOrHostname(String value) {
        if (value == null) return false;

        Matcher matcher = IPv4_PATTERN.matcher(value);
        if (matcher.matches()) {
            String[] parts = value.split("\\.");
            try {
                for (String part : parts) {
                    int num = Integer.parseInt(part);
                    if (num > 255) return false;
                    if (part.length() > 1 && part.startsWith("0")) return false;
                }
                return true;
            } catch (NumberFormatException e) {
                return false; // Parsing error
            }
        } else {
            return HOSTNAME_PATTERN.matcher(value).matches();
        }
    }

//---------------------------------------------------------------------------------------------
// internals
//---------------------------------------------------------------------------------------------

    private static final String UDP_CCU_PREFIX = "udp";
    private static final String TCP_CCU_PREFIX = "tcp";
    private static final String BT_CCU_PREFIX = "bt";
    /**
     * These two characters are the ones toFilename and filenameToCcuName swap.
     */
    private static final char CCU_DELIMITER = ':';
    private static final char CCU_FILENAME_DELIMITER = '-';
    private static final String IPv4_REGEX = "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$";
    private static final String HOSTNAME_REGEX = "^(([a-zA-Z]|[a-zA-Z][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z]|[A-Za-z][A-Za-z0-9\\-]*[A-Za-z0-9])$";

    private static final Pattern IPv4_PATTERN = Pattern.compile(IPv4_REGEX);
    private static final Pattern HOSTNAME_PATTERN = Pattern.compile(HOSTNAME_REGEX);

    /**
     * Both fields are assigned only at the end of isCcuNameValid, after every check has passed.
     */
    @Expose
    private KTransportProtocol kTransportProtocol;
    @Expose
    private String address;
}

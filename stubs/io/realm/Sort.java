// Stand-in for Realm Java's Sort (Realm's native store does not run on a JVM).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}

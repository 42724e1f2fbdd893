// Stand-in for Realm Java's FieldAttribute (Realm's native store does not run on a JVM).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY, REQUIRED
}

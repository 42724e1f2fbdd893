// Stand-in for Realm Java's RealmModel (Realm's native store does not run on a JVM): marker of stored classes.
package io.realm;

public interface RealmModel {
}

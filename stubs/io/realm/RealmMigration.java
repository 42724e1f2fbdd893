// Stand-in for Realm Java's RealmMigration (Realm's native store does not run on a JVM).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

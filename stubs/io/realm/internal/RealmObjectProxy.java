// Stand-in for Realm Java's RealmObjectProxy (Realm's native store does not run on a JVM): the
// in-memory store keeps the model objects themselves, so no object is ever a proxy.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

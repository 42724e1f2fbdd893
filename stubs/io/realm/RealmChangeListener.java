// Stand-in for Realm Java's RealmChangeListener (Realm's native store does not run on a JVM).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}

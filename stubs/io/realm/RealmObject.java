// Stand-in for Realm Java's RealmObject (Realm's native store does not run on a JVM): base of
// stored classes; an object is managed once stored in a Realm.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    private final transient List<RealmChangeListener<Object>> listeners = new ArrayList<>();

    public final boolean isManaged() {
        return realm != null;
    }

    /** Unmanaged objects are always valid; managed ones while stored and their Realm is open. */
    public final boolean isValid() {
        return realm == null || (!realm.isClosed() && realm.store.contains(this));
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.store.remove(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (realm == null) {
            throw new IllegalArgumentException("RealmObject not managed by Realm.");
        }
        listeners.add((RealmChangeListener<Object>) (RealmChangeListener<?>) listener);
        synchronized (realm.store) {
            if (realm.store.observedObjects.stream().noneMatch(o -> o == this)) {
                realm.store.observedObjects.add(this);
            }
        }
    }

    public final void removeAllChangeListeners() {
        listeners.clear();
        if (realm != null) {
            synchronized (realm.store) {
                realm.store.observedObjects.removeIf(o -> o == this);
            }
        }
    }

    void notifyChanged() {
        for (RealmChangeListener<Object> l : new ArrayList<>(listeners)) {
            l.onChange(this);
        }
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }
}

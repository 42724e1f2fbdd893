// Stand-in for Realm Java's RealmObject (Realm's native store does not run on a JVM): base of
// stored classes. The store's own instances are the managed objects (queries return them, and
// copyToRealmOrUpdate copies into them); one stays valid while it is stored and its realm file has
// an open instance.
package io.realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RealmObject implements RealmModel {
    transient RealmStore store;
    transient boolean deleted;
    private transient List<RealmStore.Listener<Object>> listeners;

    /** Unmanaged objects are always valid; managed ones while stored and their realm is open. */
    public final boolean isValid() {
        if (store == null) {
            return true;
        }
        synchronized (store) {
            return !deleted && !store.openInstances.isEmpty();
        }
    }

    /** Deletes the object from its realm, in a write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store.remove(this);
    }

    /** The listener hears of every commit that changes or deletes this object. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (store == null) {
            throw new IllegalArgumentException("Cannot add change listener to an unmanaged RealmObject.");
        }
        listeners().add(new RealmStore.Listener<>((RealmChangeListener<Object>) (RealmChangeListener<?>) listener, store.currentInstance()));
        synchronized (store) {
            if (store.observedObjects.stream().noneMatch(o -> o == this)) {
                store.observedObjects.add(this);
            }
        }
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        listeners().removeIf(l -> (Object) l.listener == listener);
    }

    public final void removeAllChangeListeners() {
        listeners().clear();
        if (store != null) {
            synchronized (store) {
                store.observedObjects.removeIf(o -> o == this);
            }
        }
    }

    void notifyChanged() {
        for (RealmStore.Listener<Object> l : listeners()) {
            l.deliver(this, listeners());
        }
    }

    private synchronized List<RealmStore.Listener<Object>> listeners() {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        return listeners;
    }
}

// Stand-in for Realm Java's RealmResults (Realm's native store does not run on a JVM): a live
// query result that reads the store again after it changed, and tells its change listeners after a
// commit that changed which objects match, their order or one of them.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    final RealmStore store;
    /** The instance whose query made these results; null in a migration. */
    final Realm realm;
    private final RealmQuery.Source<E> query;
    private final RealmQuery.FieldReader reader;
    private final List<RealmStore.Listener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> snapshot;
    private long snapshotVersion = -1;
    /** What the listeners last saw. */
    private List<E> delivered;

    RealmResults(RealmStore store, Realm realm, RealmQuery.Source<E> query, RealmQuery.FieldReader reader) {
        this.store = store;
        this.realm = realm;
        this.query = query;
        this.reader = reader;
    }

    /** Read again after any change; inside a write transaction on every access, as fields may have been set. */
    private synchronized List<E> current() {
        if (snapshot == null || snapshotVersion != store.version || store.inTransaction()) {
            snapshotVersion = store.version;
            snapshot = query.all();
        }
        return snapshot;
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** Iterates over the results as they are now, whatever is deleted meanwhile. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        return new RealmResults<>(store, realm, () -> {
            List<E> list = new ArrayList<>(query.all());
            list.sort(RealmQuery.comparator(reader, field, sortOrder));
            return list;
        }, reader);
    }

    /** Deletes every object in the results, in a write transaction; false when there were none. */
    public boolean deleteAllFromRealm() {
        store.requireTransaction();
        List<E> all = new ArrayList<>(current());
        for (E e : all) {
            if (e instanceof DynamicRealmObject) {
                ((DynamicRealmObject) e).deleteFromRealm();
            } else {
                store.remove((RealmObject) e);
            }
        }
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        synchronized (this) {
            if (delivered == null) {
                delivered = new ArrayList<>(current());
            }
        }
        listeners.add(new RealmStore.Listener<>(listener, realm));
        synchronized (store) {
            if (store.observedResults.stream().noneMatch(r -> r == this)) {
                store.observedResults.add(this);
            }
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        synchronized (store) {
            store.observedResults.removeIf(r -> r == this);
        }
    }

    /** After a commit: tells the listeners if the objects, their order or one of their values changed. */
    void notifyIfChanged(Set<RealmObject> changed) {
        List<E> now = new ArrayList<>(query.all());
        boolean different;
        synchronized (this) {
            different = delivered == null || delivered.size() != now.size();
            for (int i = 0; !different && i < now.size(); i++) {
                different = delivered.get(i) != now.get(i);
            }
            for (E e : now) {
                different |= changed.contains(e);
            }
            if (!different) {
                return;
            }
            delivered = now;
        }
        for (RealmStore.Listener<RealmResults<E>> l : listeners) {
            l.deliver(this, listeners);
        }
    }
}

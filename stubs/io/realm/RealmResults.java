// Stand-in for Realm Java's RealmResults (Realm's native store does not run on a JVM): a live
// query result that re-reads the store when it changes and tells its change listeners.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    private final RealmQuery.Source<E> query;
    private final RealmQuery.FieldReader reader;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> snapshot;
    private int snapshotVersion = -1;

    RealmResults(Realm realm, RealmQuery.Source<E> query, RealmQuery.FieldReader reader) {
        this.realm = realm;
        this.query = query;
        this.reader = reader;
    }

    private List<E> current() {
        if (snapshot == null || snapshotVersion != realm.store.version) {
            snapshotVersion = realm.store.version;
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

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        return new RealmResults<>(realm, () -> {
            List<E> list = new ArrayList<>(query.all());
            list.sort(RealmQuery.comparator(reader, field, sortOrder));
            return list;
        }, reader);
    }

    public E first() {
        return current().get(0);
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(current());
        for (E e : all) {
            if (e instanceof DynamicRealmObject) {
                ((DynamicRealmObject) e).deleteFromRealm();
            } else {
                realm.store.remove(e);
            }
        }
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        synchronized (realm.store) {
            if (!realm.store.observedResults.contains(this)) {
                realm.store.observedResults.add(this);
            }
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        synchronized (realm.store) {
            realm.store.observedResults.removeIf(r -> r == this);
        }
    }

    void notifyChanged() {
        for (RealmChangeListener<RealmResults<E>> l : new ArrayList<>(listeners)) {
            l.onChange(this);
        }
    }
}

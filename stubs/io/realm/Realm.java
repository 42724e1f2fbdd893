// Stand-in for Realm Java's Realm (Realm's native store does not run on a JVM): an in-memory
// object store per realm file path, with transactions that notify change listeners.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static Context context;
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
    }

    static synchronized Context applicationContext() {
        return context;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        RealmStore store = STORES.computeIfAbsent(configuration.getPath(), k -> new RealmStore());
        return new Realm(configuration, store);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, () -> {
            List<E> list = new ArrayList<>();
            for (Object o : store.all(clazz)) {
                list.add(clazz.cast(o));
            }
            return list;
        }, RealmStore.Fields::read);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        transaction.execute(this);
        store.notifyListeners();
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        manage(object);
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E e : objects) {
            result.add(copyToRealmOrUpdate(e));
        }
        return result;
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        manage(object);
    }

    /** The stored objects themselves: the in-memory store keeps no separate copies to detach. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> result = new ArrayList<>();
        for (E e : realmObjects) {
            result.add(e);
        }
        return result;
    }

    public boolean isEmpty() {
        checkOpen();
        return store.isEmpty();
    }

    public boolean isClosed() {
        return closed;
    }

    public void removeAllChangeListeners() {
        synchronized (store) {
            store.observedResults.removeIf(r -> r.realm == this);
            store.observedObjects.removeIf(o -> o.realm == this);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private void manage(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
        store.put(object);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}

// Stand-in for Realm Java's Realm (io.realm:realm-android-library is served, but its classes are
// bound to librealm-jni.so, which is built for Android's bionic only and cannot load on a JVM, and
// its model classes need Realm's Gradle bytecode transformer): an in-memory object store per realm
// file path (kept for the life of the process), opened per thread with reference counts, with
// write transactions (one writer at a time, cancelled on an exception), managed objects updated in
// place by primary key, and change listeners told on their looper after a commit. A higher schema
// version than the store's runs the configuration's migration.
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
    final Thread thread = Thread.currentThread();
    private int references = 1;
    private volatile boolean closed;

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

    /** The open instance of this file on this thread (one more reference to it), else a new one. */
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store;
        boolean migrate = false;
        synchronized (Realm.class) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration.getPath(), configuration.getSchemaVersion());
                STORES.put(configuration.getPath(), store);
            } else if (configuration.getSchemaVersion() < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            } else if (configuration.getSchemaVersion() > store.schemaVersion) {
                if (configuration.getMigration() == null) {
                    throw new IllegalStateException("Migration is required due to a schema version change from "
                            + store.schemaVersion + " to " + configuration.getSchemaVersion() + " in " + store.path);
                }
                migrate = true;
            }
            if (!migrate) {
                synchronized (store) {
                    for (Realm r : store.openInstances) {
                        if (r.thread == Thread.currentThread()) {
                            r.references++;
                            return r;
                        }
                    }
                    Realm realm = new Realm(configuration, store);
                    store.openInstances.add(realm);
                    return realm;
                }
            }
        }
        store.begin();
        try {
            long oldVersion = store.schemaVersion;
            configuration.getMigration().migrate(new DynamicRealm(store), oldVersion, configuration.getSchemaVersion());
            store.schemaVersion = configuration.getSchemaVersion();
        } catch (Throwable e) {
            store.cancel();
            throw e;
        }
        store.commit();
        return getInstance(configuration);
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

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction();
    }

    /** Runs the transaction in a write transaction: committed after it, cancelled if it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    /** The managed object with the values of object: created, or the one with its primary key updated. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        @SuppressWarnings("unchecked") E managed = (E) store.copyOrUpdate(object);
        return managed;
    }

    /** As copyToRealmOrUpdate; object itself stays unmanaged. */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.copyOrUpdate(object);
    }

    /** Unmanaged copies of managed objects. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> result = new ArrayList<>();
        for (E e : realmObjects) {
            result.add(RealmStore.detachedCopy(e));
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

    /** Removes the listeners added to this Realm itself; this stand-in offers none, so there are none to remove. */
    public void removeAllChangeListeners() {
        checkOpen();
    }

    /** Drops one reference; the last one closes the instance (and cancels a write transaction left open). */
    @Override
    public void close() {
        synchronized (Realm.class) {
            if (closed) {
                return;
            }
            if (--references > 0) {
                return;
            }
            closed = true;
            synchronized (store) {
                store.openInstances.remove(this);
            }
        }
        if (store.inTransaction()) {
            store.cancel();
        }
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

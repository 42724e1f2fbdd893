// Stand-in for Realm Java's storage (Realm's native store does not run on a JVM): the objects of
// one realm file, kept in memory for the life of the process. Each class is a table of managed
// objects keyed by their @PrimaryKey; a write transaction holds the file's write lock, and what it
// changed (found by comparing field values with those at its start) is what the change listeners
// hear of when it commits. Cancelling puts the tables and field values back.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    final String path;
    long schemaVersion;
    /** Open Realm instances of this file (all threads). */
    final List<Realm> openInstances = new ArrayList<>();
    /** Bumped on every change, so live results know when to read the tables again. */
    volatile long version;

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> tablesAtBegin;
    private IdentityHashMap<RealmObject, Object[]> valuesAtBegin;

    final List<RealmResults<?>> observedResults = new ArrayList<>();
    final List<RealmObject> observedObjects = new ArrayList<>();

    RealmStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    // ---- transactions

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void requireTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Waits for another thread's write transaction to end, as Realm's write lock does. */
    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        synchronized (this) {
            tablesAtBegin = copyTables(tables);
            valuesAtBegin = new IdentityHashMap<>();
            for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                for (RealmObject o : table.values()) {
                    valuesAtBegin.put(o, readAll(o));
                }
            }
        }
    }

    void commit() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        }
        Set<RealmObject> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        synchronized (this) {
            for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                for (RealmObject o : table.values()) {
                    Object[] before = valuesAtBegin.get(o);
                    if (before == null || !Objects.deepEquals(before, readAll(o))) {
                        changed.add(o);
                    }
                }
            }
            for (RealmObject o : valuesAtBegin.keySet()) {
                if (o.deleted) {
                    changed.add(o);
                }
            }
            tablesAtBegin = null;
            valuesAtBegin = null;
            version++;
        }
        writeLock.unlock();
        if (!changed.isEmpty()) {
            notifyListeners(changed);
        }
    }

    void cancel() {
        if (!inTransaction()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        synchronized (this) {
            for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                for (RealmObject o : table.values()) {
                    if (!valuesAtBegin.containsKey(o)) {
                        o.deleted = true; // created by the cancelled transaction
                    }
                }
            }
            tables.clear();
            tables.putAll(tablesAtBegin);
            for (Map.Entry<RealmObject, Object[]> e : valuesAtBegin.entrySet()) {
                writeAll(e.getKey(), e.getValue());
                e.getKey().deleted = false;
            }
            tablesAtBegin = null;
            valuesAtBegin = null;
            version++;
        }
        writeLock.unlock();
    }

    // ---- objects

    synchronized List<Object> all(Class<?> type) {
        LinkedHashMap<Object, RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
    }

    synchronized List<Object> allOfName(String simpleName) {
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
            if (e.getKey().getSimpleName().equals(simpleName)) {
                result.addAll(e.getValue().values());
            }
        }
        return result;
    }

    synchronized boolean isEmpty() {
        for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
            if (!table.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the values of obj into the managed object of its class with the same primary key,
     * creating that object when there is none, and returns the managed object. An object this
     * store already manages is returned as it is.
     */
    RealmObject copyOrUpdate(RealmModel model) {
        requireTransaction();
        if (!(model instanceof RealmObject)) {
            throw new IllegalArgumentException("Only RealmObject subclasses can be stored: " + model.getClass().getName());
        }
        RealmObject obj = (RealmObject) model;
        if (obj.store == this && !obj.deleted) {
            return obj;
        }
        Class<?> type = obj.getClass();
        Field pk = primaryKey(type);
        if (pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + type);
        }
        Object key = Fields.read(obj, pk);
        synchronized (this) {
            LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(type, k -> new LinkedHashMap<>());
            RealmObject managed = table.get(key);
            if (managed == null) {
                managed = newInstance(type);
                writeAll(managed, readAll(obj));
                managed.store = this;
                table.put(key, managed);
            } else {
                writeAll(managed, readAll(obj));
            }
            version++;
            return managed;
        }
    }

    void remove(RealmObject obj) {
        requireTransaction();
        synchronized (this) {
            LinkedHashMap<Object, RealmObject> table = tables.get(obj.getClass());
            if (table != null) {
                table.values().removeIf(o -> o == obj);
            }
            obj.deleted = true;
            version++;
        }
    }

    /** An unmanaged object with the values of obj. */
    static <E> E detachedCopy(E obj) {
        RealmObject copy = newInstance(obj.getClass());
        writeAll(copy, readAll((RealmObject) obj));
        @SuppressWarnings("unchecked") E e = (E) copy;
        return e;
    }

    // ---- change listeners

    /** One listener: it hears on the looper of the thread that added it, while its Realm is open. */
    static final class Listener<T> {
        final RealmChangeListener<T> listener;
        final Realm owner;
        private final Handler handler;

        Listener(RealmChangeListener<T> listener, Realm owner) {
            this.listener = listener;
            this.owner = owner;
            Looper looper = Looper.myLooper();
            this.handler = looper == null ? null : new Handler(looper);
        }

        void deliver(T value, java.util.Collection<?> registered) {
            Runnable call = () -> {
                if (registered.contains(this) && (owner == null || !owner.isClosed())) {
                    listener.onChange(value);
                }
            };
            if (handler == null) {
                call.run();
            } else {
                handler.post(call);
            }
        }
    }

    /** The open instance of this file on the calling thread, else any open one. */
    synchronized Realm currentInstance() {
        for (Realm r : openInstances) {
            if (r.thread == Thread.currentThread()) {
                return r;
            }
        }
        return openInstances.isEmpty() ? null : openInstances.get(0);
    }

    private void notifyListeners(Set<RealmObject> changed) {
        List<RealmResults<?>> results;
        List<RealmObject> objects;
        synchronized (this) {
            results = new ArrayList<>(observedResults);
            objects = new ArrayList<>(observedObjects);
        }
        for (RealmObject o : objects) {
            if (changed.contains(o)) {
                o.notifyChanged();
            }
        }
        for (RealmResults<?> r : results) {
            r.notifyIfChanged(changed);
        }
    }

    // ---- fields

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** The stored fields of a class: its own and its superclasses' up to RealmObject. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            return list;
        });
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static Object[] readAll(RealmObject obj) {
        List<Field> fields = fields(obj.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = Fields.read(obj, fields.get(i));
        }
        return values;
    }

    private static void writeAll(RealmObject obj, Object[] values) {
        List<Field> fields = fields(obj.getClass());
        for (int i = 0; i < values.length; i++) {
            try {
                fields.get(i).set(obj, values[i]);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static RealmObject newInstance(Class<?> type) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A RealmObject needs a constructor without arguments: " + type.getName(), e);
        }
    }

    private static Map<Class<?>, LinkedHashMap<Object, RealmObject>> copyTables(Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables) {
        Map<Class<?>, LinkedHashMap<Object, RealmObject>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
            copy.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
        }
        return copy;
    }

    /** Reads and writes fields by name through the class hierarchy. */
    static final class Fields {
        static Object read(Object obj, String name) {
            return read(obj, field(obj, name));
        }

        static Object read(Object obj, Field f) {
            try {
                return f.get(obj);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void write(Object obj, String name, Object value) {
            try {
                field(obj, name).set(obj, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static Field field(Object obj, String name) {
            for (Field f : fields(obj.getClass())) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + obj.getClass().getSimpleName());
        }
    }
}

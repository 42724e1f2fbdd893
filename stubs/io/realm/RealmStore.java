// Stand-in for Realm Java's storage (Realm's native store does not run on a JVM): the objects of
// one realm file, kept in memory for the life of the process.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmStore {
    private final Map<Class<?>, List<Object>> objects = new LinkedHashMap<>();
    final List<RealmResults<?>> observedResults = new ArrayList<>();
    final List<RealmObject> observedObjects = new ArrayList<>();
    int version;

    synchronized List<Object> all(Class<?> type) {
        List<Object> list = objects.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized List<Object> allOfName(String simpleName) {
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Object>> e : objects.entrySet()) {
            if (e.getKey().getSimpleName().equals(simpleName)) {
                result.addAll(e.getValue());
            }
        }
        return result;
    }

    synchronized boolean isEmpty() {
        for (List<Object> list : objects.values()) {
            if (!list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Stores obj, replacing the stored object of its class with the same primary key. */
    synchronized void put(Object obj) {
        List<Object> list = objects.computeIfAbsent(obj.getClass(), k -> new ArrayList<>());
        Field pk = primaryKey(obj.getClass());
        if (pk != null) {
            Object key = Fields.read(obj, pk);
            for (int i = 0; i < list.size(); i++) {
                if (Objects.equals(Fields.read(list.get(i), pk), key)) {
                    list.set(i, obj);
                    version++;
                    return;
                }
            }
        }
        if (list.stream().noneMatch(o -> o == obj)) {
            list.add(obj);
        }
        version++;
    }

    synchronized boolean contains(Object obj) {
        List<Object> list = objects.get(obj.getClass());
        if (list == null) {
            return false;
        }
        for (Object o : list) {
            if (o == obj) {
                return true;
            }
        }
        return false;
    }

    synchronized void remove(Object obj) {
        List<Object> list = objects.get(obj.getClass());
        if (list != null && list.removeIf(o -> o == obj)) {
            version++;
        }
    }

    /** Tells every listener that the data may have changed. */
    void notifyListeners() {
        List<RealmResults<?>> results;
        List<RealmObject> objs;
        synchronized (this) {
            results = new ArrayList<>(observedResults);
            objs = new ArrayList<>(observedObjects);
        }
        for (RealmResults<?> r : results) {
            r.notifyChanged();
        }
        for (RealmObject o : objs) {
            if (o.isValid()) {
                o.notifyChanged();
            }
        }
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** Reads fields by name through the class hierarchy. */
    static final class Fields {
        static Object read(Object obj, String name) {
            for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(obj);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + obj.getClass().getSimpleName());
        }

        static Object read(Object obj, Field f) {
            try {
                return f.get(obj);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void write(Object obj, String name, Object value) {
            for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    f.set(obj, value);
                    return;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + obj.getClass().getSimpleName());
        }
    }
}

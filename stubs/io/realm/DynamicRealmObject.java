// Stand-in for Realm Java's DynamicRealmObject (Realm's native store does not run on a JVM): a
// stored object read and written by field name.
package io.realm;

public class DynamicRealmObject {
    private final RealmObject object;

    DynamicRealmObject(RealmObject object) {
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) RealmStore.Fields.read(object, fieldName);
    }

    public void setString(String fieldName, String value) {
        object.store.requireTransaction();
        RealmStore.Fields.write(object, fieldName, value);
    }

    public void deleteFromRealm() {
        object.deleteFromRealm();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRealmObject && ((DynamicRealmObject) o).object == object;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(object);
    }
}

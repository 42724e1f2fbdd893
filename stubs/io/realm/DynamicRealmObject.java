// Stand-in for Realm Java's DynamicRealmObject (Realm's native store does not run on a JVM): a
// stored object read and written by field name.
package io.realm;

public class DynamicRealmObject {
    private final Realm realm;
    private final Object object;

    DynamicRealmObject(Realm realm, Object object) {
        this.realm = realm;
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) RealmStore.Fields.read(object, fieldName);
    }

    public void setString(String fieldName, String value) {
        RealmStore.Fields.write(object, fieldName, value);
    }

    public void deleteFromRealm() {
        realm.store.remove(object);
    }
}

// Stand-in for Realm Java's DynamicRealm (Realm's native store does not run on a JVM): string-based
// access to a realm's objects, used by migrations.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {
    private final Realm realm;
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(realm, () -> {
            List<DynamicRealmObject> list = new ArrayList<>();
            for (Object o : realm.store.allOfName(className)) {
                list.add(new DynamicRealmObject(realm, o));
            }
            return list;
        }, (object, field) -> ((DynamicRealmObject) object).get(field));
    }
}

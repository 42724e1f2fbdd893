// Stand-in for Realm Java's DynamicRealm (Realm's native store does not run on a JVM): string-based
// access to a realm's objects, used by migrations (which run in the store's write transaction).
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {
    private final RealmStore store;
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, null, () -> {
            List<DynamicRealmObject> list = new ArrayList<>();
            for (Object o : store.allOfName(className)) {
                list.add(new DynamicRealmObject((RealmObject) o));
            }
            return list;
        }, (object, field) -> ((DynamicRealmObject) object).get(field));
    }
}

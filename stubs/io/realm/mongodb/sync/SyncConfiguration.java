// Stand-in for Realm's SyncConfiguration (realm-android-library-object-server is not served): a
// configuration of the local in-memory store named after the partition.
package io.realm.mongodb.sync;

import io.realm.RealmConfiguration;
import io.realm.mongodb.User;

public class SyncConfiguration extends RealmConfiguration {
    private SyncConfiguration(String name) {
        super(name, 0, null);
    }

    public static class Builder {
        private final String partition;

        public Builder(User user, String partition) {
            this.partition = partition;
        }

        public SyncConfiguration build() {
            return new SyncConfiguration(partition + ".realm");
        }
    }
}

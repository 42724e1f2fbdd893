// Stand-in for Realm's sync Credentials (realm-android-library-object-server is not served).
package io.realm.mongodb;

public class Credentials {
    private final String provider;

    private Credentials(String provider) {
        this.provider = provider;
    }

    public static Credentials anonymous() {
        return new Credentials("anon-user");
    }
}

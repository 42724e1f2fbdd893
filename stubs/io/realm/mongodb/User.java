// Stand-in for Realm's sync User (realm-android-library-object-server is not served).
package io.realm.mongodb;

public class User {
}

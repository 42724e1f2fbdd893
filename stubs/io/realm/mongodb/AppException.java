// Stand-in for Realm's sync AppException (realm-android-library-object-server is not served).
package io.realm.mongodb;

public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}

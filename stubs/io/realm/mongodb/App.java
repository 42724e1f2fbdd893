// Stand-in for Realm's sync App (realm-android-library-object-server is not served): there is no
// sync server here, so every login fails and no user is logged in.
package io.realm.mongodb;

public class App {
    private final AppConfiguration configuration;

    public App(AppConfiguration configuration) {
        this.configuration = configuration;
    }

    public User currentUser() {
        return null;
    }

    public void loginAsync(Credentials credentials, Callback<User> callback) {
        callback.onResult(new Result<>(null, new AppException("No sync server is reachable for app " + configuration.getAppId())));
    }

    public interface Callback<T> {
        void onResult(Result<T> result);
    }

    public static class Result<T> {
        private final T value;
        private final AppException error;

        Result(T value, AppException error) {
            this.value = value;
            this.error = error;
        }

        public boolean isSuccess() {
            return error == null;
        }

        public AppException getError() {
            return error;
        }
    }
}

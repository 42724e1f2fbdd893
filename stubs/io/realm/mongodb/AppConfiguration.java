// Stand-in for Realm's sync AppConfiguration (realm-android-library-object-server is not served).
package io.realm.mongodb;

import java.util.concurrent.TimeUnit;

public class AppConfiguration {
    private final String appId;
    private final String appName;
    private final long requestTimeoutMs;

    private AppConfiguration(String appId, String appName, long requestTimeoutMs) {
        this.appId = appId;
        this.appName = appName;
        this.requestTimeoutMs = requestTimeoutMs;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final String appId;
        private String appName;
        private long requestTimeoutMs = 60_000;

        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder requestTimeout(long time, TimeUnit unit) {
            this.requestTimeoutMs = unit.toMillis(time);
            return this;
        }

        public AppConfiguration build() {
            return new AppConfiguration(appId, appName, requestTimeoutMs);
        }
    }
}

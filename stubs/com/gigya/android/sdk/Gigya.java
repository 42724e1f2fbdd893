// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves. It keeps only what the profile
// module calls and answers from a small account store kept in the app's files (LocalSite): register, login, pending
// registration (missing required consents or names), account info, schema, password policy, profile/consent/password
// changes, password-reset request, JWT and logout. Social providers cannot be reached here: a social login signs in
// the provider account the device holds (LocalSite.providerAccount); it logs in the account linked to it, reports a
// conflict with a site account of the same e-mail (linked with linkToSite and that account's password) or makes a new
// account; without a provider account it is answered as cancelled. Answers arrive on the main thread, like the SDK's.
package com.gigya.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver;
import com.gigya.android.sdk.interruption.link.ILinkAccountsResolver;
import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.Gson;
import java.util.Map;

public class Gigya<T extends GigyaAccount> {
    private static Application application;
    private static Gigya<?> instance;

    private final Class<T> accountClass;
    private final Application app = application;
    private final LocalSite site;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Gigya(Class<T> accountClass, LocalSite site) {
        this.accountClass = accountClass;
        this.site = site;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void secureActivityWindow(boolean secure) {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        if (application == null) throw new IllegalStateException("Gigya.setApplication must be called first");
        if (instance == null || instance.accountClass != accountClass || instance.app != application) {
            instance = new Gigya<>(accountClass, LocalSite.open(application.getFilesDir()));
        }
        return (Gigya<V>) instance;
    }

    public boolean isLoggedIn() {
        return site.sessionAccount() != null;
    }

    public void register(String email, String password, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        LocalSite.Answer a = site.register(email, password, params);
        deliverLogin(a, callback);
    }

    public void login(Map<String, Object> params, GigyaLoginCallback<T> callback) {
        LocalSite.Answer a = site.login(str(params.get("loginID")), str(params.get("password")));
        deliverLogin(a, callback);
    }

    /** Social providers (Google, Facebook, Apple) are not reachable: the device's provider account signs in, if any. */
    public void login(String provider, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        LocalSite.Answer a = site.socialLogin(provider, params == null ? Map.of() : params);
        if (a == null) main.post(callback::onOperationCanceled);
        else deliverLogin(a, callback);
    }

    public void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        LocalSite.Answer a = site.call(api, params);
        main.post(() -> {
            if (a.error != null) callback.onError(a.error);
            else callback.onSuccess(new GigyaApiResponse(a.json.toString()));
        });
    }

    public <V> void send(String api, Map<String, Object> params, int method, Class<V> clazz, GigyaCallback<V> callback) {
        LocalSite.Answer a = site.call(api, params);
        main.post(() -> {
            if (a.error != null) callback.onError(a.error);
            else callback.onSuccess(new Gson().fromJson(a.json, clazz));
        });
    }

    public void setAccount(Map<String, Object> params, GigyaCallback<T> callback) {
        LocalSite.Answer a = site.setAccount(params == null ? Map.of() : params);
        main.post(() -> {
            if (a.error != null) callback.onError(a.error);
            else callback.onSuccess(new Gson().fromJson(a.json, accountClass));
        });
    }

    public void logout(GigyaCallback<GigyaApiResponse> callback) {
        LocalSite.Answer a = site.logout();
        main.post(() -> callback.onSuccess(new GigyaApiResponse(a.json.toString())));
    }

    private void deliverLogin(LocalSite.Answer a, GigyaLoginCallback<T> callback) {
        main.post(() -> {
            if (a.error != null) {
                callback.onError(a.error);
            } else if (a.linkToken != null) {
                String linkToken = a.linkToken;
                ILinkAccountsResolver.ConflictingAccounts conflict = new ILinkAccountsResolver.ConflictingAccounts(a.conflictLoginId);
                callback.onConflictingAccounts(new GigyaApiResponse(a.json.toString()), new ILinkAccountsResolver() {
                    @Override
                    public ConflictingAccounts getConflictingAccounts() {
                        return conflict;
                    }

                    @Override
                    public void linkToSite(String loginId, String password) {
                        deliverLogin(site.linkToSite(linkToken, loginId, password), callback);
                    }
                });
            } else if (a.pendingRegToken != null) {
                String regToken = a.pendingRegToken;
                callback.onPendingRegistration(new GigyaApiResponse(a.json.toString()), new IPendingRegistrationResolver() {
                    @Override
                    public void setAccount(Map<String, Object> params) {
                        deliverLogin(site.resolvePending(regToken, params), callback);
                    }

                    @Override
                    public String getRegToken() {
                        return regToken;
                    }
                });
            } else {
                callback.onSuccess(new Gson().fromJson(a.json, accountClass));
            }
        });
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }
}

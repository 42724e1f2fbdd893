// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: the sign-in site itself, an
// account store kept as JSON in the app's files (gigya-site/accounts.json). It holds the site's configuration
// (consent schema, required profile names, e-mail format, password policy) and answers the accounts.* calls the
// profile module makes. Accounts are verified at registration (this site sends no verification mail); a password
// reset mail is put in the store's "outbox" instead of being sent. The social providers' side is the device's
// provider accounts in gigya-site/providers.json ({"google": {"email", "firstName", "lastName"}, ...}), read at
// each social login: the accounts the provider apps on the phone would sign in with.
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class LocalSite {
    static final int MIN_LENGTH = 8;
    static final int MIN_CHAR_GROUPS = 2;
    static final String EMAIL_REGEX = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    /** Consents of the site: id -> purpose; format "true" marks a consent the account must grant. */
    static final String[][] CONSENTS = {
            {"terms.app", "true", "I accept the terms of use of the app."},
            {"privacy.app", "true", "I have read the privacy policy."},
    };
    /** Profile fields an account must have before it can log in. */
    static final String[] REQUIRED_PROFILE_FIELDS = {"firstName", "lastName"};

    private final File file;
    private final File providersFile;
    private final JsonObject state;

    static final class Answer {
        JsonObject json;
        GigyaError error;
        String pendingRegToken;
        String linkToken;
        String conflictLoginId;

        static Answer ok(JsonObject json) {
            Answer a = new Answer();
            a.json = json;
            return a;
        }

        static Answer error(int code, String message, JsonObject data) {
            Answer a = new Answer();
            JsonObject d = data == null ? new JsonObject() : data;
            d.addProperty("errorCode", code);
            if (!d.has("errorDetails")) d.addProperty("errorDetails", message);
            d.addProperty("errorMessage", message);
            a.error = new GigyaError(code, message, d.toString());
            return a;
        }
    }

    private LocalSite(File file, JsonObject state) {
        this.file = file;
        this.providersFile = new File(file.getParentFile(), "providers.json");
        this.state = state;
    }

    static LocalSite open(File filesDir) {
        File f = new File(new File(filesDir, "gigya-site"), "accounts.json");
        JsonObject s = null;
        try {
            if (f.exists()) s = new Gson().fromJson(Files.readString(f.toPath()), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
        if (s == null) s = new JsonObject();
        for (String k : new String[]{"accounts", "passwords", "pending", "links"}) if (!s.has(k)) s.add(k, new JsonObject());
        if (!s.has("outbox")) s.add("outbox", new JsonArray());
        return new LocalSite(f, s);
    }

    // ---- calls ---------------------------------------------------------------------------------------------

    synchronized Answer register(String email, String password, Map<String, ?> params) {
        if (email == null || !Pattern.matches(EMAIL_REGEX, email)) {
            return validationError(400006, "Invalid parameter value", "email");
        }
        if (findByEmail(email) != null) {
            return validationError(400003, "Unique identifier exists", "email");
        }
        if (!meetsPolicy(password)) {
            return validationError(400012, "Password does not meet complexity requirements", "password");
        }
        JsonObject account = newAccount(email, "site");
        applyParams(account, params);
        state.getAsJsonObject("passwords").addProperty(uid(account), hash(uid(account), password));
        return finish(account);
    }

    /** Signs in the device's account of the provider; null when there is none (the user backs out). */
    synchronized Answer socialLogin(String provider, Map<String, ?> params) {
        JsonObject device = providerAccount(provider);
        if (device == null) return null;
        String email = device.get("email").getAsString();
        JsonObject account = findByIdentity(provider, email);
        if (account == null && findByEmail(email) != null) {
            String token = UUID.randomUUID().toString();
            JsonObject link = new JsonObject();
            link.addProperty("provider", provider);
            link.addProperty("providerUID", email);
            state.getAsJsonObject("links").add(token, link);
            save();
            JsonObject r = new JsonObject();
            r.addProperty("errorCode", 403043);
            r.addProperty("errorDetails", "Login identifier exists");
            r.addProperty("regToken", token);
            JsonObject conflict = new JsonObject();
            JsonArray providers = new JsonArray();
            providers.add("site");
            conflict.add("loginProviders", providers);
            conflict.addProperty("loginID", email);
            r.add("conflictingAccount", conflict);
            Answer a = Answer.ok(r);
            a.linkToken = token;
            a.conflictLoginId = email;
            return a;
        }
        if (account == null) {
            account = newAccount(email, provider);
            JsonObject profile = account.getAsJsonObject("profile");
            for (String f : new String[]{"firstName", "lastName"}) if (device.has(f)) profile.add(f, device.get(f));
        }
        applyParams(account, params);
        return finish(account);
    }

    /** Links the provider identity of a reported conflict to the site account, given that account's password. */
    synchronized Answer linkToSite(String linkToken, String loginId, String password) {
        JsonElement link = state.getAsJsonObject("links").get(linkToken);
        JsonObject account = loginId == null ? null : findByEmail(loginId);
        if (link == null || account == null || password == null
                || !hash(uid(account), password).equals(state.getAsJsonObject("passwords").get(uid(account)).getAsString())) {
            return Answer.error(403042, "Invalid LoginID", null);
        }
        state.getAsJsonObject("links").remove(linkToken);
        account.getAsJsonArray("identities").add(identity(link.getAsJsonObject().get("provider").getAsString(),
                link.getAsJsonObject().get("providerUID").getAsString(), false));
        return finish(account);
    }

    private JsonObject newAccount(String email, String provider) {
        String uid = UUID.randomUUID().toString().replace("-", "");
        JsonObject account = new JsonObject();
        account.addProperty("UID", uid);
        account.addProperty("isVerified", true);
        account.addProperty("isRegistered", false);
        account.addProperty("created", System.currentTimeMillis());
        JsonObject profile = new JsonObject();
        profile.addProperty("email", email);
        account.add("profile", profile);
        account.add("preferences", new JsonObject());
        JsonObject data = new JsonObject();
        JsonObject migration = new JsonObject();
        migration.addProperty("stringConsumerID_KTM", String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L)));
        data.add("migration", migration);
        account.add("data", data);
        JsonArray identities = new JsonArray();
        identities.add(identity(provider, email, true));
        account.add("identities", identities);
        JsonObject emails = new JsonObject();
        JsonArray verified = new JsonArray();
        verified.add(email);
        emails.add("verified", verified);
        emails.add("unverified", new JsonArray());
        account.add("emails", emails);
        state.getAsJsonObject("accounts").add(uid, account);
        return account;
    }

    private static JsonObject identity(String provider, String providerUid, boolean loginIdentity) {
        JsonObject identity = new JsonObject();
        identity.addProperty("provider", provider);
        identity.addProperty("providerUID", providerUid);
        identity.addProperty("isLoginIdentity", loginIdentity);
        identity.addProperty("allowsLogin", true);
        return identity;
    }

    private JsonObject providerAccount(String provider) {
        try {
            if (provider == null || !providersFile.exists()) return null;
            JsonObject all = new Gson().fromJson(Files.readString(providersFile.toPath()), JsonObject.class);
            return all == null || !all.has(provider) ? null : all.getAsJsonObject(provider);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + providersFile, e);
        }
    }

    private JsonObject findByIdentity(String provider, String providerUid) {
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("accounts").entrySet()) {
            for (JsonElement i : e.getValue().getAsJsonObject().getAsJsonArray("identities")) {
                JsonObject identity = i.getAsJsonObject();
                JsonElement id = identity.get("providerUID");
                if (identity.get("provider").getAsString().equals(provider) && id != null && providerUid.equalsIgnoreCase(id.getAsString())) {
                    return e.getValue().getAsJsonObject();
                }
            }
        }
        return null;
    }

    synchronized Answer login(String loginId, String password) {
        JsonObject account = loginId == null ? null : findByEmail(loginId);
        if (account == null || password == null
                || !hash(uid(account), password).equals(state.getAsJsonObject("passwords").get(uid(account)).getAsString())) {
            return Answer.error(403042, "Invalid LoginID", null);
        }
        return finish(account);
    }

    synchronized Answer resolvePending(String regToken, Map<String, ?> params) {
        JsonObject account = pendingAccount(regToken);
        if (account == null) return Answer.error(403005, "Unauthorized user", null);
        applyParams(account, params);
        return finish(account);
    }

    synchronized Answer call(String api, Map<String, ?> params) {
        switch (api) {
            case "accounts.getAccountInfo": {
                Object regToken = params.get("regToken");
                JsonObject account = regToken != null ? pendingAccount(regToken.toString()) : sessionAccount();
                if (account == null) return Answer.error(403005, "Unauthorized user", null);
                return Answer.ok(response(account));
            }
            case "accounts.getSchema":
                return Answer.ok(schema());
            case "accounts.getPolicies": {
                JsonObject r = new JsonObject();
                JsonObject pc = new JsonObject();
                pc.addProperty("minCharGroups", MIN_CHAR_GROUPS);
                pc.addProperty("minLength", MIN_LENGTH);
                r.add("passwordComplexity", pc);
                return Answer.ok(r);
            }
            case "accounts.resetPassword": {
                Object loginId = params.get("loginID");
                if (loginId == null || findByEmail(loginId.toString()) == null) {
                    return Answer.error(403047, "Login identifier does not exist", null);
                }
                JsonObject mail = new JsonObject();
                mail.addProperty("to", findByEmail(loginId.toString()).getAsJsonObject("profile").get("email").getAsString());
                mail.addProperty("subject", "passwordReset");
                mail.addProperty("passwordResetToken", UUID.randomUUID().toString());
                state.getAsJsonArray("outbox").add(mail);
                save();
                return Answer.ok(new JsonObject());
            }
            case "accounts.resendVerificationCode": {
                Object regToken = params.get("regToken");
                if (regToken == null || pendingAccount(regToken.toString()) == null) {
                    return Answer.error(403005, "Unauthorized user", null);
                }
                return Answer.ok(new JsonObject());
            }
            case "accounts.getJWT": {
                JsonObject account = sessionAccount();
                if (account == null) return Answer.error(403005, "Unauthorized user", null);
                JsonObject payload = new JsonObject();
                payload.addProperty("sub", uid(account));
                payload.addProperty("email", account.getAsJsonObject("profile").get("email").getAsString());
                payload.addProperty("iat", System.currentTimeMillis() / 1000);
                Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
                String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                        + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
                JsonObject r = new JsonObject();
                r.addProperty("id_token", token);
                return Answer.ok(r);
            }
            default:
                return Answer.error(400096, "Not supported: " + api, null);
        }
    }

    synchronized Answer setAccount(Map<String, ?> params) {
        Object regToken = params.get("regToken");
        JsonObject account = regToken != null ? pendingAccount(regToken.toString()) : sessionAccount();
        if (account == null) return Answer.error(403005, "Unauthorized user", null);
        Object newPassword = params.get("newPassword");
        if (newPassword != null) {
            String uid = uid(account);
            String stored = state.getAsJsonObject("passwords").get(uid).getAsString();
            Object current = params.get("password");
            if (current == null || !hash(uid, current.toString()).equals(stored)) {
                return Answer.error(403042, "Invalid LoginID", null);
            }
            if (!meetsPolicy(newPassword.toString())) {
                return Answer.error(400006, "Invalid parameter value", null);
            }
            if (hash(uid, newPassword.toString()).equals(stored)) {
                return Answer.error(401030, "Old Password Used", null);
            }
            state.getAsJsonObject("passwords").addProperty(uid, hash(uid, newPassword.toString()));
        }
        applyParams(account, params);
        save();
        return Answer.ok(response(account));
    }

    synchronized Answer logout() {
        state.remove("session");
        save();
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", 0);
        return Answer.ok(r);
    }

    synchronized JsonObject sessionAccount() {
        JsonElement s = state.get("session");
        return s == null || s.isJsonNull() ? null : state.getAsJsonObject("accounts").getAsJsonObject(s.getAsString());
    }

    // ---- helpers --------------------------------------------------------------------------------------------

    /** Logs the account in, or keeps it pending under a registration token while required consents are missing. */
    private Answer finish(JsonObject account) {
        List<String> missing = missingRequiredFields(account);
        Answer a;
        if (missing.isEmpty()) {
            account.addProperty("isRegistered", true);
            state.addProperty("session", uid(account));
            a = Answer.ok(response(account));
        } else {
            String regToken = UUID.randomUUID().toString();
            state.getAsJsonObject("pending").addProperty(regToken, uid(account));
            JsonObject r = new JsonObject();
            r.addProperty("errorCode", 206001);
            r.addProperty("statusCode", 206);
            r.addProperty("errorDetails", "Missing required fields for registration: " + String.join(", ", missing));
            r.addProperty("regToken", regToken);
            r.add("emails", account.get("emails").deepCopy());
            a = Answer.ok(r);
            a.pendingRegToken = regToken;
        }
        save();
        return a;
    }

    private List<String> missingRequiredFields(JsonObject account) {
        List<String> missing = new ArrayList<>();
        JsonObject prefs = account.getAsJsonObject("preferences");
        for (String[] c : CONSENTS) {
            if (!c[1].equals("true")) continue;
            JsonElement node = prefs;
            for (String part : c[0].split("\\.")) node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            JsonElement granted = node != null && node.isJsonObject() ? node.getAsJsonObject().get("isConsentGranted") : null;
            if (granted == null || !granted.getAsBoolean()) missing.add("preferences." + c[0] + ".isConsentGranted");
        }
        JsonObject profile = account.getAsJsonObject("profile");
        for (String f : REQUIRED_PROFILE_FIELDS) {
            JsonElement v = profile.get(f);
            if (v == null || v.isJsonNull() || v.getAsString().isBlank()) missing.add("profile." + f);
        }
        return missing;
    }

    /** Applies the profile, preferences and data parameters (JSON text or maps) to the account. */
    private static void applyParams(JsonObject account, Map<String, ?> params) {
        for (String key : new String[]{"profile", "preferences", "data"}) {
            Object v = params.get(key);
            if (v == null) continue;
            JsonElement e = v instanceof String ? new Gson().fromJson((String) v, JsonElement.class) : new Gson().toJsonTree(v);
            if (e == null || !e.isJsonObject()) continue;
            if (!account.has(key)) account.add(key, new JsonObject());
            merge(account.getAsJsonObject(key), e.getAsJsonObject());
        }
        if (params.get("lang") != null) account.addProperty("lang", params.get("lang").toString());
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    private JsonObject pendingAccount(String regToken) {
        JsonElement uid = state.getAsJsonObject("pending").get(regToken);
        return uid == null ? null : state.getAsJsonObject("accounts").getAsJsonObject(uid.getAsString());
    }

    private JsonObject findByEmail(String email) {
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("accounts").entrySet()) {
            JsonElement m = e.getValue().getAsJsonObject().getAsJsonObject("profile").get("email");
            if (m != null && m.getAsString().equalsIgnoreCase(email.trim())) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    private static Answer validationError(int code, String message, String field) {
        JsonObject d = new JsonObject();
        d.addProperty("errorDetails", message);
        JsonArray errors = new JsonArray();
        JsonObject v = new JsonObject();
        v.addProperty("errorCode", code);
        v.addProperty("message", message);
        v.addProperty("fieldName", field);
        errors.add(v);
        d.add("validationErrors", errors);
        return Answer.error(400009, "Validation error", d);
    }

    static boolean meetsPolicy(String password) {
        if (password == null || password.length() < MIN_LENGTH) return false;
        int groups = 0;
        if (password.chars().anyMatch(Character::isLowerCase)) groups++;
        if (password.chars().anyMatch(Character::isUpperCase)) groups++;
        if (password.chars().anyMatch(Character::isDigit)) groups++;
        if (password.chars().anyMatch(ch -> !Character.isLetterOrDigit(ch))) groups++;
        return groups >= MIN_CHAR_GROUPS;
    }

    private static JsonObject response(JsonObject account) {
        JsonObject r = account.deepCopy();
        r.addProperty("errorCode", 0);
        r.addProperty("statusCode", 200);
        return r;
    }

    private static JsonObject schema() {
        JsonObject fields = new JsonObject();
        for (String[] c : CONSENTS) {
            JsonObject f = new JsonObject();
            f.addProperty("type", "consent");
            f.addProperty("required", true);
            f.addProperty("format", c[1]);
            JsonObject statements = new JsonObject();
            JsonObject en = new JsonObject();
            en.addProperty("purpose", c[2]);
            statements.add("en", en);
            f.add("legalStatements", statements);
            fields.add(c[0], f);
        }
        JsonObject preferencesSchema = new JsonObject();
        preferencesSchema.add("fields", fields);
        JsonObject email = new JsonObject();
        email.addProperty("name", "email");
        email.addProperty("required", true);
        email.addProperty("type", "string");
        email.addProperty("format", "regex('" + EMAIL_REGEX + "')");
        JsonObject profileFields = new JsonObject();
        profileFields.add("email", email);
        JsonObject profileSchema = new JsonObject();
        profileSchema.add("fields", profileFields);
        JsonObject r = new JsonObject();
        r.add("preferencesSchema", preferencesSchema);
        r.add("profileSchema", profileSchema);
        return r;
    }

    private static String uid(JsonObject account) {
        return account.get("UID").getAsString();
    }

    private static String hash(String uid, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save() {
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.writeString(file.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(state));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}

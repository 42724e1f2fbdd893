/*
 * Decides, per base URL, whether a GET request can be resolved with a known server timestamp or
 * must first fetch the status resource. request is the entry point: file URLs go to the local
 * server, and other URLs get their base URL's BaseUrlStatus seeded from the cached status entry
 * and then refreshed over HTTP until its context is REMOTE. After that, requests resolve directly
 * with the stored timestamp. The status callback compares the remote timestamp with the stored
 * one, rewrites the status cache entry and purges the directory when they differ, and then
 * finishes the original request. All per-base-URL state lives in one Hashtable, which
 * clearFileCache replaces.
 */
package com.veldanix.mob.resolver;

import com.veldanix.mob.resolver.datamodel.Status;
import com.veldanix.mob.resolver.exceptions.CacheEntryNotFoundException;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.resolver.localresolver.LocalRequestServer;
import com.veldanix.mob.utils.MobsdkConfig;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Hashtable;

/**
 *
 *  - resolving get requests, first time or re-resolving after offline-period
 *  - manage all states per baseurl
 */
class RequestClient {

    /**
     * Relative path of the status resource; the cache lookup and the HTTP status request both
     * build their GetRequest from it, so they address the same URL.
     */
    private static final String STATUS_API = MobsdkConfig.get("mobsdk.StatusApi");
    private final OkHttpClient okHttpClient;
    private final LocalRequestServer localRequestServer;
    /**
     * Keyed by base URL; each value holds a context (UNKNOWN, LOCAL or REMOTE as used here) and
     * the last known Status. The field is not final because clearFileCache swaps in an empty
     * table.
     */
    private Hashtable<URL, BaseUrlStatus> allBaseUrlsStates;

    RequestClient() throws ResolverException {
        this.okHttpClient = new OkHttpClient();
        this.localRequestServer = new LocalRequestServer();
        this.allBaseUrlsStates = new Hashtable<>();
    }

    /**
     * resolve request
     * @param getRequest get request
     * @param resultApi api to return result to
     */
    public synchronized void request(GetRequest getRequest, ResultApi resultApi) {
        // File URLs bypass the status handling entirely, so no BaseUrlStatus is ever recorded for
        // them.
        if (getRequest.requestUrl().getProtocol().equals("file")) {
            localRequestServer.resolve(getRequest, resultApi);
            return;
        }

        URL requestBaseUrl = getRequest.baseUrl();

        // The first request to a base URL registers a fresh status, so the lookups below never hit
        // a missing key.
        if (! allBaseUrlsStates.containsKey(requestBaseUrl)) {
            Resolver.getInstance().log(getRequest.requestUrl().toString() + " first request to baseUrl " + requestBaseUrl);
            allBaseUrlsStates.put(requestBaseUrl, new BaseUrlStatus());
        }

        try {
            // While the context is UNKNOWN, the status cached on disk is tried first. On a cache
            // miss the entry is replaced by another fresh status, so the next request reads the
            // disk again.
            if (allBaseUrlsStates.get(requestBaseUrl).context().equals(BaseUrlStatus.Context.UNKNOWN)) {

                allBaseUrlsStates.put(requestBaseUrl, getBaseUrlStatusByFileCache(requestBaseUrl));

                if (allBaseUrlsStates.get(requestBaseUrl).context().equals(BaseUrlStatus.Context.LOCAL))
                    Resolver.getInstance().log(requestBaseUrl + " file cache timestamp " + allBaseUrlsStates.get(requestBaseUrl).status().timestamp);
            }

            // Anything short of REMOTE means the server timestamp is not yet confirmed in this
            // session. The status request is sent and the original request is answered from its
            // callback. Once the context is REMOTE, the request resolves with the stored timestamp
            // without asking the server again.
            if (! allBaseUrlsStates.get(requestBaseUrl).context().equals(BaseUrlStatus.Context.REMOTE))
                getBaseUrlStatusByHttpRequest(getRequest, resultApi);

            else
                getRequest.resolve(okHttpClient, allBaseUrlsStates.get(requestBaseUrl).status().timestamp, resultApi);
        }
        catch (ResolverException e) {
            // Synchronously thrown ResolverExceptions become onError calls, so the caller gets
            // them through resultApi rather than as an exception.
            resultApi.onError(e.getResolverError());
        }
    }

    /**
     * get the baseurls resolver state
     * @param baseUrl target baseurl
     */
    public synchronized BaseUrlStatus getBaseUrlStatus(URL baseUrl) {
        // Callers never get null here: an unseen base URL or one still UNKNOWN yields a new
        // BaseUrlStatus instead of the stored object, while known entries are returned as the live
        // object.
        return (allBaseUrlsStates.get(baseUrl) == null || allBaseUrlsStates.get(baseUrl).context().equals(BaseUrlStatus.Context.UNKNOWN))
                ? new BaseUrlStatus()
                : allBaseUrlsStates.get(baseUrl);
    }

    /**
     * get and return the baseurls resolver state from file cache entry
     * @param baseUrlOfInterest target baseurl
     */
    private BaseUrlStatus getBaseUrlStatusByFileCache(URL baseUrlOfInterest) throws ResolverException {
        // Returned unchanged when the status cache entry is missing, so a cache miss is not an
        // error here.
        BaseUrlStatus baseUrlStatus = new BaseUrlStatus();

        try {
            GetRequest fileCacheGetRequest = new GetRequest(baseUrlOfInterest, STATUS_API, new HashMap<>(), ContentType.APPLICATION_JSON);
            try {
                // Reads only the cache; no network call is made on this path.
                Result result = fileCacheGetRequest.resolveByFileCacheEntry();

                baseUrlStatus.setStatus(Resolver.getInstance().fromJson(new String(result.getContent(), StandardCharsets.UTF_8), Status.class));
                // LOCAL marks that a status, and so a timestamp, is known from disk but not yet
                // confirmed by the server.
                baseUrlStatus.setContext(BaseUrlStatus.Context.LOCAL);
            }
            catch (CacheEntryNotFoundException ignored) {}

            return baseUrlStatus;
        }
        catch (ResolverException e) {
            // Rewraps only the ResolverError in a new exception for the caller.
            throw new ResolverException(e.getResolverError());
        }
    }

    /**
     * get baseurls resolver state per http request to server
     * @param initialGetRequest initial get request
     * @param initialResultApi api to return result to
     */
    private void getBaseUrlStatusByHttpRequest(GetRequest initialGetRequest, ResultApi initialResultApi) {
        try {
            // Status request for the same base URL as the request that triggered it; its callbacks
            // below complete that original request.
            GetRequest statusGetRequest = new GetRequest(initialGetRequest.baseUrl(), STATUS_API, new HashMap<>(), ContentType.APPLICATION_JSON);
            statusGetRequest.resolveByHttpRequest(okHttpClient, new ResultApi() {

                @Override
                public void onError(ResolverError resolverError) {
                    // Only network failures can fall back to the disk; every other level goes
                    // straight to the caller.
                    if (resolverError.getLevel().equals(ResolverError.Level.NETWORK_ERROR)) {
                        if (allBaseUrlsStates.get(statusGetRequest.baseUrl()).context().equals(BaseUrlStatus.Context.UNKNOWN))  {

                            initialResultApi.onError(resolverError);     // no status known yet, so no file cache to fall back to
                        }
                        else {
                            // With a LOCAL status the original request is served from its own
                            // cache entry. The context stays LOCAL, so the next request tries the
                            // status call again.
                            Resolver.getInstance().log(statusGetRequest.requestUrl().toString() + " network error, try to resolve request by file cache entry. (" + resolverError + ")");

                            try {
                                initialResultApi.onResponse(initialGetRequest.resolveByFileCacheEntry());
                            }
                            catch (CacheEntryNotFoundException e) {
                                // A miss reports the original network error, not the cache miss.
                                initialResultApi.onError(resolverError);
                            }
                            catch (ResolverException e) {
                                initialResultApi.onError(e.getResolverError());
                            }
                        }
                    }
                    else
                        initialResultApi.onError(resolverError);
                }

                @Override
                public void onResponse(Result result) {
                    try {
                        // A parse failure throws a ResolverException that the catch below sends to
                        // the original caller, leaving the stored state untouched.
                        Status status = Resolver.getInstance().fromJson(new String(result.getContent(), StandardCharsets.UTF_8), Status.class);
                        long timestamp = status.timestamp;
                        // The status result carries its own timestamp before it is written to the
                        // cache or returned.
                        result.setTimestamp(timestamp);

                        Resolver.getInstance().log(statusGetRequest.baseUrl().toString() + " remote timestamp " + timestamp);

                        // UNKNOWN here means no status was found on disk for this base URL.
                        boolean isFirstResolvedRemoteStatusFollowingClearFileCache = allBaseUrlsStates.get(statusGetRequest.baseUrl()).context().equals(BaseUrlStatus.Context.UNKNOWN);
                        boolean isServerUpdateAvailable = false;
                        if (isFirstResolvedRemoteStatusFollowingClearFileCache) {     // status was not resolved before, create cache entry of resolved status
                            Resolver.getInstance().log(statusGetRequest.baseUrl().toString() + " status was not resolved before, create cache entry of remote status");
                            allBaseUrlsStates.get(statusGetRequest.baseUrl()).setStatus(status);
                            statusGetRequest.createFileCacheEntry(result);
                            isServerUpdateAvailable = true;
                        }
                        else if (timestamp != allBaseUrlsStates.get(statusGetRequest.baseUrl()).status().timestamp) {     // file cache timestamp not in sync with server BE timestamp
                            Resolver.getInstance().log(statusGetRequest.baseUrl().toString() + " remote timestamp has changed, purging file cache and create cache entry");
                            allBaseUrlsStates.get(statusGetRequest.baseUrl()).setStatus(status);
                            statusGetRequest.createFileCacheEntry(result);
                            // The purge is limited to this base URL's string and receives the new
                            // timestamp, after the new status entry has been written.
                            FileCacheHandler.purgeCacheDirectory(Resolver.getInstance().fileCacheDir(), statusGetRequest.baseUrl().toString(), timestamp);
                            isServerUpdateAvailable = true;
                        }
                        else
                            Resolver.getInstance().log(statusGetRequest.baseUrl().toString() + " file cache timestamp and backend timestamp in sync");


                        // Set only after a status response has parsed, so later requests to this
                        // base URL skip the status call until clearFileCache resets the table.
                        allBaseUrlsStates.get(statusGetRequest.baseUrl()).setContext(BaseUrlStatus.Context.REMOTE);

                        // If the original request was the status request itself, its result is
                        // already here. Otherwise a first or changed timestamp forces a fresh HTTP
                        // fetch, because older cache entries may not match. When the timestamps
                        // are in sync, resolve is used and may serve from the cache.
                        if (initialGetRequest.requestUrl().equals(statusGetRequest.requestUrl()))
                            initialResultApi.onResponse(result);
                        else if (isServerUpdateAvailable)
                            initialGetRequest.resolveByHttpRequest(okHttpClient, allBaseUrlsStates.get(initialGetRequest.baseUrl()).status().timestamp, initialResultApi);
                        else
                            initialGetRequest.resolve(okHttpClient, allBaseUrlsStates.get(initialGetRequest.baseUrl()).status().timestamp, initialResultApi);
                    } catch (ResolverException e) {
                        initialResultApi.onError(e.getResolverError());
                    }
                }
            });
        }
        catch (ResolverException e) {
            // Errors raised while building or starting the status request.
            initialResultApi.onError(e.getResolverError());
        }
    }

    /**
     * clear file cache directory and allBaseUrlsStates structure
     * @param fileCacheRootDir file cache root directory
     */
    public synchronized void clearFileCache(File fileCacheRootDir)  throws ResolverException {
        // The table is reset only after the files are deleted, so every base URL restarts on the
        // first-request path. If the deletion throws, the old states are kept.
        FileCacheHandler.clearFileCache(fileCacheRootDir);
        allBaseUrlsStates = new Hashtable<>();
    }

    /**
     * get Resolver State
     */
    public Hashtable<URL, BaseUrlStatus> getResolverState() {
        // Returns the live table, not a copy; after clearFileCache, a previously returned table is
        // no longer the one in use.
        return allBaseUrlsStates;
    }
}

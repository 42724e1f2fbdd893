/*
 * Public entry point of the resolver: a lazily created singleton that must be initialized once
 * with a storage root before most calls. Each create…Getter method captures the current base URL
 * in a GetRequest and wraps the caller's receiver in a ResultApi that decodes the result with
 * Gson. It returns a gettable whose runnable, when run, sets a new random delay and hands the
 * request to the shared RequestClient. The remaining methods handle cache maintenance, the
 * per-base-URL state table rendered as text, optional debug logging, and the JSON conversion that
 * RequestClient also uses.
 */
package com.veldanix.mob.resolver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.veldanix.mob.resolver.datamodel.BikeModel;
import com.veldanix.mob.resolver.datamodel.Status;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * create gettables by typical http get parameters: url, queryParameters and expected types
 *   - returned gettable used to trigger get requests, and abort get requests if necessary
 */
public class Resolver {
    /**
     * Parsed into a URL by initialize; an invalid value makes initialization fail with code 406.
     */
    private static final String DEFAULT_BASE_URL = MobsdkConfig.get("mobsdk.DefaultBaseUrl");
    public static final String STATUS_API = MobsdkConfig.get("mobsdk.StatusApi");
    public static final String BIKE_MODELS_API = MobsdkConfig.get("mobsdk.BikeModelsApi");
    public static final String BRAND_BIKE_MODELS_API = MobsdkConfig.get("mobsdk.BrandBikeModelsApi");
    /**
     * Name of the cache directory below the storage root; fileCacheDir joins the two.
     */
    private final static String CACHE_DIRECTORY = MobsdkConfig.get("mobsdk.FileCacheDir");

    private boolean isInitialized;
    private URL baseUrl;
    private ResolverDebugApi debugApi;
    private RequestClient requestClient;
    /**
     * Static even though the instance is a singleton; it is set by initialize and read by the
     * cache methods and by fileCacheDir.
     */
    private static File persistenceStorageRootDir;
    private final Gson gsonParser;

    private Resolver() {
        // Only fields marked with Gson's Expose annotation are read, for every model parsed
        // through this parser.
        this.gsonParser = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        isInitialized = false;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static class ResolverHelper {
        private static final Resolver INSTANCE = new Resolver();
    }

    public static Resolver getInstance() {
        return ResolverHelper.INSTANCE;
    }

    /**
     * initialize resolver
     * @param persistenceStorageRootDir the root directory for storing persistent app data like resolver cache files
     */
    public void initialize(File persistenceStorageRootDir) throws ResolverException {
        // A second call fails with code 406 instead of replacing the client and its per-base-URL
        // state.
        if (isInitialized)
            throw new ResolverException(new ResolverError(ResolverError.Level.RUNTIME, 406, "Not Acceptable", "resolver already initialized"));

        // Built before the URL and directory checks; if either check fails, isInitialized stays
        // false and initialize can be called again.
        this.requestClient = new RequestClient();
        try {
            baseUrl = new URL(DEFAULT_BASE_URL);
        } catch (MalformedURLException e) {
            throw new ResolverException(new ResolverError(ResolverError.Level.RUNTIME, 406, "Not Acceptable", "base URL " + DEFAULT_BASE_URL + "not valid URL"));
        }

        Resolver.persistenceStorageRootDir = persistenceStorageRootDir;

        try {
            // exists is tested first because mkdirs also returns false when the directory already
            // exists, which would otherwise be reported as a failure.
            if (!fileCacheDir().exists() && !fileCacheDir().mkdirs()) {
                throw new ResolverException(new ResolverError(ResolverError.Level.CACHE_ERROR, 500, "Filesystem", "could not create directory"));
            }
        } catch (SecurityException e) {
            throw new ResolverException(new ResolverError(ResolverError.Level.CACHE_ERROR, 500, "Security Violation", e.getMessage()));
        }

        // Set last, so no getter can be created against a partly built resolver.
        isInitialized = true;
    }

    /**
     * set baseUrl
     * @param baseUrl base URL
     */
    public void setBaseUrl(String baseUrl)  throws ResolverException {
        throwIfNotInitialized();

        try {
            // Only getters created after this call use the new URL; existing GetRequests keep the
            // URL they captured.
            this.baseUrl = new URL(baseUrl);
        } catch (MalformedURLException e) {
            throw new ResolverException(new ResolverError(ResolverError.Level.RUNTIME, 406, "Not Acceptable", "base URL " + baseUrl + " not a valid URL"));
        }
    }

    /**
     * get baseUrl
     */
    public URL getBaseUrl() {
        // Has no initialization check, so before initialize this returns null.
        return baseUrl;
    }

    /**
     * enable debug api
     * @param resolverDebugApi customized debug api
     */
    public void enableDebug(ResolverDebugApi resolverDebugApi) throws ResolverException {
        throwIfNotInitialized();

        // A null argument has the same effect as disableDebug, since log and isDebugEnabled only
        // test for null.
        this.debugApi = resolverDebugApi;
    }

    /**
     * disable debug api
     */
    public void disableDebug() throws ResolverException {
        throwIfNotInitialized();

        this.debugApi = null;
    }


    /**
     * check if debug api is enabled
     */
    public boolean isDebugEnabled() throws ResolverException {
        throwIfNotInitialized();
        return this.debugApi != null;
    }

    /**
     * create a gettable for requesting status
     * @param getStatusApi api to return result to
     */
    public Gettable createStatusGetter(StatusReceiver getStatusApi) throws ResolverException {
        throwIfNotInitialized();

        // As in the other getters, callbacks here are gated by runIfNotCanceled.
        final GettableImpl gettable = new GettableImpl();
        // Created once per gettable, so every run reuses this request object and only its delay
        // changes.
        final GetRequest getRequest = new GetRequest(baseUrl, STATUS_API, new HashMap<>(), ContentType.APPLICATION_JSON);
        ResultApi resultApi = new ResultApi() {
            @Override
            public void onError(ResolverError resolverError) {
                gettable.runIfNotCanceled( () ->
                        getStatusApi.onError(resolverError, gettable)
                );
            }
            @Override
            public void onResponse(Result result) {
                gettable.runIfNotCanceled( () -> {
                    try {
                        // The catch also covers exceptions thrown by the receiver's onGotStatus;
                        // those are reported back to the same receiver as a 960 protocol error.
                        getStatusApi.onGotStatus(gsonParser.fromJson(result.toJsonElement(), Status.class), gettable);
                    } catch (Exception e) {
                        getStatusApi.onError(ResolverError.protocol("can not parse json data " + e.getMessage()), gettable);
                    }
                });
            }
        };
        // Nothing is requested until the gettable runs this runnable, and a new random delay is
        // set before each run.
        return gettable.setRunnable(() -> {
            getRequest.setDelay(gettable.randomDelay());
            requestClient.request(getRequest, resultApi);
        });
    }

    /**
     * create a gettable for requesting all bike models
     * @param allBikeModelReceiver api to return result to
     */
    public Gettable createAllBikeModelsGetter(AllBikeModelReceiver allBikeModelReceiver) throws ResolverException {
        // A null brand selects the unfiltered bike model list in the private overload.
        return createAllBikeModelsGetter(null, allBikeModelReceiver);
    }

    /**
     * create a gettable for requesting bike models by brand
     * @param brand desired brand
     * @param allBikeModelReceiver api to return result to
     */
    public Gettable createAllBikeModelsByBrandGetter(String brand, AllBikeModelReceiver allBikeModelReceiver) throws ResolverException {
        return createAllBikeModelsGetter(brand, allBikeModelReceiver);
    }

    /**
     * create a gettable for requesting all bike models
     * @param brand desired brand
     * @param allBikeModelReceiver api to return result to
     */
    private Gettable createAllBikeModelsGetter(String brand, AllBikeModelReceiver allBikeModelReceiver) throws ResolverException {
        throwIfNotInitialized();

        final GettableImpl finalGettable = new GettableImpl();
        // A null brand selects the full list; otherwise the brand is appended as a path segment,
        // e.g. brand "x" gives BRAND_BIKE_MODELS_API + "/x". The delay passed here is overwritten
        // on every run.
        final GetRequest finalGetRequest = new GetRequest(baseUrl, (brand == null ? Resolver.BIKE_MODELS_API : Resolver.BRAND_BIKE_MODELS_API+"/"+brand), finalGettable.randomDelay());
        ResultApi finalResultApi = new ResultApi() {
            @Override
            public void onError(ResolverError resolverError) {
                finalGettable.runIfNotCanceled( () ->
                        allBikeModelReceiver.onError(resolverError, finalGettable)
                );
            }
            @Override
            public void onResponse(Result result) {
                finalGettable.runIfNotCanceled( () -> {
                    try {
                        BikeModel[] bikeModels = gsonParser.fromJson(result.toJsonElement(), BikeModel[].class);
                        // Sorting uses BikeModel's natural order, so receivers get the same order
                        // whatever the server sends. A null array, or any parse or sort exception,
                        // ends in the catch below.
                        Arrays.sort(bikeModels);
                        allBikeModelReceiver.onGotAllBikeModels(bikeModels, finalGettable);
                    } catch (Exception e) {
                        allBikeModelReceiver.onError(ResolverError.protocol("can not parse json data " + e.getMessage()), finalGettable);
                    }
                });
            }
        };
        return finalGettable.setRunnable(() -> {
            finalGetRequest.setDelay(finalGettable.randomDelay());
            requestClient.request(finalGetRequest, finalResultApi);
        });
    }

    /**
     * create a gettable for requesting a bike model by article.id
     * @param articleId article id of bike model
     * @param bikeModelReceiver api to return result to
     */
    public Gettable createBikeModelByArticleIdGetter(String articleId, BikeModelReceiver bikeModelReceiver) throws ResolverException {
        throwIfNotInitialized();

        final GettableImpl finalGettable = new GettableImpl();
        // The article id forms the last path segment, e.g. id "42" requests BIKE_MODELS_API +
        // "/42".
        final GetRequest finalGetRequest = new GetRequest(baseUrl, Resolver.BIKE_MODELS_API + "/" + articleId, finalGettable.randomDelay());
        ResultApi finalResultApi = new ResultApi() {
            @Override
            public void onError(ResolverError resolverError) {
                finalGettable.runIfNotCanceled( () ->
                        bikeModelReceiver.onError(resolverError, finalGettable)
                );
            }
            @Override
            public void onResponse(Result result) {
                finalGettable.runIfNotCanceled( () -> {
                    try {
                        bikeModelReceiver.onGotBikeModel(gsonParser.fromJson(result.toJsonElement(), BikeModel.class), finalGettable);
                    } catch (Exception e) {
                        bikeModelReceiver.onError(ResolverError.protocol("can not parse json data " + e.getMessage()), finalGettable);
                    }
                });
            }
        };
        return finalGettable.setRunnable(() -> {
            finalGetRequest.setDelay(finalGettable.randomDelay());
            requestClient.request(finalGetRequest, finalResultApi);
        });
    }

    /**
     * create a gettable for requesting an image
     * @param href absolute image path
     * @param imageReceiver api to return result to
     */
    public Gettable createImageGetter(final String href, ImageReceiver imageReceiver) throws ResolverException {
        throwIfNotInitialized();

        final GettableImpl finalGettable = new GettableImpl();
        // Requests PNG content; the raw bytes are handed to the receiver together with href.
        final GetRequest finalGetRequest = new GetRequest(baseUrl, href, ContentType.IMAGE_PNG, finalGettable.randomDelay());
        ResultApi finalResolverCallback = new ResultApi() {
            @Override
            public void onError(ResolverError resolverError) {
                finalGettable.runIfNotCanceled( () ->
                        imageReceiver.onError(resolverError, finalGettable)
                );
            }
            @Override
            public void onResponse(Result result) {
                finalGettable.runIfNotCanceled( () -> {
                    // The bytes are not decoded, so images have no protocol-error path.
                    imageReceiver.onGotImage(href, result.getContent(), finalGettable);
                });
            }
        };
        return finalGettable.setRunnable(() -> {
            finalGetRequest.setDelay(finalGettable.randomDelay());
            requestClient.request(finalGetRequest, finalResolverCallback);
        });
    }

    /**
     * Generic getter that delivers the result's toString form instead of a typed model; the path
     * is resolved against the current base URL like the other getters.
     */
    public Gettable createJsonGetter(String absoluteRequestPath, JsonReceiver jsonReceiver) throws ResolverException {
        throwIfNotInitialized();

        final GettableImpl finalGettable = new GettableImpl();
        final  GetRequest finalGetRequest = new GetRequest(baseUrl, absoluteRequestPath, finalGettable.randomDelay());
        ResultApi finalResolverCallback = new ResultApi()
        {
            @Override
            public void onError(ResolverError OZResolverError)
            {
                finalGettable.runIfNotCanceled(() ->
                        jsonReceiver.onError(OZResolverError, finalGettable));
            }
            @Override
            public void onResponse(Result OZResolverResult)
            {
                finalGettable.runIfNotCanceled(() ->
                        jsonReceiver.onGotResponse(OZResolverResult.toString(), finalGettable));
            }
        };

        return finalGettable.setRunnable(() -> {
            finalGetRequest.setDelay(finalGettable.randomDelay());
            requestClient.request(finalGetRequest, finalResolverCallback);
        });
    }

    /**
     * clear file cache
     */
    public void clearFileCache() throws ResolverException {
        throwIfNotInitialized();

        // Delegates to RequestClient so the in-memory states are reset together with the files; it
        // passes the storage root, not fileCacheDir.
        requestClient.clearFileCache(persistenceStorageRootDir);
    }

    /**
     * list file cache entry paths
     */
    public String listCacheEntries() throws ResolverException {
        throwIfNotInitialized();

        // Listing and cat both take the storage root, not fileCacheDir.
        return FileCacheHandler.listCacheEntries(persistenceStorageRootDir);
    }

    /**
     * cat a file cache entries file content
     */
    public String catFileCacheEntry(String entryFilePath) throws ResolverException {
        throwIfNotInitialized();

        return FileCacheHandler.catFileCacheEntry(entryFilePath, persistenceStorageRootDir);
    }

    /**
     * get Resolver State
     */
    public String getResolverState() throws ResolverException {
        throwIfNotInitialized();

        Hashtable<URL, BaseUrlStatus> allBaseUrlsStates = requestClient.getResolverState();

        // An empty table yields a fixed message instead of an empty string.
        if (allBaseUrlsStates.size() == 0)
            return "no internal states available";

        StringBuilder sb = new StringBuilder();

        Enumeration<URL> urlEnumOuter = allBaseUrlsStates.keys();
        int maxUrlLength = 1;
        while(urlEnumOuter.hasMoreElements()) {
            String theUrl =  urlEnumOuter.nextElement().toString();
            if (theUrl.length() > maxUrlLength)
                maxUrlLength = theUrl.length();
        }
        // The first pass finds the longest URL so the second pass can left-justify each URL to
        // that width. With URLs of 22 and 30 characters the format is "%-30s", and the shorter URL
        // gets 8 trailing spaces.
        String formatString = "%-" + maxUrlLength + "s";

        Enumeration<URL> urlEnum = allBaseUrlsStates.keys();
        // Hashtable enumeration order is unspecified, so the lines come out unsorted.
        while(urlEnum.hasMoreElements()){
            URL baseUrl = urlEnum.nextElement();
            BaseUrlStatus baseUrlStatus = allBaseUrlsStates.get(baseUrl);

            sb.append(String.format(formatString, baseUrl.toString())).append("\t")
                    .append(baseUrlStatus.context());
            // The status column is left out when no Status has been set.
            if (baseUrlStatus.status() != null)
                sb.append("\t").append(baseUrlStatus.status());
            sb.append("\n");
        }

        return sb.toString();
    }

    public void log(String message) {
        // The field is read once into a local, so a disableDebug between the check and the call
        // cannot lead to a null dereference.
        ResolverDebugApi debugApi = this.debugApi;
        if (debugApi != null) {
            debugApi.log(message);
        }
    }

    /**
     * Joins the static root with the configured directory name, so it relies on initialize having
     * set the root.
     */
    File fileCacheDir() {
        return new File(persistenceStorageRootDir, CACHE_DIRECTORY);
    }

    private void throwIfNotInitialized() throws ResolverException {
        // Code 425 Too Early; every public instance method calls this guard except initialize,
        // getBaseUrl, log and the fromJson overloads.
        if (!this.isInitialized)
            throw new ResolverException(new ResolverError(ResolverError.Level.RUNTIME, 425, "Too Early", "resolver not yet initialized"));
    }

    public <T> T fromJson(Result result, Class<T> classOfT) throws ResolverException {
        // Decodes the content bytes as UTF-8 before parsing.
        return fromJson(new String(result.getContent(), StandardCharsets.UTF_8), classOfT);
    }

    public <T> T fromJson(String jsonString, Class<T> classOfT) throws ResolverException {
        try {
            return gsonParser.fromJson(jsonString, classOfT);
        }
        catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
           throw new ResolverException(ResolverError.protocol("can not parse json data " + e.getMessage()));
        }
    }

    /**
     * Every receiver type below extends this, so each callback also gets the gettable that
     * produced it.
     */
    public interface ErrorReceiver
    {
        void onError(ResolverError resolverError, Gettable gettable);
    }

    public interface StatusReceiver extends ErrorReceiver
    {
        void onGotStatus(Status status, Gettable gettable);
    }

    public interface AllBikeModelReceiver extends ErrorReceiver
    {
        void onGotAllBikeModels(BikeModel[] bikeModels, Gettable gettable);
    }

    public interface BikeModelReceiver extends ErrorReceiver
    {
        void onGotBikeModel(BikeModel bikeModels, Gettable gettable);
    }

    public interface ImageReceiver extends ErrorReceiver
    {
        void onGotImage(String relativePath, byte[] image, Gettable gettable);
    }

    public interface JsonReceiver extends ErrorReceiver
    {
        void onGotResponse(String jsonResult, Gettable gettable);
    }

    /**
     * Optional sink for log; nothing is logged while none is set.
     */
    public interface ResolverDebugApi
    {
        void log(String message);
    }
}

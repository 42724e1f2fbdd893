/*
 * Builds one GET request URL from a base URL, a relative path and query parameters, adding the API
 * token parameter for every protocol except file. resolve first looks for a cache file whose name
 * is the uppercase hex MD5 of the request URL, placed in Resolver's fileCacheDir. If no such file
 * exists, it falls back to an asynchronous OkHttp call whose successful response is stamped,
 * written to that same cache file and passed on. Successes and failures reach the caller only
 * through ResultApi: synchronously on a cache hit, and from OkHttp's callback for network
 * requests.
 */
package com.veldanix.mob.resolver;

import com.veldanix.mob.resolver.exceptions.CacheEntryNotFoundException;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.utils.MobsdkConfig;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

/*
    manages the request to resolve an url
 */
public class GetRequest {

    /**
     * Hashes the request URL into the cache file name.
     */
    private static final String DIGEST_ALGORITHM = "MD5";
    /**
     * The token parameter name and value are read from configuration once, when the class loads.
     */
    private static final String APITOKEN_QUERY_PARAMETER = MobsdkConfig.get("mobsdk.ApiTokenQueryParam");
    private static final String APITOKEN = MobsdkConfig.get("mobsdk.ApiToken");

    private final URL baseUrl;
    protected URL requestUrl;
    /**
     * Stored for callers through getDelay; nothing in this class waits on it.
     */
    private int delay = 0;
    private ContentType desiredContentType;
    private final MessageDigest messageDigest;


    // Constructors
    GetRequest(URL baseUrl, String uri,int delay) throws ResolverException {
        // Shorter constructors default to JSON content and no extra queries.
        this(baseUrl,uri,ContentType.APPLICATION_JSON,delay);
    }
    GetRequest(URL baseUrl, String uri,ContentType desiredContentType,int delay) throws ResolverException {
        this(baseUrl,uri,desiredContentType);
        this.delay = delay;
	}

    GetRequest(URL baseUrl, String uri) throws ResolverException {
        this(baseUrl,uri,new HashMap<String,String>(),ContentType.APPLICATION_JSON);
    }
    GetRequest(URL baseUrl, String uri,ContentType desiredContentType) throws ResolverException {
        this(baseUrl,uri,new HashMap<String,String>(),desiredContentType);
    }

    /**
     * The delay stays 0 here; the delay-taking constructors set it afterwards.
     */
    public GetRequest(URL baseUrl, String uri, HashMap<String,String> queries,ContentType desiredContentType) throws ResolverException {
        this.baseUrl = baseUrl;
		this.desiredContentType = desiredContentType;
		
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(baseUrl.toString());
        if (!uri.isEmpty()) {
            if (!stringBuilder.toString().endsWith("/") && !uri.startsWith("/")) {
                stringBuilder.append("/");
            }
            stringBuilder.append(uri.replaceAll("/+$", "/"));
        }
		
		Map<String,String> combinedQueries = new HashMap<String,String>(queries); // copy so the caller's map is not modified

		// Because the token is put into the URL, it also becomes part of the MD5 input and so of
		// the cache file name.
		if (!baseUrl.getProtocol().equals("file")) {
            combinedQueries.put(APITOKEN_QUERY_PARAMETER,APITOKEN);
        }

        // Pairs are joined without URL encoding, in the map's iteration order.
        if (combinedQueries.size() > 0) {
            stringBuilder.append("?");
            StringJoiner joiner = new StringJoiner("&");
            for (Map.Entry<String, String> entry : combinedQueries.entrySet()) {
                joiner.add(entry.getKey()+ "=" + entry.getValue());
            }
            stringBuilder.append(joiner.toString());
        }
		
        // MalformedURLException is an IOException, so a bad URL is reported here as RUNTIME 404.
        try {
            this.requestUrl = new URL(stringBuilder.toString());
        } catch (IOException ioe) {
            throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,404,"Bad Argument",baseUrl+" is not a valid url"));
        }
        try {
    	    // Created once per request; cacheFile resets it before each use.
    	    messageDigest = MessageDigest.getInstance(DIGEST_ALGORITHM);
		} catch (NoSuchAlgorithmException nsae){
            throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,500,DIGEST_ALGORITHM,nsae.getMessage()));
		}
    }
    // Accessors 
    public URL baseUrl() {
        return baseUrl;
    }
    public URL requestUrl() {
        return requestUrl;
    }
	public void setDelay(int delay) { 
	    this.delay = delay;
	}
	public int getDelay() {
	    return this.delay;
	}
	public ContentType getDesiredContentType() {
		return desiredContentType;
	}
	void setDesiredContentType(ContentType desiredContentType) {
		this.desiredContentType = desiredContentType;
	}

	// interface
    void resolve(OkHttpClient okHttpClient, long timestamp,ResultApi resultApi) {
        try {
            resultApi.onResponse(resolveByFileCacheEntry());
		} catch (CacheEntryNotFoundException cacheEntryNotFoundException) {
			// no cache entry, fall back to an http request
            resolveByHttpRequest(okHttpClient,timestamp,resultApi) ;
        } catch (ResolverException resolverException) {
            // all other ResolverErrors are not recoverable
            resultApi.onError(resolverException.getResolverError());
        }
    }
    Result resolveByFileCacheEntry() throws ResolverException {
        // - check if a cache file exists
        // - if yes read it , and return the result
        // - if a cache file does not exist throw CacheEntryNotFoundException

        Result result;
        try {
            // The lookup key is the full request URL, token included, so a different token or
            // parameter order finds a different file.
            try (FileInputStream fis = new FileInputStream(cacheFile());
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                result = (Result) ois.readObject();
            }
            result.checkContentType(desiredContentType);
            Resolver.getInstance().log(loggableRequestUrl() + " resolved by file cache entry");
            return result;
        } catch (FileNotFoundException fnfe) {
            Resolver.getInstance().log(loggableRequestUrl() + " file cache entry does not exist");
            throw new CacheEntryNotFoundException(new ResolverError(ResolverError.Level.CACHE_ERROR,404,"not found",fnfe.getMessage()));
        } catch (java.lang.ClassNotFoundException cnfe) {
            throw new ResolverException( new ResolverError(ResolverError.Level.CACHE_ERROR,500,"class not found",cnfe.getMessage()));
        } catch (IOException ioe){
            throw new ResolverException( new ResolverError(ResolverError.Level.CACHE_ERROR,500,"IO Error",ioe.getMessage()));
        }
    }

    /**
     * shallCreateFileCacheEntry decides whether a successful response is written to the cache; the
     * call is enqueued, so this method returns before any callback fires.
     */
    private void resolveByHttpRequest(OkHttpClient okHttpClient, long timestamp, boolean shallCreateFileCacheEntry, ResultApi resultApi) {
        // Inside the anonymous Callback, this refers to the callback, so the request is captured
        // under another name.
        final GetRequest thisGetRequest = this;
        okHttpClient.newCall(new Request.Builder().url(requestUrl)
                .build())
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Resolver.getInstance().log(loggableRequestUrl() + " http error: " + e.getMessage());
                        resultApi.onError(ResolverError.network(e.getMessage()));
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
						// A missing Content-Type header becomes UNDEFINED.
						ContentType contentType = ContentType.fromString(response.header("Content-Type"));


                        // Only 2xx codes count as success; any other code becomes HTTP_ERROR with
                        // the code, the message and the body text.
                        if (response.code() >= 200 && response.code() <= 299) {
                            // we got a successfull response
                            Result result = new Result(thisGetRequest.baseUrl, thisGetRequest.requestUrl, contentType, 0L,response.body().bytes());
                            try {
                                // A content type mismatch is reported as a network error, and
                                // nothing is cached.
                                result.checkContentType(desiredContentType);
                            } catch (ResolverException re) {
                                Resolver.getInstance().log(loggableRequestUrl() + " http error: " + re.getMessage());
                                resultApi.onError(ResolverError.network(re.getMessage()));
                                return;
                            }
                            try {
                                result.setTimestamp(timestamp);
                                // If the cache write fails, onError is called instead of
                                // onResponse, even though the body was fetched.
                                if (shallCreateFileCacheEntry) {
                                    createFileCacheEntry(result);
                                }
                                Resolver.getInstance().log(loggableRequestUrl() + " resolved by http request");
                                resultApi.onResponse(result);
                            } catch (ResolverException re) {
                                Resolver.getInstance().log(loggableRequestUrl() + " http error: " + re.getMessage());
                                resultApi.onError(re.getResolverError());
                            }
                        } else {
                            Resolver.getInstance().log(loggableRequestUrl() + " http error: " + response.code() + " " + response.message());
                            resultApi.onError(new ResolverError(ResolverError.Level.HTTP_ERROR, response.code(),response.message(),response.body().string()));
                        }
                    }
                });
    }
    void resolveByHttpRequest(OkHttpClient okHttpClient, long timestamp, ResultApi resultApi) {
        // Network request that stamps the result with timestamp and writes it to the cache.
        resolveByHttpRequest(okHttpClient,timestamp,true,resultApi);
    }
    void resolveByHttpRequest(OkHttpClient okHttpClient, ResultApi resultApi) {
        // Network request that leaves the timestamp at 0 and writes nothing to the cache.
        resolveByHttpRequest(okHttpClient,0,false,resultApi);
    }

    /**
     * Overwrites any existing entry; on a write failure the partial file is deleted so a later
     * read does not see truncated data.
     */
    void createFileCacheEntry(Result result) throws ResolverException {
        File file = cacheFile();
        try (FileOutputStream fos = new FileOutputStream(file);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(result);
        } catch (IOException ioe){
            file.delete();
            throw new ResolverException( new ResolverError(ResolverError.Level.CACHE_ERROR,500,"IO Error",ioe.getMessage()));
        }
    }

    private File cacheFile() {
        // The digest instance is shared by every cacheFile call on this request, so leftover state
        // is cleared first.
        messageDigest.reset();
        // getBytes uses the platform default charset; the 16 MD5 bytes become a 32-character file
        // name.
        byte[] digest = messageDigest.digest(requestUrl().toString().getBytes());
        return new File(Resolver.getInstance().fileCacheDir(),bytesToHex(digest));
    }
    private String origin() {
        return requestUrl.getProtocol() +
                        "://" +
                        requestUrl.getHost() +
                        (requestUrl.getPort() != -1 ? ":"+requestUrl.getPort() : "");
    }

    // request url with the api token masked, for log output
    private String loggableRequestUrl() {
        // Masks only the exact text name=token; a null or empty token returns the URL unchanged.
        String url = requestUrl().toString();
        if (APITOKEN == null || APITOKEN.isEmpty()) {
            return url;
        }
        return url.replace(APITOKEN_QUERY_PARAMETER + "=" + APITOKEN, APITOKEN_QUERY_PARAMETER + "=***");
    }

    // Auxiliary
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two uppercase hex digits, high nibble first: 0x0A gives "0A" and -1 (0xFF)
     * gives "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}

/*
 * Answers GET requests from JSON and PNG resources bundled on the classpath instead of a network
 * backend. At construction, the brand, bike model and plugin files are read once into an in-memory
 * map keyed by full request URL. Derived list entries and embedded plugin data are added to that
 * map along the way. resolve() puts each request on a queue, and a dispatcher task moves it onto a
 * cached thread pool, where it is checked and answered through the ResultApi callback. The map is
 * built before the pool starts, and after that only resolve's tasks touch it, with containsKey and
 * get.
 */
package com.veldanix.mob.resolver.localresolver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.veldanix.mob.resolver.ContentType;
import com.veldanix.mob.resolver.GetRequest;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.ResolverError;
import com.veldanix.mob.resolver.ResolverError.Level;
import com.veldanix.mob.resolver.Result;
import com.veldanix.mob.resolver.ResultApi;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * simulates completely some possible REST-API by local files.
 *
 */
public class LocalRequestServer {

  /**
   * These values are read from MobsdkConfig once, at class load. Every key URL is built as BASEURL
   * + "/" + a relative path, so a request URL must match that form exactly to be found.
   */
  private static final String MOBSDKVERSION = MobsdkConfig.get("mobsdk.version");
  private static final String BASEURL       = MobsdkConfig.get("mobsdk.DefaultBaseUrl");
  private static final String BRANDS_API    = MobsdkConfig.get("mobsdk.BrandsApi");

  /**
   * Maps each simulated endpoint URL to its JSON body. Several keys can share one JsonElement
   * instance: a bike model sits under both its href and its article id, so changing one entry
   * changes the others.
   */
  private Hashtable<URL, JsonElement> database;

  private ExecutorService executor;

  /**
   * Unbounded hand-off from resolve() to the dispatcher task, so resolve() can return without
   * waiting for a worker.
   */
  private final BlockingQueue<Runnable> queue;


  /**
   * constructor
   */
  public LocalRequestServer() throws ResolverException {
    // The map must be complete before any request can run, so it is built first. A missing or
    // malformed resource aborts construction with ResolverException.
    buildLocalDatabase();
    
    executor = Executors.newCachedThreadPool();
    queue = new LinkedBlockingQueue<>();
    
    // Dispatcher: one pool thread blocks on take() in a loop and resubmits each request to the
    // same pool. Requests therefore run concurrently, and they may finish in a different order
    // than resolve() was called. queue is assigned above, before this task can read it.
    executor.submit(new Runnable() {

      public void run() {
        try {
          while (true) executor.submit(queue.take());
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    });
    
  }


   /**
   * parses ressource files and simulate server database
   * 
   * @throws ResolverException
   */
  private void buildLocalDatabase() throws ResolverException {
    // A fresh map is filled in dependency order: status, the global bike model list, brands, then
    // each brand's models and their plugin files.
    database = new Hashtable<URL, JsonElement>();

    try {

      JsonArray allBikeModels;

      {
        JsonObject statusObject;

        // The status entry is built in code, not read from a resource, and reports the configured
        // SDK version.
        statusObject = new JsonObject();
        statusObject.addProperty("version", LocalRequestServer.MOBSDKVERSION);
        statusObject.addProperty("timestamp", 0);

        database.put(new URL(LocalRequestServer.BASEURL + "/" + Resolver.STATUS_API), statusObject);
      }

      {
        // Stored while still empty. Models are appended at the end of the inner loop, and because
        // the map holds this same instance, the bike models endpoint lists every model once
        // loading finishes.
        allBikeModels = new JsonArray();

        database.put(new URL(LocalRequestServer.BASEURL + "/" + Resolver.BIKE_MODELS_API), allBikeModels);
      }
      
      {
        URL brandsUrl      = new URL(LocalRequestServer.BASEURL + "/" + LocalRequestServer.BRANDS_API);
        // The brands resource must be a JSON array. Anything else throws ClassCastException, which
        // the catch below turns into a protocol error.
        JsonArray allBrands = (JsonArray)readJsonFile(brandsUrl);

        database.put(brandsUrl, allBrands);

        for ( JsonElement brandElement : allBrands ) {
          
          JsonObject brandObject = brandElement.getAsJsonObject();
          
          if (!brandObject.has("href")) {
            
            throw new ResolverException(ResolverError.protocol("member href of brand does not exist"));
          }
          
          if (!brandObject.has("brandId")) {
            
            throw new ResolverException(ResolverError.protocol("brandId href of brand does not exist"));
          }
          
          // A per-brand list is keyed by brandId; for example, brandId "x" gives
          // BASEURL/<BRAND_BIKE_MODELS_API>/x. It is filled in the same loop as allBikeModels.
          URL brandBikeModelsUrl = new URL(LocalRequestServer.BASEURL + "/" + Resolver.BRAND_BIKE_MODELS_API + "/"
              + brandObject.get("brandId").getAsString());

          JsonArray brandBikeModels = new JsonArray();
          
          database.put(brandBikeModelsUrl, brandBikeModels);
          
          // The brand's own file is found through its href and must contain a bikeModels array.
          URL brandUrl      = new URL(LocalRequestServer.BASEURL + "/" + brandObject.get("href").getAsString());
          JsonObject brand  = (JsonObject)readJsonFile(brandUrl);
          
          database.put(brandUrl, brand);
          
          if (!brand.has("bikeModels")) {
            
            throw new ResolverException(ResolverError.protocol("member bieModel of brand does not exist"));
          }
          
          for ( JsonElement bikeModelElement : brand.get("bikeModels").getAsJsonArray() ) {
            
            JsonObject bikeModel_ = bikeModelElement.getAsJsonObject();
            
            if (!bikeModel_.has("href")) {
              
              throw new ResolverException(ResolverError.protocol("member href of bikemodel does not exist"));
            }
            
            // Each model is read from its href and then stored a second time under
            // BIKE_MODELS_API/articleId; both keys point to the same object.
            URL bikeModelUrl      = new URL(LocalRequestServer.BASEURL + "/" + bikeModel_.get("href").getAsString());
            JsonObject bikeModel  = (JsonObject)readJsonFile(bikeModelUrl);
            
            database.put(bikeModelUrl, bikeModel);
            
            if (!bikeModel.has("articleId")) {
              
              throw new ResolverException(ResolverError.protocol("member articleId of bikemodel does not exist"));
              
            } else {
              
              database.put(
                  new URL(
                      LocalRequestServer.BASEURL + "/" + Resolver.BIKE_MODELS_API + "/" + bikeModel.get("articleId").getAsString()),
                  bikeModel);
            }
            
            // A plugin file is looked up by URL before reading, so a file shared by several models
            // is parsed once, and the same element is embedded into each model. Embedding happens
            // after the model is already in the map, and because the map holds the same object,
            // the served JSON includes the embedded data.
            if (bikeModel.has("plugins")) {
              
              JsonObject plugins = bikeModel.get("plugins").getAsJsonObject();
              
              {
                if (plugins.has("suspensionRecommendation")) {
                  
                  JsonObject jPlugin = plugins.get("suspensionRecommendation").getAsJsonObject();
    
                  // Referenced content is added to the plugin object under a new member name next
                  // to its href. Missing href members are skipped, unlike the required members
                  // checked above.
                  if (jPlugin.has("sagHref")) {
                    URL sagUrl = new URL(LocalRequestServer.BASEURL + "/" + jPlugin.get("sagHref").getAsString());
                    
                    if (!database.containsKey(sagUrl)) {
                      
                      database.put(sagUrl, readJsonFile(sagUrl));
                    }
                    
                    jPlugin.add("sag", database.get(sagUrl));
                  }
                  
                  if (jPlugin.has("suspensionHref")) {
                    URL suspensionUrl = new URL(LocalRequestServer.BASEURL + "/" + jPlugin.get("suspensionHref").getAsString());
                    
                    if (!database.containsKey(suspensionUrl)) {
                      
                      database.put(suspensionUrl, readJsonFile(suspensionUrl));
                    }
                    
                    jPlugin.add("suspension", database.get(suspensionUrl));
                  }
                }
              }

              {
                if (plugins.has("userSettings")) {
    
                  JsonObject jPlugin = plugins.get("userSettings").getAsJsonObject();
                  
                  if (jPlugin.has("href")) {
                    
                    URL usUrl = new URL(LocalRequestServer.BASEURL + "/" + jPlugin.get("href").getAsString());
                    
                    if (!database.containsKey(usUrl)) {
                      database.put(usUrl, readJsonFile(usUrl));
                    }
                    
                    jPlugin.add("ustprofiles", database.get(usUrl));
                  }
                }
              }
              
              {
                if (plugins.has("trackLogging")) {
                  
                  JsonObject jPlugin = plugins.get("trackLogging").getAsJsonObject();
    
                  if (jPlugin.has("href")) {
                    URL tlUrl = new URL(LocalRequestServer.BASEURL + "/" + jPlugin.get("href").getAsString());
                    
                    if (!database.containsKey(tlUrl)) {
                      
                      database.put(tlUrl, readJsonFile(tlUrl));
                    }
                    
                    jPlugin.add("trackLoggingRanges", database.get(tlUrl));
                  }
                }
              }
            }
            
            // The arrays hold references, so the embedded plugin data also shows up in both list
            // endpoints.
            allBikeModels.add(bikeModel);
            brandBikeModels.add(bikeModel);
          }
        }

      }
    } catch (IllegalStateException|ClassCastException | MalformedURLException e) {
      // Covers mismatched JSON types (getAs... calls and casts) and malformed URLs. A
      // ResolverException from readJsonFile, such as for a missing file, passes through unchanged.
      throw new ResolverException(ResolverError.protocol("can not parse json data " + e.getMessage()));
    }
  }


  /**
   * reads the resource file named by 'requestUrl' and parses it
   * 
   * @param requestUrl
   * @return parsed JsonElement
   * @throws ResolverException
   */
  private JsonElement readJsonFile(URL requestUrl) throws ResolverException {

    // The URL path becomes a classpath resource name by appending .json and collapsing leading
    // slashes to one; for example, path "//brands" becomes "/brands.json". The leading slash makes
    // the lookup absolute.
    InputStream inputStream = LocalRequestServer.class.getResourceAsStream(((requestUrl.getPath() + ".json")).replaceAll("^/+", "/"));

    if (inputStream == null) {

      // A missing resource is reported as 404; parse failures below become 400.
      throw new ResolverException(new ResolverError(Level.RUNTIME, 404,
          "Not Found", requestUrl.toString() + " not found"));
    }

    try {

      JsonParser jParser = new JsonParser();

      return jParser.parse(new JsonReader(new InputStreamReader(inputStream)));

    } catch (Exception e) {

      throw new ResolverException(new ResolverError(Level.RUNTIME, 400, "Read Error", requestUrl.toString() + " could not read: " + e.getMessage()));
    } 
    finally {

      // Close failures are ignored so they cannot replace the parse result or the error already
      // thrown.
      try { inputStream.close(); } catch (IOException e) {}
    }
  }


  /**
   * response to a GET request asynchronously
   * 
   * @param request
   * @param api
   */
  public void resolve(final GetRequest request, final ResultApi api) {

    // resolve() itself only logs and enqueues. For JSON and PNG requests, the ResultApi later
    // receives one onResponse or onError call on a pool thread.
    try {

      Resolver.getInstance().log("PUT : " + request.requestUrl().getPath() + " " + Thread.currentThread());

      queue.put(new Runnable() {

        public void run() {

          Resolver.getInstance().log("RUN : " + request.requestUrl().getPath() + " " + Thread.currentThread());

          // A positive delay simulates latency. An interrupt only cuts the sleep short, and
          // processing continues.
          if (request.getDelay() > 0)
            try { Thread.sleep(request.getDelay()); } catch (InterruptedException e) { }

          // Only file: URLs are served. These checks run on the worker thread, so even rejected
          // requests are answered asynchronously.
          if (request.requestUrl().getProtocol().equals("file") == false) {

            api.onError(new ResolverError(Level.RUNTIME, 406, "Not Acceptable", "Request URL not of scheme 'file'"));
            return;
          }

          if (request.requestUrl().getPath().isEmpty()) {

            api.onError(new ResolverError(Level.RUNTIME, 406, "Not Acceptable", "Path element in Request URL is empty"));
            return;
          }

          if (request.getDesiredContentType() == ContentType.APPLICATION_JSON) {

            // The request URL must equal a key created in buildLocalDatabase.
            if (database.containsKey(request.requestUrl())) {

              Gson gson = new Gson();

              // The body is the Gson serialization of the stored element, including any plugin
              // data embedded at load time, encoded with the platform default charset.
              Result result = new Result(request.baseUrl(), request.requestUrl(), ContentType.APPLICATION_JSON, 0,
                  gson.toJson(database.get(request.requestUrl())).getBytes());

              Resolver.getInstance().log("RCVD: " + request.requestUrl().getPath() + " " + Thread.currentThread());

              api.onResponse(result);

            } else {

              api.onError(new ResolverError(Level.RUNTIME, 404, "Not Found",
                  request.requestUrl() + " not found"));
            }
          } else
          if (request.getDesiredContentType() == ContentType.IMAGE_PNG) {

            // Unlike readJsonFile, the path is used as is, with no .json suffix and no slash
            // collapsing. PNGs are also read from the classpath on every request, not taken from
            // the map.
            InputStream inputStream = LocalRequestServer.class.getResourceAsStream(request.requestUrl().getPath());

            if (inputStream != null) {

              ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

              // The stream is copied in chunks of up to 65535 bytes until read returns -1.
              byte[] buffer = new byte[0xFFFF];
              int len;

              try {

                while ((len = inputStream.read(buffer)) != -1) {
                  outputStream.write(buffer, 0, len);
                }

                inputStream.close();

                Result result = new Result(request.baseUrl(), request.requestUrl(), ContentType.IMAGE_PNG, 0, outputStream.toByteArray());

                Resolver.getInstance().log("RCVD: " + request.requestUrl().getPath() + " " + Thread.currentThread());

                api.onResponse(result);

              } catch (IOException e) {

                api.onError(new ResolverError(Level.RUNTIME, 500, "INTERNAL" + "could not read png", e.getMessage()));

              } finally {
                
                try { inputStream.close(); } catch (IOException e) {}
              }
            } else {

              api.onError(new ResolverError(Level.RUNTIME, 404, "NOT FOUND", "png does not exist"));
            }
          }
        }
      });
    } catch (InterruptedException e) {
      // The interrupt flag is restored for the caller, and the callback is still answered, so the
      // request does not go unreported.
      Thread.currentThread().interrupt();
      api.onError(new ResolverError(Level.RUNTIME, 500, "INTERNAL", "request interrupted before it was queued"));
    }
  }

}

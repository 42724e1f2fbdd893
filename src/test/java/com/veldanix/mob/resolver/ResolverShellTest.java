package com.veldanix.mob.resolver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.resolver.shell.ResolverKshell;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.services.ust.UstClient;
import com.veldanix.mob.services.ust.shell.AppUst;
import com.veldanix.mob.services.ust.shell.UstKshell;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import fi.iki.elonen.NanoHTTPD;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the /resolver and /ust menus of a shell built as mob.Main builds them (a Kshell, the
 * ResolverKshell and UstKshell on its root, Resolver.initialize on user.home) over the resolver
 * data shipped on the classpath.
 */
public class ResolverShellTest {

  @BeforeClass
  public static void initResolver() throws Exception {
    File home = Files.createTempDirectory("resolver-home").toFile();
    System.setProperty("user.home", home.getPath());
    try {
      Resolver.getInstance().initialize(new File(System.getProperty("user.home")));
    } catch (ResolverException e) {
      // already initialized by another test class of this JVM
    }
  }

  /** Builds the shell, feeds the lines as its input and returns what it printed. */
  static String run(String... lines) throws Exception {
    InputStream stdin = System.in;
    Kshell kshell;
    System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\nsleep 300\nexit\n").getBytes(StandardCharsets.UTF_8)));
    try {
      kshell = new Kshell(new String[0]);
    } finally {
      System.setIn(stdin);
    }
    new ResolverKshell(kshell.rootNode, kshell);
    // the ust menu as Main builds it (its map and levels commands ask the resolver)
    File dotMob = new File(System.getProperty("user.home"), MobsdkConfig.get("mobsdk.PersistenceDirPrefix"));
    dotMob.mkdirs();
    new UstKshell(new UstClient(new AppUst(kshell)), new KshRcImpl(dotMob), kshell.rootNode, kshell);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(out, true, StandardCharsets.UTF_8);
    kshell.setOutStream(ps);
    kshell.setErrStream(ps);
    kshell.start();
    return out.toString(StandardCharsets.UTF_8);
  }

  @Test
  public void resolverMenuAnswersFromShippedData() throws Exception {
    String out = run("resolver", "clear", "baseurl", "status", "bms", "id -a F8101U5 -v",
        "image images/F8101U5.png", "get bikemodels/F8401U5", "debug true", "debug", "status", "debug false",
        "states", "cache", "clear");
    assertTrue(out, out.contains("Base Url: file:/resolver"));
    assertTrue(out, out.contains("Status of file:/resolver:\nVersion: 1.0.0, Timestamp: 0"));
    // all four models once each, sorted by brand then by displacement, larger first
    assertTrue(out, out.contains("Received Bike Model 4: "));
    assertFalse(out, out.contains("Received Bike Model 5: "));
    assertTrue(out, out.indexOf("\"articleId\": \"F8401U5\"") < out.indexOf("\"articleId\": \"F8301U5\""));
    assertTrue(out, out.indexOf("\"articleId\": \"F8101U5\"") < out.indexOf("\"articleId\": \"F9201U5\""));
    assertTrue(out, out.contains("Received Bike Model:\n{\n  \"articleId\": \"F8101U5\""));
    assertTrue(out, out.contains("\"displacement\": 250.0"));
    assertTrue(out, out.contains("\"href\": \"images/F8101U5.png\""));
    assertTrue(out, out.contains("\"bluetoothDeviceName\": \"VX-CCU\""));
    assertTrue(out, out.contains("\"riderOptimumMax\": 107"));
    assertTrue(out, out.contains("received PNG image 'images/F8101U5.png' (size: 79)"));
    assertTrue(out, out.contains("Result of raw request"));
    assertTrue(out, out.contains("\"articleId\":\"F8401U5\""));
    assertTrue(out, out.contains("Debug=true"));
    assertTrue(out, out.contains("RCVD: /resolver/status"));
    assertTrue(out, out.contains("no internal states available"));
    assertTrue(out, out.contains("Cache entries in "));
    assertFalse(out, out.contains("Exception"));

    // a brand lists only the models that name it
    String hqv = run("resolver", "bms -b HQV");
    assertTrue(hqv, hqv.contains("Received Bike Model 3: "));
    assertFalse(hqv, hqv.contains("Received Bike Model 4: ") || hqv.contains("aldera"));
  }

  @Test
  public void unknownArticleBrandAndImageAreReported() throws Exception {
    String out = run("resolver", "id -a X0000U0", "bms -b nosuch", "image images/none.png", "id", "baseurl ::bad");
    assertTrue(out, out.contains("Error: RUNTIME, 404, Not Found, file:/resolver/bikemodels/X0000U0 not found"));
    assertTrue(out, out.contains("Error: RUNTIME, 404, Not Found, file:/resolver/bikemodels/brand/nosuch not found"));
    assertTrue(out, out.contains("Error: RUNTIME, 404, NOT FOUND, png does not exist"));
    assertTrue(out, out.contains("parameter error, usage: id -a <articleId> [-v]"));
    assertTrue(out, out.contains("not a valid URL"));
  }

  @Test
  public void ustMapAndLevelsComputeFromTheModelsProfile() throws Exception {
    String out = run("ust", "levels", "levels -a F8101U5 -p STRONG", "map -p SMOOTH -t FIVE", "map -a F9201U5", "map -a X0000U0");
    assertTrue(out, out.contains("Article : F8401U5\nProfile : STANDARD"));
    assertTrue(out, out.contains("Traction Control : THREE(3)"));
    assertTrue(out, out.contains("Resulting UST Params: "));
    // smooth profile, traction level FIVE: the fifth of its ignition timing levels
    assertTrue(out, out.contains("\"IgnitionTiming\": 1.125"));
    assertTrue(out, out.contains("bike model F9201U5 does not support user settings"));
    assertTrue(out, out.contains("404, Not Found, file:/resolver/bikemodels/X0000U0 not found"));
  }

  private static String jarOf(Class<?> c) throws Exception {
    return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
  }

  /**
   * Runs the shell with the backend in a JVM of its own whose class path holds only what the
   * MobSdk needs: with the Android classes of the test class path OkHttp takes itself for being on
   * Android and its calls die.
   */
  private static String runHttpScenario(int port, String... lines) throws Exception {
    String cp = String.join(File.pathSeparator, jarOf(Resolver.class), jarOf(ResolverShellTest.class), jarOf(com.google.gson.Gson.class),
        jarOf(com.squareup.okhttp.OkHttpClient.class), jarOf(okio.Buffer.class), jarOf(org.kohsuke.args4j.Option.class), jarOf(NanoHTTPD.class), jarOf(Test.class));
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", cp,
        ResolverShellTest.class.getName(), Integer.toString(port)).redirectErrorStream(true).start();
    p.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
    p.getOutputStream().close();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    p.waitFor();
    return out;
  }

  /** The shell of run(), fed from stdin, with the HTTP backend on loopback at the given port. */
  public static void main(String[] args) throws Exception {
    HttpBackend backend = new HttpBackend(Integer.parseInt(args[0]));
    backend.start(5000, true);
    initResolver();
    String[] lines = new String(System.in.readAllBytes(), StandardCharsets.UTF_8).split("\n");
    System.out.print(run(lines));
    backend.stop();
    System.exit(0);
  }

  /** A backend on loopback serving the shipped resolver files over HTTP, with its own status. */
  static class HttpBackend extends NanoHTTPD {
    HttpBackend(int port) {
      super("127.0.0.1", port);
    }

    @Override
    public Response serve(IHTTPSession session) {
      String path = session.getUri();
      if (path.equals("/resolver/status")) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"version\":\"2.0.0\",\"timestamp\":1700000000}");
      }
      boolean png = path.endsWith(".png");
      InputStream in = ResolverShellTest.class.getResourceAsStream(png ? path : path + ".json");
      if (in == null) {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/html", path + " not found");
      }
      return newChunkedResponse(Response.Status.OK, png ? "image/png" : "application/json", in);
    }
  }

  @Test
  public void httpBaseUrlFillsStatesAndFileCacheUntilCleared() throws Exception {
    int port;
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = s.getLocalPort();
    }
    String base = "http://127.0.0.1:" + port + "/resolver";
    // the cache file of the status is named by the MD5 of its request URL
    String statusUrl = base + "/status?" + MobsdkConfig.get("mobsdk.ApiTokenQueryParam") + "=" + MobsdkConfig.get("mobsdk.ApiToken");
    StringBuilder statusEntry = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest(statusUrl.getBytes(StandardCharsets.UTF_8))) {
      statusEntry.append(String.format("%02X", b));
    }
    String out = runHttpScenario(port, "resolver", "baseurl " + base, "id -a F8101U5", "sleep 500", "states", "cache", "cache " + statusEntry, "cache NOPE",
        "debug true", "id -a F8101U5", "sleep 300", "debug false", "clear", "states", "cache", "id -a X0000U0", "sleep 300");
    assertTrue(out, out.contains("Received Bike Model:\n{\n  \"articleId\": \"F8101U5\""));
    assertTrue(out, out.contains(base + "\tREMOTE\tVersion: 2.0.0, Timestamp: 1700000000"));
    // one cache entry for the status and one for the model
    assertTrue(out, out.contains("\tstatus               APPLICATION_JSON 1700000000 " + statusEntry + "\n"));
    assertTrue(out, out.matches("(?s).*\\tbikemodels/F8101U5 +APPLICATION_JSON +1700000000 [0-9A-F]{32}\\n.*"));
    assertTrue(out, out.contains("File Cache entry:" + statusEntry + "\nBaseUrl:      " + base + "\nUrl:          " + statusUrl));
    assertTrue(out, out.contains("cache entry NOPE does not exist"));
    // the second request is answered from the cache
    assertTrue(out, out.contains("bikemodels/F8101U5?apitoken=*** resolved by file cache entry"));
    assertTrue(out, out.indexOf("no internal states available") > out.indexOf("resolved by file cache entry"));
    // after clear the cache lists nothing
    assertFalse(out, out.substring(out.lastIndexOf("File Cache entries:")).contains("APPLICATION_JSON"));
    assertTrue(out, out.contains("Error: HTTP_ERROR, 404, Not Found , /resolver/bikemodels/X0000U0 not found"));
  }
}

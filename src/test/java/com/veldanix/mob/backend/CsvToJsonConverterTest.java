package com.veldanix.mob.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.veldanix.kmrc.shell.KLogger;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs CsvToJsonConverter as its user does (its own JVM), then lets BackendHttpServer serve the
 * JSON it wrote, with the CSV's folder ahead of the shipped data on the class path.
 */
public class CsvToJsonConverterTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static String jarOf(Class<?> c) throws Exception {
    return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
  }

  /** Runs the converter with the arguments; returns exit code and stderr. */
  private static String[] convert(String... args) throws Exception {
    String[] cmd = new String[4 + args.length];
    cmd[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
    cmd[1] = "-cp";
    cmd[2] = jarOf(CsvToJsonConverter.class) + File.pathSeparator + jarOf(Gson.class);
    cmd[3] = CsvToJsonConverter.class.getName();
    System.arraycopy(args, 0, cmd, 4, args.length);
    Process p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    String err = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
    return new String[] { Integer.toString(p.waitFor()), err };
  }

  /** Converts a models.csv holding text; the converter must succeed. Returns the JSON file it writes. */
  private File convertCsv(String text) throws Exception {
    File csv = tmp.newFile("models.csv");
    Files.write(csv.toPath(), text.getBytes(StandardCharsets.UTF_8));
    String[] res = convert(csv.getPath());
    assertEquals(res[1], "0", res[0]);
    return new File(tmp.getRoot(), "resolver/database/BikeModels.json");
  }

  @Test
  public void convertedCsvIsServedByTheBackend() throws Exception {
    File json = convertCsv("\uFEFF\nT100;BRAND;test\nT100;W;98\nT100;W;99\nT200;BRAND;test\nT200;RATIO;1.5\nT300;BRAND;other\n");
    assertTrue(json.isFile());

    // The server class loaded with the CSV's folder first on its class path, so it reads the new
    // BikeModels.json (and the shipped extension).
    try (URLClassLoader loader = new URLClassLoader(new URL[] { tmp.getRoot().toURI().toURL(),
        new File(jarOf(BackendHttpServer.class)).toURI().toURL(), new File(jarOf(NanoHTTPD.class)).toURI().toURL(),
        new File(jarOf(Gson.class)).toURI().toURL() }, null)) {
      Class<?> serverClass = loader.loadClass(BackendHttpServer.class.getName());
      Class<?> loggerClass = loader.loadClass(KLogger.class.getName());
      java.lang.reflect.Constructor<?> myLogger = loader.loadClass(BackendHttpServer.class.getName() + "$MyLogger").getDeclaredConstructor();
      myLogger.setAccessible(true);
      int port = HttpdShellTest.freePort();
      Object server = serverClass.getConstructor(loggerClass, int.class).newInstance(myLogger.newInstance(), port);
      serverClass.getMethod("start", boolean.class).invoke(server, true);
      try {
        String[] answer = HttpdShellTest.get(port, "/data/bikemodels?where=BRAND=test&fields=ARTICLE_ID,W,RATIO");
        assertEquals("application/json", answer[1]);
        assertEquals("[{\"ARTICLE_ID\":\"T100\",\"W\":99},{\"ARTICLE_ID\":\"T200\",\"RATIO\":1.5}]", answer[2]);
      } finally {
        serverClass.getMethod("stop").invoke(server);
      }
    }
  }

  @Test
  public void aLeadingByteOrderMarkBlankLinesAndLongDecimalsKeepEveryValue() throws Exception {
    File file = convertCsv("\uFEFFT100;BRAND;test\n\nT100;RATIO;1.23456789\n\n");
    String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    assertTrue(json, json.contains("\"BRAND\": \"test\"") && json.contains("\"RATIO\": 1.23456789"));
  }

  @Test
  public void missingArgumentAndMissingFileAreReported() throws Exception {
    String[] res = convert();
    assertEquals("1", res[0]);
    assertTrue(res[1], res[1].contains("Error: Usage parseFromCsvFile(csvfilename)"));
    res = convert(new File(tmp.getRoot(), "none.csv").getPath());
    assertEquals("1", res[0]);
    assertTrue(res[1], res[1].contains("none.csv does not exist"));
  }
}

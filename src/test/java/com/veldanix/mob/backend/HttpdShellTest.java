package com.veldanix.mob.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.mob.backend.shell.HttpdKshell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives /bin/httpd of a shell built as mob.Main builds it (a Kshell and the HttpdKshell) line by
 * line while a client asks the server over loopback.
 */
public class HttpdShellTest {

  private PipedOutputStream input;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private Thread shellThread;

  @Before
  public void startShell() throws Exception {
    InputStream stdin = System.in;
    PipedInputStream shellIn = new PipedInputStream();
    input = new PipedOutputStream(shellIn);
    Kshell kshell;
    System.setIn(shellIn);
    try {
      kshell = new Kshell(new String[0]);
    } finally {
      System.setIn(stdin);
    }
    new HttpdKshell(kshell);
    PrintStream ps = new PrintStream(out, true, StandardCharsets.UTF_8);
    kshell.setOutStream(ps);
    kshell.setErrStream(ps);
    shellThread = new Thread(() -> {
      try {
        kshell.start();
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    });
    shellThread.start();
  }

  @After
  public void exitShell() throws Exception {
    enter("httpd -stop");
    enter("exit");
    shellThread.join(5000);
  }

  private void enter(String line) throws IOException {
    input.write((line + "\n").getBytes(StandardCharsets.UTF_8));
    input.flush();
  }

  /** Waits until the shell has printed the text 'times' times. */
  private String await(String text, int times) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      String s = out.toString(StandardCharsets.UTF_8);
      if (s.split(java.util.regex.Pattern.quote(text), -1).length - 1 >= times) return s;
      Thread.sleep(50);
    }
    fail("'" + text + "' not printed " + times + " time(s):\n" + out.toString(StandardCharsets.UTF_8));
    return null;
  }

  static int freePort() throws IOException {
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      return s.getLocalPort();
    }
  }

  /** GETs the path from the server on loopback: code, content type and body. */
  static String[] get(int port, String path) throws IOException {
    HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
    InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
    String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    c.disconnect();
    return new String[] { Integer.toString(c.getResponseCode()), c.getContentType(), body };
  }

  @Test
  public void httpdServesVersionAndBikeModelsThenStops() throws Exception {
    int port = freePort();
    enter("httpd -p " + port);
    await("http server started on port " + port, 1);

    String[] version = get(port, "/version");
    assertEquals("200", version[0]);
    assertEquals("application/json", version[1]);
    assertEquals("{\"MobSdkVersion\":\"1.0.0\"}", version[2]);

    String[] models = get(port, "/data/bikemodels?where=BRAND=HQV,DISPLACEMENT=250&fields=ARTICLE_ID,DESCRIPTION,IMAGE");
    assertEquals("application/json", models[1]);
    assertEquals("[{\"ARTICLE_ID\":\"F8101U5\",\"DESCRIPTION\":\"250 MX\",\"IMAGE\":\"images/F8101U5.png\"}]", models[2]);
    assertEquals(4, get(port, "/data/bikemodels")[2].split("ARTICLE_ID").length - 1);

    String[] missing = get(port, "/data/nothing");
    assertEquals("404", missing[0]);
    assertEquals("application/json", missing[1]);
    assertTrue(missing[2], missing[2].contains("\"Reason\":\"/data/nothing not found\""));

    enter("httpd -p " + port);
    await("http server already running", 1);
    enter("httpd -stop");
    await("http server stopped", 1);
    try {
      get(port, "/version");
      fail("server still answers after httpd -stop");
    } catch (IOException expected) {
    }
  }

  @Test
  public void httpdOnBusyPortIsNotKeptAndStartsLater() throws Exception {
    int port;
    try (ServerSocket busy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = busy.getLocalPort();
      enter("httpd -p " + port);
      await("starting http server error", 1);
      enter("httpd -stop");
      await("can't stop http server, not running", 1);
    }
    enter("httpd -p " + port);
    await("http server started on port " + port, 1);
    assertEquals("200", get(port, "/version")[0]);
  }
}

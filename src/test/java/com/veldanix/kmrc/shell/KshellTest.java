package com.veldanix.kmrc.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KshellTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Feeds the lines to a shell built as Kshell.main builds it and returns what it printed. */
  static String run(Kshell kshell, String... lines) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(out, true, StandardCharsets.UTF_8);
    kshell.inputStream = new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
    kshell.setOutStream(ps);
    kshell.setErrStream(ps);
    kshell.start();
    return out.toString(StandardCharsets.UTF_8);
  }

  @Test
  public void promptHelpVersionEchoSleepExit() throws Exception {
    String out = run(new Kshell(new String[0]), "?", "version", "echo", "sleep 10", "bin", "?", "exit");
    assertTrue(out, out.startsWith("kmrc-core:1.0.0 / -> "));
    assertTrue(out, out.contains("\tbin") && out.contains("\t?"));
    assertTrue(out, out.contains("KMRC Core version: 1.0.0"));
    assertTrue(out, out.contains("echoing enabled"));
    assertTrue(out, out.contains("kmrc-core:1.0.0 /bin -> "));
    assertTrue(out, out.contains("sleep <milliseconds>"));
    assertTrue(out, out.contains("exiting shell"));
  }

  @Test
  public void batchFilesCdPwdLsCatSource() throws Exception {
    File dir = tmp.newFolder("batch");
    Files.write(new File(dir, "cmds.ksh").toPath(), "# comment\nversion\npwd\n".getBytes(StandardCharsets.UTF_8));
    String out = run(new Kshell(new String[0]),
        "cd " + dir.getPath(), "pwd", "ls", "cat cmds.ksh", "source cmds.ksh", "cd nowhere", "exit");
    String path = dir.getCanonicalPath();
    assertEquals(out, 3, out.split(java.util.regex.Pattern.quote(path + "\n"), -1).length - 1);
    assertTrue(out, out.contains("cmds.ksh\n"));
    assertTrue(out, out.contains("# comment\nversion\npwd\n"));
    assertTrue(out, out.contains("KMRC Core version: 1.0.0"));
    assertTrue(out, out.contains("nowhere is not a directory"));
  }

  @Test
  public void unknownCommandAndParameterErrorsAreReported() throws Exception {
    String out = run(new Kshell(new String[0]), "nosuch", "pwd extra", "/bin/../bin/version", "exit");
    assertTrue(out, out.contains("'nosuch' command not found"));
    assertTrue(out, out.contains("'pwd extra' parameter error, usage: pwd"));
    assertTrue(out, out.contains("KMRC Core version: 1.0.0"));
  }

  @Test(timeout = 20000)
  public void aSnifferStoppedRightAfterItsStartStops() throws Exception {
    File batch = tmp.newFile("sniff.ksh");
    Files.write(batch.toPath(), "sniff start\nsniff stop\n".getBytes(StandardCharsets.UTF_8));
    String out = run(new Kshell(new String[0]), "source " + batch.getPath(), "sniff", "exit");
    assertTrue(out, out.contains("Sniffer stopped"));
    assertTrue(out, out.contains("Sniffer not running"));
  }
}

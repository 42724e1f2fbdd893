package com.veldanix.kmrc.shell;

import com.veldanix.kmrc.KmrcVersion;
import com.veldanix.kmrc.shell.cmd.BatchCat;
import com.veldanix.kmrc.shell.cmd.BatchCd;
import com.veldanix.kmrc.shell.cmd.BatchLs;
import com.veldanix.kmrc.shell.cmd.BatchPwd;
import com.veldanix.kmrc.shell.cmd.BatchSource;
import com.veldanix.kmrc.shell.cmd.Echo;
import com.veldanix.kmrc.shell.cmd.Exit;
import com.veldanix.kmrc.shell.cmd.ListContent;
import com.veldanix.kmrc.shell.cmd.PrintKmrcVersion;
import com.veldanix.kmrc.shell.cmd.Sleep;
import com.veldanix.kmrc.shell.cmd.StartStopKSniffer;
import com.veldanix.kmrc.shell.cmd.StartTelnet;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.List;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.Option;

/**
 * Hierarchical bash-like command line interface scheme and cli features
 * 
 */
public class Kshell implements KLogger {

  private static final int    DEF_PROMPT_DELAY = 150;
  private static final String DEFPROMPT        = "kmrc-core:" + KmrcVersion.get();

  @Option (name = "-h", usage = "print this help")
  protected boolean isHelp          = false;

  @Option (name = "-r", usage = "run as remote Kshell")
  protected boolean isRemoteKshell  = false;

  @Option (name = "-e", usage = "execute command, multiple -e options are accepted")
  protected String[] exec           = new String[0];


  InputStream inputStream      = System.in;
  PrintStream outStream        = System.out;
  PrintStream errStream        = System.err;


  public boolean isEchoCmd      = false;
  public RootNode rootNode      = new RootNode();
  public Node     binDir        = new Node(rootNode, "bin", "enter bin menu", null);

  private String cwd                  = System.getProperty("user.dir");
  String  promptPrefix          = DEFPROMPT;

  private Node currNode;

  private final Telnet remoteKshellClient  = new Telnet(outStream);


  // ---------------------------------------------------------
  // implement KLogger to enable logging on stdout and stderr 
  //

  @Override
  public void log(String msg) {
    outStream.println(formatLogMsg(msg));
  }


  @Override
  public PrintStream out() {
    return outStream;
  }

  
  @Override
  public void logErr(String msg) {
    errStream.println(formatLogMsg(msg));
  }


  @Override
  public PrintStream err() {
    return errStream;
  }


  // ---------------------------------------------------------
  // public methods and constructors
  // 
  public Kshell(String[] args) {
    super();
    parseArgs(args);

    new Node(rootNode, "?",      "help",                          new ListContent(this));
    new Node(binDir,   "sleep",     "<milliseconds>",             "sleep for the specified number of milliseconds",        new Sleep());
    new Node(binDir,   "echo",      "[true|false]",               "echo commands passed to KMRC shell (toggle or set)",    new Echo(this));
    new Node(binDir,   "version",   "get KMRC version",           new PrintKmrcVersion(this));
    new Node(binDir,   "telnet",    "connect remote Kshell",      new StartTelnet(remoteKshellClient));
    new Node(binDir,   "sniff",     "[start|stop]",               "start/stop/show sniffing for KMRC messages on the network", new StartStopKSniffer(this));

    if (!isRemoteKshell) {
      new Node(binDir, "pwd",       "result current working directory",         new BatchPwd(this));
      new Node(binDir, "cd",        "<path>",                   "change current working directory", new BatchCd(this));
      new Node(binDir, "cat",       "<path>",                   "cat content of batch file", new BatchCat(this));
      new Node(binDir, "source",    "<filename>",               "source and execute batch file", new BatchSource(this));
      new Node(binDir, "ls",                                    "list files of working directory", new BatchLs(this));
    }

    new Node(binDir,   "exit",                      "exit shell",                          new Exit());
    
    new Node(binDir,   "?",                         "help",                                new ListContent(this));
    
    rootNode.addSearchNode(binDir);
  }

  
  public void setOutStream(PrintStream _out) {
    outStream = _out;
  }


  public PrintStream outStream() {
    return outStream;
  }


  public void setErrStream(PrintStream _err) {
    errStream = _err;
  }


  public PrintStream errStream() {
    return errStream;
  }


  public void setCwd(String _cwd) {
    cwd = _cwd;
  }


  public String  cwd() {
    return cwd;
  }


  public void setPromptPrefix(String _prompt) {
    promptPrefix = _prompt;    
  }

  
  // ---------------------------------------------------------
  // private methods
  // 
  private void printHelp(CmdLineParser parser, PrintStream out) {
    out.println("java -jar kmrc-all-1.0.jar [options...] arguments...");
    parser.printUsage(out);
    out.println();
  }
  
  
  private void parseArgs(String[] args)  {
    CmdLineParser parser = new CmdLineParser(this);
    try {
      parser.parseArgument(args);
    } catch (CmdLineException e) {
      logErr("Error: " + e.getMessage());
      printHelp(parser, errStream);
      System.exit(1);
    }

    if (isHelp) {
      printHelp(parser, outStream);
      System.exit(0);
    }
  }

  
  public String formatLogMsg(String msg) {  
    return "["+new SimpleDateFormat("HH:mm:ss.SSS").format(System.currentTimeMillis())+"] " + msg;
  }


  private void logCmd(String prefix, String line) {
    if (!line.isEmpty() && !line.matches("^\\s*#.*$") && !line.matches("^\\s.*\\s$")) {
      log(prefix + "'" + line.trim()+"'");
    }
  }


  public void process(String line) throws IOException {
    boolean lflag;
    if (line.startsWith("local ")) {
      line = line.substring("local ".length());
      lflag = true;
    } else {
      lflag = false;
    }

    if (remoteKshellClient.isConnected.get() && !lflag) {
      remoteKshellClient.send((line+"\n").getBytes());
    } else {
      if (isEchoCmd) {
        logCmd("entered: ", line);
      }
      currNode = currNode.process(rootNode, line);
    }
  }


  public void start() throws EOFException  {
    String line;
    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
    currNode = rootNode;

    // exec passed  commands
    for (String arg: exec) {
      try {
        if (isEchoCmd)
          logCmd("passed: ",arg);
        currNode = currNode.process(rootNode, arg);
      } catch (Exception ex) {
        logErr(ex.getMessage());
      }
    }

    //  accept commands from CLI
    while (true) {
      if (!remoteKshellClient.isConnected.get()) {
        try { Thread.sleep(DEF_PROMPT_DELAY); } catch (InterruptedException ign) { }
        outStream.print(promptPrefix + " " + currNode.absPath() + " -> ");
        outStream.flush();
      }
      try {
        if(((line = br.readLine()) != null)) {  
          outStream.flush();
        } else {
          break;
        }
      } catch (IOException ign) { 
        throw new EOFException("Connection closed by peer");
      }

      if (line.matches("^exit.*$") && !remoteKshellClient.isConnected.get()) {
        outStream.println("exiting shell");
        return;
      }


      try {
        process(line);
      } catch (Exception ex) {
        logErr(ex.getMessage());
      }
    }
  }


  public static String join(List<String> list) {
    if (list.size() == 1) return list.get(0);
    String res = "";
    for (int i = 0; i < list.size(); ++i) {
      res += list.get(i) + (i == list.size() - 1 ? "" : " ");
    }
    return res;
  }


  public static void main(String[] args) {
    Kshell kshell = null;
    for (String arg : args) {
      if (arg.equals("-r")) {
        kshell = new RemoteKshell(args);
        break;
      }
    }

    if (kshell == null) {
      kshell = new Kshell(args);
    }

    try {
      kshell.promptPrefix = "kmrc-core:" + KmrcVersion.get();
      kshell.start();
      System.exit(0);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}

/*
 * Builds the interactive shell for the logging client. main picks a local or remote Kshell from
 * the command line, sets up the per-user config store, creates a LoggingClient whose callbacks
 * print through AppLogging, and then adds a "log" menu under the shell's root node. The
 * constructor only registers nodes: each node pairs a name, usage text and help text with a
 * command object that acts on the shared LoggingClient. Commands run only after main calls
 * shell.start().
 */
package com.veldanix.mob.services.logging.shell;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.RemoteKshell;
import com.veldanix.kmrc.shell.cmd.DisconnectEndpoint;
import com.veldanix.kmrc.shell.cmd.GetSetReconnectMode;
import com.veldanix.kmrc.shell.cmd.KmrcStream;
import com.veldanix.kmrc.shell.cmd.ListContent;
import com.veldanix.kmrc.shell.cmd.SendRaw;
import com.veldanix.kmrc.shell.cmd.Wait4Connect;
import com.veldanix.kmrc.shell.cmd.Wait4DisConnect;
import com.veldanix.mob.cmd.EstablishEndpoint;
import com.veldanix.mob.cmd.LoginCmd;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.logging.LoggingClient;
import com.veldanix.mob.services.logging.params.BucketGetSpec;
import com.veldanix.mob.services.logging.params.BucketInfo;
import com.veldanix.mob.services.logging.params.LoggingParams;
import com.veldanix.mob.services.logging.shell.cmd.CcuModeCmd;
import com.veldanix.mob.services.logging.shell.cmd.EraseBucketDataCmd;
import com.veldanix.mob.services.logging.shell.cmd.GetBucketDataCmd;
import com.veldanix.mob.services.logging.shell.cmd.GetLogStatusCmd;
import com.veldanix.mob.services.logging.shell.cmd.SetAutoStartCmd;
import com.veldanix.mob.services.logging.shell.cmd.SetFollowUpTimeCmd;

import java.io.File;
import java.io.IOException;

public class LoggingKshell {

  private KTransportProtocol transportType = KTransportProtocol.TCP;

  /**
   * Transport mapping passed to EstablishEndpoint for the connect command.
   */
  private TransportMap transportMap = TransportMap.CCULOGGING;

  /**
   * Creates the "log" submenu under rootNode and one child node per command; none of the node
   * objects are kept in fields.
   */
  public LoggingKshell(LoggingClient loggingClient, KshRc kshRc,
                   Node rootNode, KLogger iLogger) {

      /* logging */
      Node logging = new Node(rootNode, "log", "enter logging service menu", null);
      // Nodes with a usage string take four text arguments and the others take three; e.g. connect
      // shows the optional ccuIdentifier, while disconnect has no usage text.
      new Node(logging, "connect", "[<ccuIdentifier>]", "connect to logging service", new EstablishEndpoint(loggingClient, transportMap, kshRc));
      new Node(logging, "disconnect", "disconnect connection to logging server", new DisconnectEndpoint(loggingClient));
      new Node(logging, "reconnect", "[<true|false>]", "get/set reconnect mode of logging service client", new GetSetReconnectMode(loggingClient, iLogger));
      new Node(logging, "kstream", "[<true|false>]", "enable/disable/state protocol streaming on multicast group 239.75.84.77:" + TransportMap.KSTREAM.port(), new KmrcStream(iLogger, loggingClient));
      new Node(logging, "wait4connected", "wait until logging client is connected ", new Wait4Connect(loggingClient));
      new Node(logging, "wait4disconnected", "wait until logging client is disconnected ", new Wait4DisConnect(loggingClient));
      new Node(logging, "login", "[-p password] [-r response]", "login to CCU", new LoginCmd(loggingClient, kshRc));
      // Help text for mode is built from LoggingParams.ccuModeOptionsString(), and get and erase
      // take their -s choices from the option strings of BucketGetSpec and BucketInfo.
      String modes = LoggingParams.ccuModeOptionsString();
      new Node(logging, "mode", "[-s mode] [-r response]", "get/set CCU mode (mode: " + modes + ")", new CcuModeCmd(loggingClient));
      new Node(logging, "follow", "-f followUpTime [-r response]", "set follow up time", new SetFollowUpTimeCmd(loggingClient));
      new Node(logging, "auto", "-a true|false [-r response]", "set auto start (anything passed different to 'true' is false)", new SetAutoStartCmd(loggingClient, iLogger));
      new Node(logging, "state", "[-r response]", "get log status", new GetLogStatusCmd(loggingClient));
      new Node(logging, "get", "-s " + BucketGetSpec.sourceTypeOptionsString() + " -n <number> [-r response]", "get bucket of type and number", new GetBucketDataCmd(loggingClient));
      new Node(logging, "erase", "-s " + BucketInfo.sourceTypeOptionsString() + " [-r response]", "erase bucket data", new EraseBucketDataCmd(loggingClient));
      new Node(logging, "raw", "string", "send raw data to server", new SendRaw(loggingClient));
      new Node(logging, "?", "help", new ListContent(iLogger));
  }


  /**
   * Scans every argument for -r; the full args array, -r included, is then also passed to the
   * chosen shell.
   */
  public static void main(String[] args) {

      boolean remote = false;
      for (String arg : args) {
          if (arg.equals("-r")) {
              remote = true;
          }
      }

      final Kshell shell;
      if (remote) {
          // A -r anywhere in the arguments selects RemoteKshell; without it a local Kshell is
          // used.
          shell = new RemoteKshell(args);
      } else {
          shell = new Kshell(args);
      }
      /* set config directory for user specific app - user config dir is $user.home/.<ownClassName> */
      final File kshConfDir = new File(new File(System.getProperty("user.home")), ".LoggingKshell");
      // The same KshRcImpl store is shared by the kshrc menu and by the connect and login
      // commands.
      KshRcImpl kshRc = new KshRcImpl(kshConfDir);

      /* add kshrc control */
      new KshRcKshell(kshRc, shell.binDir, shell);

      /* create application client */
      LoggingClient loggingClient = new LoggingClient(new AppLogging(shell));

      /* add client shell control */
      new LoggingKshell(loggingClient, kshRc, shell.rootNode, shell);

      /* start the shell */
      shell.setPromptPrefix("Logging ");

      try {
          // exit(0) is reached only when start returns normally; after an IOException the trace is
          // printed and main ends without calling exit.
          shell.start();
          System.exit(0);
      } catch (IOException e) {
          e.printStackTrace();
      }

  }
}

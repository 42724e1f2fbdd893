package com.veldanix.kmrc.shell;

import com.veldanix.kmrc.TransportMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

public class RemoteKshell extends Kshell {
  private static final String TAG = "RemoteKshell";

  private final int    serverPort  = TransportMap.KTELNET.port();
  private       KLogger kLogger      = null;

  public        String localHostname;


  public RemoteKshell() {
    super(new String[] {"-r"});
    isRemoteKshell = true;
    localHostname  = "unknown";
  }


  public RemoteKshell(String[] args) {
    super(args);
    isRemoteKshell = true;
    String _localHostname = "unknown host";
    try {
      _localHostname = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
    }
    localHostname = _localHostname;
  }


  public void registerKlogger(KLogger kLogger) {
    this.kLogger = kLogger;
  }


  //---------------------------------------------------------------------------------------------------
  // command line interface managing ..main loop
  //
  @Override
  public void start() {
    promptPrefix = localHostname + " " +promptPrefix;

    while(true) {
      try {
        accept();
      } catch (IOException e) {
        System.err.println("Error: "+e.getMessage());
        return;
      }
    }
  }


  public void accept() throws IOException {
    try {
      ServerSocket mServerSocket = new ServerSocket(serverPort);
      System.out.println(TAG+": Accepting CLI Connection "+mServerSocket.getInetAddress().getHostName()+":"+ mServerSocket.getLocalPort());

      Socket mTelnetSocket = mServerSocket.accept();

      mServerSocket.close();

      inputStream = new DataInputStream(mTelnetSocket.getInputStream());
      outStream   = new PrintStream(new DataOutputStream(mTelnetSocket.getOutputStream()));
      errStream   = new PrintStream(new DataOutputStream(mTelnetSocket.getOutputStream()));

      String msg = TAG+": Accepted Remote CLI Connection "+mTelnetSocket.getLocalAddress().getHostAddress()+":"+ mTelnetSocket.getLocalPort() +
          "<->"+mTelnetSocket.getInetAddress().getHostAddress()+":"+mTelnetSocket.getPort();

      System.out.println(msg);
      if (kLogger != null) {
        kLogger.log(msg);
      }

      super.start();

      msg =  TAG+": CLI Connection "+mTelnetSocket.getLocalAddress().getHostAddress()+":"+ mTelnetSocket.getLocalPort() +
          "<->"+mTelnetSocket.getInetAddress().getHostAddress()+":"+mTelnetSocket.getPort()+" closed locally";
      System.out.println(msg);
      if (kLogger != null) {
        kLogger.log(msg);
      }
      

      mTelnetSocket.close();

    } catch (EOFException cex) {
      System.err.println(TAG+": "+cex.getMessage());
    }
  }

}

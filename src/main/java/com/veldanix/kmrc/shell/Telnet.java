package com.veldanix.kmrc.shell;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class Telnet {

  private       DataInputStream  remoteIn  = null;
  private       DataOutputStream remoteOut = null;
  final private PrintStream      localOut;

  public  AtomicBoolean  isConnected = new AtomicBoolean(false);

  public Telnet(PrintStream out)  {
    this.localOut = out;
  }


  public void connect(String address, int port) throws IOException {
    InetAddress host       = InetAddress.getByName(address);
    final Socket telnetSock = new Socket(host, port);
    isConnected.set(true);
    remoteIn  = new DataInputStream(telnetSock.getInputStream());
    remoteOut = new DataOutputStream(telnetSock.getOutputStream());

    new Thread(new Runnable() {
      @Override
      public void run() {
        String msg;
        while (true) {
          try {
            int asize = 1024;
            byte[] abuff = new byte[asize];
            int len = remoteIn.read(abuff);
            if (len == -1) {
              isConnected.set(false);
              closeSocket(telnetSock);
              localOut.println("telnet connection closed by server");
              return;
            }
            msg = new String(abuff, 0, len, StandardCharsets.UTF_8);
            localOut.print(msg);
            localOut.flush();
          } catch (IOException e) {
            isConnected.set(false);
            closeSocket(telnetSock);
            localOut.println("telnet connection error: ("+e.getMessage() +")");
            return;
          }
        }
      }
    }).start();
  }


  private void closeSocket(Socket sock) {
    try {
      sock.close();
    } catch (IOException ignored) {
    }
  }


  public void send(byte[] msg) throws IOException {
    remoteOut.write(msg);
  }
}

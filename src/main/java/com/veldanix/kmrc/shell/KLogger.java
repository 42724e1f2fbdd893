package com.veldanix.kmrc.shell;

import java.io.PrintStream;

/**
 * implement KLogger to enable logging on stdout and stderr
 * 
 */
public interface KLogger {

  PrintStream out();

  PrintStream err();

  void log(String msg);

  void logErr(String msg);

}

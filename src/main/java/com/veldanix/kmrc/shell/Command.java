package com.veldanix.kmrc.shell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Command {

  private String       command;
  private List<String> parameters = new ArrayList<>();
  private String       line;


  // ---------------------------------------------------------
  // public methods
  // 

  Command(String line) {
    this.line = line;
    parseCommandLine();
  }


  public String line() {
    return line;
  }


  public String command() {
    return command == null ? "" : command;
  }


  public List<String> parameters() {
    return parameters;
  }


  // ---------------------------------------------------------
  // private methods
  // 

  private void parseCommandLine() {
    String str = line;
    try {
      str = str.trim();
    } catch (Exception ignored) {
    }
    if (str.isEmpty()) {
      return;
    }
    String arr[] = str.split(" +");
    this.command = arr[0];
    if (arr.length > 1) {
      parameters.addAll(Arrays.asList(arr).subList(1, arr.length));
    }
  }
}

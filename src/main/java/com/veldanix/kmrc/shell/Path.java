package com.veldanix.kmrc.shell;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Path {

  public final static String DELIMITER = "/";
  public final static String ROOT_CMD  = "";

  private final String       path;
  private final List<String> elements; 


  public Path(String path) {
    this.path = path.trim();
    this.elements = new ArrayList<>();

    if(this.path.startsWith(DELIMITER)) {
      elements.add(ROOT_CMD);
    }
    StringTokenizer strtok = new StringTokenizer(this.path, DELIMITER, false);
    
    while(strtok.hasMoreTokens()) {
      elements.add(strtok.nextToken());
    } 
  }

  
  public String getPath() {
    return path;
  }


  public final List<String> elements() {
    return elements;
  }


  public boolean isAbsolutePath() {
    return !elements.isEmpty() && elements.get(0).equals(ROOT_CMD);
  }
}

package com.veldanix.kmrc.shell;

import java.util.ArrayList;
import java.util.List;

public class RootNode extends Node {

  List<Node> searchList = new ArrayList<>();

  public RootNode() {
    super(null,"","",null);
  }
  
  public void  addSearchNode(Node node) {
    searchList.add(node);
  }

  public List<Node>  getSearchList() {
    return searchList;
  }


}

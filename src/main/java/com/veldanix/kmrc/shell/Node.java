package com.veldanix.kmrc.shell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of the shell's command tree: a menu (no listener) or a command (with listener).
 */
public class Node {

  public interface CmdNodeListener {
    void execute(Node node, Command command);
  }

  private final Node            parent;
  private final String          id;
  private final String          params;
  private final String          usage;
  private final CmdNodeListener listener;
  private final List<Node>      children = new ArrayList<>();


  public Node(Node parent, String id, String usage, CmdNodeListener l) {
    this(parent, id, "", usage, l);
  }


  public Node(Node parent, String id, String params, String usage, CmdNodeListener l) {
    this.parent   = parent;
    this.id       = id;
    this.params   = params;
    this.usage    = usage;
    this.listener = l;
    if (parent != null) {
      parent.children.add(this);
    }
  }


  public String id() {
    return id;
  }


  public String params() {
    return params;
  }


  public String usage() {
    return usage;
  }


  public Node parent() {
    return parent;
  }


  public Iterator<Node> getChildren() {
    return children.iterator();
  }


  public String absPath() {
    if (parent == null) {
      return Path.DELIMITER;
    }
    String parentPath = parent.absPath();
    return (parentPath.endsWith(Path.DELIMITER) ? parentPath : parentPath + Path.DELIMITER) + id;
  }


  /**
   * Follows the path elements from index on, starting at this node; null if not found.
   */
  public Node findNode(RootNode root, Path path, int index) {
    List<String> elements = path.elements();
    if (index >= elements.size()) {
      return this;
    }
    String element = elements.get(index);
    Node next = null;
    if (element.equals(Path.ROOT_CMD)) {
      next = root;
    } else if (element.equals("..")) {
      next = (parent == null) ? this : parent;
    } else if (!element.equals(".")) {
      for (Node child : children) {
        if (child.id.equals(element)) {
          next = child;
          break;
        }
      }
    } else {
      next = this;
    }
    return (next == null) ? null : next.findNode(root, path, index + 1);
  }


  /**
   * Executes a command line relative to this node and returns the new current node.
   */
  public Node process(RootNode root, String line) {
    Command command = new Command(line);
    if (command.command().isEmpty() || command.command().startsWith("#")) {
      return this;
    }

    Path path = new Path(command.command());
    if (path.elements().isEmpty()) {
      return root;
    }
    Node node = path.isAbsolutePath() ? root.findNode(root, path, 0) : findNode(root, path, 0);
    if (node == null && !path.isAbsolutePath()) {
      for (Node searchNode : root.getSearchList()) {
        node = searchNode.findNode(root, path, 0);
        if (node != null) {
          break;
        }
      }
    }
    if (node == null) {
      throw new IllegalArgumentException("'" + command.command() + "' command not found");
    }

    if (node.listener == null) {
      return node;
    }
    node.listener.execute(node, command);
    return this;
  }
}

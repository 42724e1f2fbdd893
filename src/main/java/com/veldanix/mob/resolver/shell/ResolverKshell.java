/*
 * Registers the resolver submenu in the shell's command tree, with one node per command. Each node
 * gets a name, argument syntax where the command takes arguments, a description and its handler
 * object. The menu node receives null for its handler because it only groups its children. Each
 * node is passed its parent and not stored here, so attaching it to the tree depends on the Node
 * constructor.
 */
package com.veldanix.mob.resolver.shell;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.cmd.ListContent;
import com.veldanix.mob.resolver.shell.cmd.BsseUrlCmd;
import com.veldanix.mob.resolver.shell.cmd.ClearFileCache;
import com.veldanix.mob.resolver.shell.cmd.GetAllBikeModelsCmd;
import com.veldanix.mob.resolver.shell.cmd.GetBikeModelByArticleIdCmd;
import com.veldanix.mob.resolver.shell.cmd.GetJsonCmd;
import com.veldanix.mob.resolver.shell.cmd.GetPngImageCmd;
import com.veldanix.mob.resolver.shell.cmd.ListCacheEntries;
import com.veldanix.mob.resolver.shell.cmd.ResolverDebugCmd;
import com.veldanix.mob.resolver.shell.cmd.ResolverStatesCmd;
import com.veldanix.mob.resolver.shell.cmd.StatusCmd;

public class ResolverKshell {

  /**
   * Builds the "resolver" menu below parent; every command logs through the same KLogger.
   */
  public ResolverKshell(Node parent, KLogger log) {

    /* ##########################################################################################################################################################################
     *
     * RESOLVER commands
     */

    Node resolverNode = new Node(parent, "resolver", "enter resolver menu", null);

    {
      // Commands with arguments use the five-argument form, whose third string holds the argument
      // syntax. Commands without arguments pass only a description.
      new Node(resolverNode, "baseurl", "[<scheme>://<hostname>:<port>][<path>]", "set/display base Url of resolver backend", new BsseUrlCmd(log));

      new Node(resolverNode, "status", "get status of current base URL", new StatusCmd(log));

      new Node(resolverNode, "bms", "[-b <brand>] [-v]", "list all bikemodels, or bikemodels of a specific brand", new GetAllBikeModelsCmd(log));
      new Node(resolverNode, "id", "-a <articleId> [-v]", "get bikemodel by article identifier", new GetBikeModelByArticleIdCmd(log));
      new Node(resolverNode, "image", "<href>", "get image by URL", new GetPngImageCmd(log));
      new Node(resolverNode, "get", "<path>", "send HTTP get request to baseUrl", new GetJsonCmd(log));

      new Node(resolverNode, "debug", "[<true|false>]", "enable/disable REST client debug output", new ResolverDebugCmd(log));
    }

    {
      // Separate block for the command that reports resolver internals rather than backend data.
      new Node(resolverNode, "states", "list resolver's internal states", new ResolverStatesCmd(log));
    }

    {
      // These two commands work on the local file cache: one lists entries or shows one entry by
      // hashed file name, the other clears it for every base URL.
      new Node(resolverNode, "cache", "[<hashed filename>]", "list stored file cache entries or file cache entry content", new ListCacheEntries(log));
      new Node(resolverNode, "clear", "clear entire file cache for all baseUrls", new ClearFileCache(log));
    }

    // Help node, which receives the same logger as every other command.
    new Node(resolverNode, "?", "help", new ListContent(log));

  }

}

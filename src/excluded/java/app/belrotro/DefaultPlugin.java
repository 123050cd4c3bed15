package app.belrotro;

import plugin.Plugin;

/**
 * Declares no members of its own beyond implementing Plugin.
 */
public final  class DefaultPlugin implements Plugin {

  public DefaultPlugin() {
    super();
  }

}

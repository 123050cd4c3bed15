/*
 * Plugin implementation with no members beyond its constructor.
 */
package app.belrotro;

import d7.a_2.Plugin;

public final  class DefaultPlugin implements Plugin {

  public DefaultPlugin() {
    super();
  }

}

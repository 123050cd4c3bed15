// Stand-in for the Lynx engine's record of an event the page's script binds on an element (the
// engine is a renderer no registry serves): an element sends an event only when it is bound.
package com.zenlafen.tasm.event;

public class EventsListener {
  public final String name;
  public final String type;

  public EventsListener(String name, String type) {
    this.name = name;
    this.type = type;
  }
}

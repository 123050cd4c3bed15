/*
 * Supplies the event list for a UISyteTia as a single LoaderSetup built from that instance's
 * config and context.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

import context.EventListProvider;

import loader.LoaderSetup;

import java.util.Collections;
import java.util.List;

public final class DefaultEventListProvider implements EventListProvider {
  public final UISyteTia syteTia;

  public DefaultEventListProvider(UISyteTia syteTia) {
    this.syteTia = syteTia;
  }

  @Override
  public final List getEventList() {
    UISyteTia syteTia = this.syteTia;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    // A new immutable one-element list is built on every call, reading config and context as they
    // are at that moment.
    return Collections.singletonList(new LoaderSetup(syteTia.config, syteTia.context));
  }
}

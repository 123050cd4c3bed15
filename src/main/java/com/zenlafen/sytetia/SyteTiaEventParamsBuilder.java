package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;
import com.zenlafen.tasm.eventreport.LynxEventReporter;

import java.util.HashMap;
import java.util.Map;

public final class SyteTiaEventParamsBuilder implements LynxEventReporter.PropsBuilder {
  public final String src;

  public SyteTiaEventParamsBuilder(String src) {
    this.src = src;
  }

  @Override
  public final Map build() {
    String src = this.src;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;

    // Params always carry the fixed component name "sytetia-view" plus the source, and a null src
    // is stored as null.
    HashMap param = new HashMap();
    param.put("component_name", "sytetia-view");
    param.put("src", src);
    return param;
  }
}

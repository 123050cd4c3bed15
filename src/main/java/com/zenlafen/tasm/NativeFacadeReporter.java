/*
 * Turns each performance event map sent up from native code into a typed event object and passes
 * it to the reporter. The pair of "entryType" and "name" strings in the map picks the event class,
 * and any pair not listed becomes a generic event. While reporter is null, events are dropped
 * before any parsing.
 */
package com.zenlafen.tasm;

import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.base.CalledByNative;

import java.util.HashMap;

import performance.ActualFmpEvent;
import performance.BackgroundRuntimeInitEvent;
import performance.BundleLoadEvent;
import performance.ContainerInitEvent;
import performance.FcpEvent;
import performance.GenericPerformanceEvent;
import performance.LynxViewInitEvent;
import performance.PerformanceEvent;
import performance.PipelineEvent;
import performance.TtiEvent;

public class NativeFacadeReporter {
  /**
   * Must be set before native events arrive; every call made while it is null does nothing.
   */
  public PerformanceReporter reporter;

  @CalledByNative
  private void onPerformanceEvent(ReadableMap data) {
    if (reporter == null){
      return;
    }
    HashMap<String, Object> busEvent = data.asHashMap();
    String name = (String) busEvent.get("name");

    // Both keys are required; name and entryType are dereferenced below, so a map missing either
    // one throws NullPointerException.
    String entryType = (String) busEvent.get("entryType");

    PerformanceEvent event = null;
    // Example: entryType "pipeline" with name "loadBundle" fails the first five tests and yields a
    // BundleLoadEvent, while "pipeline" with an unlisted name reaches the final else branch.
    if(entryType.equals("pipeline") && name.equals("updateTriggeredByBts")){
      event = new PipelineEvent(data.asHashMap());
    }else if(entryType.equals("pipeline") && name.equals("updateTriggeredByNative")){
      event = new PipelineEvent(data.asHashMap());
    }else if(entryType.equals("pipeline") && name.equals("reactHydrate")){
      event = new PipelineEvent(data.asHashMap());
    }else if(entryType.equals("pipeline") && name.equals("setNativeProps")){
      event = new PipelineEvent(data.asHashMap());
    }else if(entryType.equals("pipeline") && name.equals("updateGlobalProps")){
      event = new PipelineEvent(data.asHashMap());
    }else if(entryType.equals("pipeline") && name.equals("loadBundle")){
      event = new BundleLoadEvent(data.asHashMap());
    }else if(entryType.equals("pipeline") && name.equals("reloadBundleFromNative")){
      event = new BundleLoadEvent(data.asHashMap());
    }else if(entryType.equals("pipeline") && name.equals("reloadBundleFromBts")){
      event = new BundleLoadEvent(data.asHashMap());
    }else if(entryType.equals("init") && name.equals("container")){
      event = new ContainerInitEvent(data.asHashMap());
    }else if(entryType.equals("init") && name.equals("lynxview")){
      event = new LynxViewInitEvent(data.asHashMap());
    }else if(entryType.equals("init") && name.equals("backgroundRuntime")){
      event = new BackgroundRuntimeInitEvent(data.asHashMap());
    }else if(entryType.equals("metric") && name.equals("fcp")){
      event = new FcpEvent(data.asHashMap());
    }else if(entryType.equals("metric") && name.equals("tti")){
      event = new TtiEvent(data.asHashMap());
    }else if(entryType.equals("metric") && name.equals("actualFmp")){
      event = new ActualFmpEvent(data.asHashMap());
    }else {
      event = new GenericPerformanceEvent(data.asHashMap());
    }

    // Exactly one event is reported per native call.
    reporter.report(event);
  }
}

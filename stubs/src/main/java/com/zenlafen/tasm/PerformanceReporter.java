// Stand-in for the Lynx engine's receiver of performance entries (the engine is not served).
package com.zenlafen.tasm;

import performance.PerformanceEvent;

public interface PerformanceReporter {
  void report(PerformanceEvent event);
}

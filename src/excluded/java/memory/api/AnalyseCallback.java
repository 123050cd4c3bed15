/*
 * Empty Callback2 implementation that MemoryApi hands to the analysis manager.
 */
package memory.api;

import app.heapdump.Callback2;

public final class AnalyseCallback implements Callback2 {
}

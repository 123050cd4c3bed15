// Stand-in for the Lynx engine's state of one measure pass (the engine's layout is not served).
package com.zenlafen.tasm.behavior.shadow;

public class MeasureContext {
}

// Stand-in for the Lynx engine (a renderer, not rebuilt here): data handed to the engine as it
// is, of one DataType (read by its ordinal).
package com.zenlafen.react.bridge;

public class PiperData {
    public enum DataType { Empty, String, Map }

    private final DataType dataType;

    public PiperData(DataType dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType.ordinal();
    }
}

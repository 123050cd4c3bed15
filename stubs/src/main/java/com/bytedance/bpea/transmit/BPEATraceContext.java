// Stand-in for the BPEA transmit SDK's trace context (com.bytedance.bpea.transmit.BPEATraceContext;
// outside SDK, not served by any registry): the values a traced task carries from the thread that
// posts it to the thread that runs it, kept by key.
package com.bytedance.bpea.transmit;

import java.io.Serializable;
import java.util.HashMap;

public class BPEATraceContext implements Serializable {
    private final HashMap<String, Object> data = new HashMap<>();

    public Object getData(String key) {
        return data.get(key);
    }

    public void setData(String key, Object value) {
        data.put(key, value);
    }
}

// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. This is the monitor's start config:
// the common header, network client, upload addresses, plugins and switches the app gives.
package apmconfig;

import apmparams.DynamicParams;
import com.bytedance.apm.impl.DefaultTTNetImpl;
import java.util.ArrayList;
import java.util.List;
import monitor.MonitorPlugin;
import org.json.JSONObject;

public final class MonitorConfig {
    public final Builder builder;

    public MonitorConfig(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public final JSONObject header = new JSONObject();
        public DefaultTTNetImpl netImpl;
        public List<String> batchUrls = new ArrayList<>();
        public List<String> exceptionUrls = new ArrayList<>();
        public List<String> settingsUrls = new ArrayList<>();
        public List<String> traceUrls = new ArrayList<>();
        public final List<MonitorPlugin> plugins = new ArrayList<>();
        public DynamicParams dynamicParams;
        public boolean enableMetrics;
        public boolean enableStack;
        public boolean enableCustom;
        public boolean enableCollect;
        public boolean enableTrace;
        public long uploadIntervalMs;
    }
}

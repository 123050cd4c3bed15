// Stand-in for the image load monitor SDK (outside SDK, served by no registry): while enabled, its
// request listener (ImageMonitorListener) reports each finished image load to the load listeners,
// with the extra fields the report listeners give for the load's caller context.
package imagemonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImageMonitor {
    public static volatile boolean enabled;
    public static final List<ImageLoadMonitor> loadListeners = new CopyOnWriteArrayList<>();
    public static final List<ReportParamsProvider> reportListeners = new ArrayList<>();

    private ImageMonitor() {
    }
}

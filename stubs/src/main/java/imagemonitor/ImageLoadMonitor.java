// Stand-in for the image load monitor SDK (see ImageMonitor): told of each finished image load.
package imagemonitor;

import org.json.JSONObject;

public interface ImageLoadMonitor {
    void onReset();

    void onImageLoaded(JSONObject json, boolean fromCache);
}

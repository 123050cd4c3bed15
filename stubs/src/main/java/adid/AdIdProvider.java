// Stand-in for the device id SDK's advertising id provider (outside SDK, not served): the
// advertising id and limit-ad-tracking flag it hands out.
package adid;

public final class AdIdProvider {
    private AdIdProvider() {
    }

    public static final class AdIdInfo {
        public final String id;
        public final boolean limitAdTracking;

        public AdIdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }
}

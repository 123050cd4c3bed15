// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// holds the captcha part in force.
package kc0;

public final class BdTruingManager {
    private static final BdTruingManager INSTANCE = new BdTruingManager();

    private volatile IBdTruing bdTruing;

    public static BdTruingManager getInstance() {
        return INSTANCE;
    }

    public IBdTruing getBdTruing() {
        return bdTruing;
    }

    public void setBdTruing(IBdTruing bdTruing) {
        this.bdTruing = bdTruing;
    }
}

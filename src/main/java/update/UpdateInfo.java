/*
 * Immutable record of one update's type, token, device id, update time and version code, all set
 * once by the constructor.
 */
package update;

public final class UpdateInfo {
    public final long updateTime;
    public final String versionCode;
    public final String deviceId;
    public final String token;
    public final int type;

    /**
     * The parameter order differs from the field order, so callers must follow this signature.
     */
    public UpdateInfo(int type, String token, String deviceId, long updateTime, String versionCode) {
        this.type = type;
        this.token = token;
        this.deviceId = deviceId;
        this.versionCode = versionCode;
        this.updateTime = updateTime;
    }

    @Override
    public final String toString() {
        return "{updateTime=" + this.updateTime + ", deviceId='" + this.deviceId + "', versionCode='" + this.versionCode + "', token='" + this.token + "', type=" + this.type + '}';
    }
}

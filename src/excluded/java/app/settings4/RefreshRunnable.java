/*
 * Runnable that asks its SettingsManager to refresh the common module when flags has bit 8 set,
 * and the vod module when bit 16 is set.
 */
package app.settings4;

/**
 * 通知监听者有数据更新
 */
public final class RefreshRunnable implements Runnable {
    public final SettingsManager owner;
    // 功能标识
    public final int flags;

    public RefreshRunnable(SettingsManager manager) {
        this.owner = manager;
        this.flags = 2;
    }

    @Override
    public final void run() {
        if ((flags & 8) > 0)
            owner.refreshModule("common");

        if ((flags & 16) > 0)
            owner.refreshModule("vod");

    }
}

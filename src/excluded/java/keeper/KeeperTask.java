/*
 * Asks the manager for the reflected keeper and starts it when one is found. When none is found,
 * the run does nothing.
 */
package keeper;

import android.content.Context;

public final class KeeperTask
implements Runnable {
    public final KeeperManager manager;

    public KeeperTask(KeeperManager keeperManager) {
        this.manager = keeperManager;
    }

    @Override
    public final void run() {
        Keeper keeper = this.manager.createKeeperImpl();
        if (keeper != null) {
            Context context = this.manager.appContext;
            keeper.start();
        }
    }
}

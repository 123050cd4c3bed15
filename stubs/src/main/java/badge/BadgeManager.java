// Stand-in for the push SDK's launcher badge manager (`badge.BadgeManager`), which no registry
// serves: it hands the count on to ShortcutBadger (me.leolin:ShortcutBadger), which sets the badge
// on the launchers that support one.
package badge;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class BadgeManager {
    private static final BadgeManager INSTANCE = new BadgeManager();

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the count on the app's launcher icon (0 removes it); false when the launcher has no
     * badge support.
     */
    public boolean applyCount(Context context, int badgeCount) {
        return ShortcutBadger.applyCount(context, badgeCount);
    }
}

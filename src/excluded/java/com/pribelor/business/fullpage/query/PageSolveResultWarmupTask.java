/*
 * A Runnable that reads PageSolveResultFragment.$stable and then calls preload on the shared
 * ObleLiaWebviewPreLoader instance.
 */
package com.pribelor.business.fullpage.query;

import com.pribelor.business.fullpage.oblelia.ObleLiaWebviewPreLoader;

public final class PageSolveResultWarmupTask
implements Runnable {
    @Override
    public final void run() {
        int stable = PageSolveResultFragment.$stable;
        ObleLiaWebviewPreLoader.instance.preload();
    }
}

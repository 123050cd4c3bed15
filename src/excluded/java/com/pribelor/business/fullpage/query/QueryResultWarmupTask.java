/*
 * A Runnable that reads QueryResultFragment.$stable and then calls preload on the shared
 * ObleLiaWebviewPreLoader instance.
 */
package com.pribelor.business.fullpage.query;

import com.pribelor.business.fullpage.oblelia.ObleLiaWebviewPreLoader;

public final class QueryResultWarmupTask
implements Runnable {
    @Override
    public final void run() {
        int stable = QueryResultFragment.$stable;
        ObleLiaWebviewPreLoader.instance.preload();
    }
}

/*
 * Runnable that runs an SrConfigReporter for its owning task. It throws before creating the
 * reporter if the owner is null.
 */
package com.ss.android.ugc.playerkit.coldboot;

import app.sr.report.SrConfigReporter;
import app.sr.report.NamedTask;

public final class ColdBootTask implements Runnable {
    public final NamedTask owner;

    @Override
    public final void run() {
        this.owner.getClass();
        new SrConfigReporter(this.owner).run();
    }

    public ColdBootTask(NamedTask owner) {
        this.owner = owner;
    }
}

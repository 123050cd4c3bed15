package com.ss.android.ugc.playerkit.coldboot;

import app.sr.report.SrConfigReporter;
import app.sr.report.Task2;

public final class ColdBootTask implements Runnable {
    public final Task2 owner;

    @Override
    public final void run() {
        // Throws NullPointerException here if owner is null, before the reporter is built.
        this.owner.getClass();
        new SrConfigReporter(this.owner).run();
    }

    public ColdBootTask(Task2 owner) {
        this.owner = owner;
    }
}

/*
 * Runnable wrapper that keeps the object passed to its constructor and calls c() on it each time
 * it runs.
 */
package com.bytedance.hybrid.spark.page;

import androidx.fragment.app.h0_2;

public final class FragmentCommitTask implements Runnable {
    public final h0_2 fragment;

    @Override
    public final void run() {
        fragment.c();
    }

    public FragmentCommitTask(androidx.fragment.app.a_2 fragment2) {
        super();
        this.fragment = fragment2;
    }
}

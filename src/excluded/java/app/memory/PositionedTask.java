/*
 * Runnable that pairs an AnalyseGate with a step index, so that step can be queued and later run
 * as owner.runStep(index).
 */
package app.memory;

/**
 * 表示一个处于某个游标的任务
 */
public final class PositionedTask implements Runnable {

    public final AnalyseGate owner;
    public final int index;

    public PositionedTask(AnalyseGate owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        owner.runStep(index);
    }
}

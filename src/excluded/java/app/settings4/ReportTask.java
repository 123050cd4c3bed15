/*
 * TimerTask that passes the stored k and v to the SettingsFetcher's fetch method each time it
 * fires.
 */
package app.settings4;

import java.util.TimerTask;

public final class ReportTask extends TimerTask {
    public final SettingsFetcher listener;
    public final String k;
    public final String v;

    public ReportTask(SettingsFetcher listener, String k, String v) {
        this.listener = listener;
        this.k = k;
        this.v = v;
    }

    @Override
    public void run() {
        this.listener.fetch(this.k, this.v);
    }
}

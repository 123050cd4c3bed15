// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Its startup trace task: with no monitor
// server there is nothing to collect or upload.
package apmruntime;

public final class StartupTask implements Runnable {
    @Override
    public void run() {
    }
}

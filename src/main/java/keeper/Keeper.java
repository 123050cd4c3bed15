/*
 * Contract for a startable service that can check its config, report whether it is running, start
 * and stop.
 */
package keeper;

public interface Keeper {

    boolean checkConfig();

    boolean isRunning();

    void start();

    void stop();
}

// Stand-in for the APM SDK's report domain setting (monitor.MonitorDomainConfig; outside SDK, not
// served by any registry): the app sets the domain the monitor reports to and asks it to take it up.
// No monitor uploads here, so the domain taken up is only kept.
package monitor;

public final class MonitorDomainConfig {
    public static volatile String domain;
    public static volatile String activeDomain;

    private MonitorDomainConfig() {
    }

    public static void update() {
        activeDomain = domain;
    }
}

// Stand-in for the SyteTia animation SDK's performance metrics handed to the host's monitor service
// (the SDK is a native renderer no registry serves); nothing here reads their content.
package metrics;

public class AccountConfigSnapshot {
}

// Stand-in for the SyteTia animation SDK's error report handed to the host's monitor service (the
// SDK is a native renderer no registry serves); nothing here reads its content.
package errors;

public class AbTestSetting {
}

// Stand-in for the SyteTia animation SDK's scopes of host services (the SDK is not served).
package sytetia.service;

public enum ServiceScope {
  DEFAULT
}

// Stand-in for the SyteTia animation SDK's marker of host services it looks up (the SDK is not
// served).
package com.zenlafen.sytetia.service;

public interface ISyteTiaService {
}

// Stand-in for the SyteTia animation SDK's player (the SDK is a native renderer no registry
// serves). The app code here only holds it by reference; nothing is played.
package com.zenlafen.sytetia;

public class SyteTiaPlayer {
}

// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the network the SDK sends its calls through; there is no sign-in server to reach.
package com.ss.android.account.adapter;

public class NetworkAdapter {
}

// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the region service's HTTP API that the SDK builds on the app's Retrofit client; the SDK makes
// no region call here.
package com.bytedance.sdk.account.api;

public interface IRegionApi {
}

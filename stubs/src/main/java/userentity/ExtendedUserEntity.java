// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// a signed-in user that also carries the TTP authorization info of its sign-in.
package userentity;

import accountsdk.AccountUserEntity;

public class ExtendedUserEntity extends AccountUserEntity {
    public String authInfo;
}

// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// a signed-in user as the SDK keeps it.
package accountsdk;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

import org.json.JSONObject;

public class AccountUserEntity implements IBDAccountUserEntity {
    public long userId;
    public boolean isNewUser;
    public String secUid;
    public JSONObject rawData;
    public String email;

    @Override
    public String getSecUid() {
        return secUid;
    }

    @Override
    public JSONObject getRawData() {
        return rawData;
    }

    @Override
    public String getEmail() {
        return email;
    }
}

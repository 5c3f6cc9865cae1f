// Stand-in for com.huawei.hms.support.hwid.result.AuthHuaweiId of Huawei HMS account (not served here):
// the signed-in HUAWEI ID.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String email;
    private final String unionId;
    private final String accessToken;

    public AuthHuaweiId(String email, String unionId, String accessToken) {
        this.email = email;
        this.unionId = unionId;
        this.accessToken = accessToken;
    }

    public String getEmail() { return email; }

    public String getUnionId() { return unionId; }

    public String getAccessToken() { return accessToken; }
}

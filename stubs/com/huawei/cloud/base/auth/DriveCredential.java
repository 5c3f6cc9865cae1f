// Stand-in for com.huawei.cloud.base.auth.DriveCredential of Huawei Drive Kit (not served here): the
// HUAWEI ID union id and access token that Drive requests carry.
package com.huawei.cloud.base.auth;

import java.io.IOException;

public class DriveCredential {
    /** Hands Drive a fresh access token when the credential has none. */
    public interface AccessMethod {
        String refreshToken() throws IOException;
    }

    private final String unionId;
    private final AccessMethod accessMethod;
    private String accessToken;

    DriveCredential(String unionId, AccessMethod accessMethod) {
        this.unionId = unionId;
        this.accessMethod = accessMethod;
    }

    public DriveCredential setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getAccessToken() { return accessToken; }

    public String getUnionId() { return unionId; }

    public String refreshToken() throws IOException {
        accessToken = accessMethod == null ? null : accessMethod.refreshToken();
        return accessToken;
    }

    public static class Builder {
        private final String unionId;
        private final AccessMethod accessMethod;

        public Builder(String unionId, AccessMethod accessMethod) {
            this.unionId = unionId;
            this.accessMethod = accessMethod;
        }

        public DriveCredential build() { return new DriveCredential(unionId, accessMethod); }
    }
}

// Stand-in for com.huawei.hms.support.api.entity.auth.Scope of Huawei HMS account (not served here).
package com.huawei.hms.support.api.entity.auth;

public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) { this.scopeUri = scopeUri; }

    public String getScopeUri() { return scopeUri; }
}

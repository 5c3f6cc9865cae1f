// Stand-in for com.huawei.hms.aaid.entity.AAIDResult of Huawei HMS push (not served here).
package com.huawei.hms.aaid.entity;

public class AAIDResult {
    private final String id;

    public AAIDResult(String id) { this.id = id; }

    public String getId() { return id; }
}

// Stand-in for com.huawei.hmf.tasks.OnFailureListener of Huawei HMS Core (not served here).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

// Stand-in for com.huawei.hmf.tasks.OnCanceledListener of Huawei HMS Core (not served here).
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}

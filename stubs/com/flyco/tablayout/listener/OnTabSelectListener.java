// Stand-in for com.flyco.tablayout.listener.OnTabSelectListener of FlycoTabLayout (not served here).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

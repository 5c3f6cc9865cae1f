// Stand-in for com.huawei.cloud.base.util.StringUtils of Huawei Drive Kit (not served here).
package com.huawei.cloud.base.util;

public class StringUtils {
    public static boolean isNullOrEmpty(String s) { return s == null || s.isEmpty(); }
}

// Stand-in for com.huawei.cloud.base.util.DateTime of Huawei Drive Kit (not served here): a time in
// milliseconds that prints as RFC 3339 in UTC, e.g. 2021-03-04T05:06:07.089Z.
package com.huawei.cloud.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTime {
    private final long value;

    public DateTime(long value) { this.value = value; }

    public long getValue() { return value; }

    @Override
    public String toString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(value));
    }
}

// Stand-in for com.huawei.hms.aaid.HmsInstanceId of Huawei HMS push (not served here). The app
// instance id (AAID) is made once and kept in the app's preferences; the push token is derived from
// it and the app id. Without HMS Core (see HuaweiApiAvailability) both fail as on a device without it.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) { this.context = context.getApplicationContext(); }

    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(context); }

    public Task<AAIDResult> getAAID() {
        try {
            return new Task<>(new AAIDResult(aaid()), null);
        } catch (ApiException e) {
            return new Task<>(null, e);
        }
    }

    /** Blocking in HMS; here it answers at once, with one token per app instance and scope. */
    public String getToken(String appId, String scope) throws ApiException {
        String seed = aaid() + "/" + scope;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private String aaid() throws ApiException {
        if (!HuaweiApiAvailability.available()) {
            throw new ApiException(ConnectionResult.SERVICE_MISSING, "HMS Core is not available");
        }
        SharedPreferences prefs = context.getSharedPreferences("hms_aaid", Context.MODE_PRIVATE);
        String id = prefs.getString("aaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("aaid", id).apply();
        }
        return id;
    }
}

// Stand-in for com.google.android.gms.auth.GoogleAuthUtil of play-services-auth-base: OAuth tokens of the
// device's Google accounts come from Google Play services, which does not run here. The one account is
// the signed-in one (see the GoogleSignIn stand-in); its token is fixed by its name, so that a Drive-like
// server knows the account again after the device was wiped.
package com.google.android.gms.auth;

import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        if (accountName == null || !accountName.equals(System.getProperty("google.account"))) {
            throw new GoogleAuthException("BadAuthentication");
        }
        return "ya29." + UUID.nameUUIDFromBytes(accountName.getBytes(StandardCharsets.UTF_8));
    }

    /** Tokens are fixed here, so there is nothing to clear. */
    public static void clearToken(Context context, String token) {
    }
}

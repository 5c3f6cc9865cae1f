// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn of play-services-auth, whose sign-in
// is a Google Play services device service that does not run here. The signed-in Google account is the
// e-mail that the system property google.account names; there is none when it is unset.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int SIGN_IN_REQUIRED = 4;
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = System.getProperty("google.account");
        return email == null || email.isEmpty() ? null : GoogleSignInAccount.fromAccount(new Account(email, "com.google"));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The sign-in screen's result: no data is a cancelled sign-in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : getLastSignedInAccount(null);
        if (account != null) return Tasks.forResult(account);
        return Tasks.forException(new ApiException(new Status(data == null ? SIGN_IN_CANCELLED : SIGN_IN_REQUIRED)));
    }
}

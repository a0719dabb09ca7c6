// Stand-in for Google Play services' sign-out result callback of a GMS client (compile only).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.BaseGmsClient;

public class SignOutCompleteCallback implements BaseGmsClient.SignOutCallbacks {
    public void onSignOutComplete() {
    }
}

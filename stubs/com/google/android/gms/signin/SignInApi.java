// Stand-in for Google Play services' sign-in Api.
package com.google.android.gms.signin;

import com.google.android.gms.common.api.Api;

public final class SignInApi {
    public static final Api<SignInOptions> API = new Api<>("SignIn.API");
}

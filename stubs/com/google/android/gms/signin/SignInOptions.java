// Stand-in for Google Play services' SignInOptions: the default sign-in options.
package com.google.android.gms.signin;

public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}

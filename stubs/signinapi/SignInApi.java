// Stand-in for Google Play services' sign-in Api.
package signinapi;

import com.google.android.gms.common.api.a_2;

public final class SignInApi {
    public static final a_2<SignInOptions> API = new a_2<>("SignIn.API");
}

/*
 * Computes the app's signing fingerprint once, on first use of SignatureHolder. The value is the
 * SHA-1 of the only signing certificate, encoded as URL-safe Base64 with no padding or line
 * breaks. Its 20 bytes give 27 characters. It is null when the package info is missing, when there
 * is not exactly one signature, or when anything throws. That includes AppContext not yet being
 * set, in which case the null stays for the life of the class.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import util.Hashes;

public final class SigningInfo {
    public static final int mode = 0;

    public static final class SignatureHolder {
        public static final String signature;
        static {
            String value;
            try {
                Context androidContext = AppContext.get();
                PackageInfo packageInfo =
                        MarketUtils.getPackageManager().getPackageInfo(
                                androidContext.getPackageName(), PackageManager.GET_SIGNATURES
                        );
                if (packageInfo == null) {
value = null;
                } else {
                    Signature[] signatures =
                            packageInfo.signatures;
                    if (signatures == null || signatures.length == 0 || signatures.length > 1) {
value = null;
                    } else {
                        value = Base64.encodeToString(
                                Hashes.sha1(signatures[0].toByteArray()), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                    }
                }
            } catch (Exception e) {
value = null;
            }
            signature = value;
        }
    }
}

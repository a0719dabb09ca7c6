/*
 * Looks up version codes of installed packages through the package manager from MarketUtils, and
 * strips known prefixes from package names. getVersionCode returns -1 when the lookup throws; for
 * com.android.vending it also checks the signing certificates and negates the code when none
 * matches.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import util.Hashes;

public final class PackageUtils {
  
  public static final List<String> packagePrefixes = 
      Collections.unmodifiableList(Arrays.asList(
        "example.alpha.",
        "example.beta.",
        "example.gamma.",
        "example.delta."));

  /**
   * Strips the package prefix if it is present from the input. Returns null if
   * there is no prefix matching.
   */
  public static String stripPackagePrefix(String input) {
    // The first matching prefix in list order wins, so "example.beta.foo" gives "foo"; input must
    // not be null, and a name with no listed prefix gives null.
    for (String prefix : packagePrefixes) {
      if (input.startsWith(prefix)) {
        return input.substring(prefix.length());
      }
    }
    return null;
  }

  @SuppressLint("InlinedApi")
  public static int getVersionCode(String packageName) {
    PackageInfo packageInfo = null;
    try {
      int flags = 0;
      boolean playStore = packageName.equals("com.android.vending");
      if (playStore) {
        // From SDK 28 signing data comes from signingInfo instead of the signatures array, so this
        // flag must match the branch below.
        if (Build.VERSION.SDK_INT >= 28) {
          flags = PackageManager.GET_SIGNING_CERTIFICATES;
        } else {
          flags = PackageManager.GET_SIGNATURES;
        }
      }
      PackageManager packageManager = MarketUtils.getPackageManager();
      packageInfo = packageManager
          .getPackageInfo(packageName, flags);
      if (playStore) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= 28) {
          if (packageInfo.signingInfo.hasMultipleSigners()) {
            signatures = packageInfo.signingInfo.getApkContentsSigners();
          } else {
            signatures = packageInfo.signingInfo.getSigningCertificateHistory();
          }
        } else {
          signatures = packageInfo.signatures;
        }
        boolean ok = false;
        for (Signature signature : signatures) {
          // Each certificate is MD5-hashed and encoded as unpadded, unwrapped URL-safe Base64 for
          // comparison with the fixed string below.
          String sha = Base64.encodeToString(Hashes.md5(signature.toByteArray()),
                                             Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
          boolean isPlayStoreSignature = "zen2II1nK1Sx2swLcCn16w".equals(sha);
          if (isPlayStoreSignature) {
            ok = true;
            break;
          }
        }
        int versionCode = packageInfo.versionCode;
        // A mismatch returns the negated code, so 84 becomes -84.
        return ok ? versionCode : -versionCode;
      }
    } catch (Throwable e) {
      // Expected if the package is not installed
      e.printStackTrace();
      // Clearing packageInfo makes any failure return -1.
      packageInfo = null;
    }
    return packageInfo == null ? -1 : packageInfo.versionCode;
  }
}

// Stand-in for the ad SDK's URL encoder: query values in UTF-8, as java.net.URLEncoder does.
package cmn;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlEncoder {
  private UrlEncoder() {
  }

  public static String encode(String s) {
    try {
      return URLEncoder.encode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}

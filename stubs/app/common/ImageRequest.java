// Stand-in for the ad SDK's image requests: no image server here resizes images, so the URL is
// kept as it is whatever size and mode are asked for.
package app.common;

public final class ImageRequest {
  public final String url;

  public ImageRequest(String url, int maxSize, int mode) {
    this.url = url;
  }

  public static ImageRequest create(String url, int maxSize, int mode) {
    return new ImageRequest(getUrl(url, maxSize, mode), maxSize, mode);
  }

  public static String getUrl(String url, int maxSize, int mode) {
    return url;
  }
}

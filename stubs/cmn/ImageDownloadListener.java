// Stand-in for the ad SDK's download callback: it hands the image (or null) to the loader on the
// main thread, to be faded in, or the views hidden when it failed.
package cmn;

import android.graphics.Bitmap;

import app.common.ImageLoader;
import app.common.UiUtils;

public final class ImageDownloadListener {
  public final ImageLoader loader;
  public final String url;

  public ImageDownloadListener(ImageLoader loader, String url) {
    this.loader = loader;
    this.url = url;
  }

  public void onDownloaded(final Bitmap bitmap) {
    UiUtils.postToMain(new Runnable() {
      @Override
      public void run() {
        ImageLoader.deliver(loader, bitmap, url, true, true);
      }
    });
  }
}

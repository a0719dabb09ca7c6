// Stand-in for the ad SDK's image downloader: it fetches the image through HttpClient on a
// background thread and decodes it; a failure hands on null.
package cmn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.BackgroundTask;

public final class ImageDownloader {
  public void download(final String url, final ImageDownloadListener listener) {
    BackgroundTask.execute(new Runnable() {
      @Override
      public void run() {
        Bitmap bitmap = null;
        try {
          HttpClient.Response response = HttpClient.getInstance().get(null, url, false);
          if (response.statusCode == 200) {
            bitmap = BitmapFactory.decodeByteArray(response.body, 0, response.body.length);
          }
        } catch (Exception e) {
          // reported as a failed download
        }
        listener.onDownloaded(bitmap);
      }
    });
  }
}

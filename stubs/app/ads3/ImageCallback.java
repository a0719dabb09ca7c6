// Stand-in for the ad SDK's image callback: it gets the loaded bitmap, or null on failure.
package app.ads3;

import android.graphics.Bitmap;

import app.common.ValueCallback;

public interface ImageCallback extends ValueCallback<Bitmap> {
}

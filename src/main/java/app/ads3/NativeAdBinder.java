/*
 * Binds a loaded native ad into one NativeAdAdapter row's views when NativeAdLoader delivers its
 * result through accept. The item shown is the adapter's stored index if it is valid for the
 * result, otherwise one the result picks. A null result, or no item to pick, clears the adapter.
 * All visible parts share one AdClickListener built from the item and a tracking URL. The image
 * loads through ImageLoader at a size taken from the view's layout.
 */
package app.ads3;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoader;
import app.common.ImageRequest;
import app.common.PlatformSupport;
import app.common.ValueCallback;

public final class NativeAdBinder implements ValueCallback {
  public final NativeAdAdapter parent;
  public final NativeAdAdapter.AdViewHolder holder;
  public final NativeAdAdapter.AdClickHandler clickHandler;

  public NativeAdBinder(NativeAdAdapter parent, NativeAdAdapter.AdViewHolder holder,
      NativeAdAdapter.AdClickHandler clickHandler) {
    this.parent = parent;
    this.holder = holder;
    this.clickHandler = clickHandler;
  }

  @Override
  public void accept(Object value) {
    NativeAdLoader.AdResult result = (NativeAdLoader.AdResult) value;
    boolean imagesAllowed = clickHandler.canShowImages();
    if (result == null) {
      parent.clear();
      return;
    }
    // An index of -1 or past the end, such as 5 with three items, is replaced by
    // result.pickIndex(); a negative pick means there is nothing to show.
    if (parent.index < 0 || parent.index >= result.nativeAd.items.size()) {
      parent.index = result.pickIndex();
    }
    if (parent.index < 0) {
      parent.clear();
      return;
    }
    AdItemData adItem = new AdItemData(result.nativeAd, parent.index);
    String logUrl = result.nativeAd.baseUrl + parent.trackingTag;
    // The icsample event is logged once per adapter, not once per bind.
    if (!parent.loggedSample) {
      parent.loggedSample = true;
      EventLogger.INSTANCE.log(logUrl, "icsample");
    }
    View.OnClickListener clickListener = new AdClickListener(parent, adItem, logUrl);
    holder.clickArea.setVisibility(View.VISIBLE);
    holder.clickArea.setOnClickListener(clickListener);
    holder.placeholder.setVisibility(View.GONE);
    holder.badge.setVisibility(View.VISIBLE);
    holder.sponsor.setVisibility(View.VISIBLE);
    String imageUrl = adItem.imageUrl;
    // With images allowed, a non-empty icon URL replaces the image URL and is cropped. Without an
    // icon, the image is fit-centered on a translucent backing, fainter in dark mode, with
    // roundness 20. Without images allowed, the image URL is cropped.
    if (imagesAllowed) {
      String iconUrl = adItem.iconUrl;
      if (TextUtils.isEmpty(iconUrl)) {
        holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        holder.image.setBackgroundColor(parent.darkMode ? 0x22000000 : 0x88000000);
        holder.image.roundness = 20;
      } else {
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageUrl = iconUrl;
      }
    } else {
      holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    holder.image.setVisibility(View.VISIBLE);
    holder.image.setOnClickListener(clickListener);
    View imageView = holder.image;
    int width = imageView.getLayoutParams().width;
    int height = imageView.getLayoutParams().height;
    int maxSize;
    // Only explicit positive sizes count, so MATCH_PARENT and WRAP_CONTENT fall back to two thirds
    // of the shorter display side; a 1080 by 1920 display gives 2 * 1080 / 3 = 720.
    if (width > 0 && height > 0) {
      maxSize = Math.max(width, height);
    } else {
      Point displaySize = PlatformSupport.getInstance().getDisplaySize(
          imageView.getContext());
      maxSize = 2 * Math.min(displaySize.x, displaySize.y) / 3;
    }
    ImageRequest imageRequest = ImageRequest.create(imageUrl, maxSize, 1);
    ImageLoader.getInstance().load(holder.image, imageRequest);
    holder.title.setText(adItem.title);
    holder.title.setVisibility(View.VISIBLE);
    holder.title.setOnClickListener(clickListener);
    holder.description.setText(adItem.description);
    holder.description.setVisibility(View.VISIBLE);
    holder.description.setOnClickListener(clickListener);
    holder.cta.setVisibility(View.VISIBLE);
    // The click listener goes on the CTA's first child rather than on the CTA container.
    holder.cta.getChildAt(0).setOnClickListener(clickListener);
    holder.footer.setVisibility(View.VISIBLE);
  }
}

/*
 * Loads images by URL into ImageView widgets and callbacks, serving bitmaps from a soft-referenced
 * memory cache and merging concurrent requests for the same URL into one download.
 * loadWithCallback either answers from the cache at once, or records the view and callback in
 * per-URL pending lists and starts a download only for the first request. deliver later fills each
 * pending view still bound to that URL, runs the callbacks and clears both lists. The shared maps
 * are touched only while holding the instance lock.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import app.ads3.ImageCallback;

/** Downloads images and calls the UI callback on the UI threads. */
public final class ImageLoader {
	/**
	 * Maps a URL to the views waiting for it. A key being present, even with an empty list, marks
	 * that download as in progress.
	 */
	public final HashMap pendingViews = new HashMap<>();
	public final HashMap pendingCallbacks = new HashMap<>();
	/**
	 * Holds the last URL requested for each view, so deliver leaves alone a view that was reused
	 * for another URL before its download finished. Weak keys let views be collected.
	 */
	public final WeakHashMap viewUrls = new WeakHashMap<>();
	/**
	 * Cached in place of a bitmap for URLs whose download failed, so later requests hide the view
	 * without downloading again.
	 */
	public final Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
	public final BoundedCache memoryCache = new BoundedCache<>();
	public final cmn.ImageDownloader downloader = new cmn.ImageDownloader();
	public static ImageLoader instance;
	public ColorDrawable placeholder;
	/**
	 * Pixel limit for caching, computed on the first successful delivery; zero means it has not
	 * been computed yet.
	 */
	public int maxPixels;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public final synchronized void load(ImageView view, String url) {
		loadWithCallback(view, url, null);
	}

	public final synchronized void load(ImageView view, ImageRequest request) {
		load(view, request.url);
	}

	public final synchronized void loadWithCallback(ImageView view, String url, ImageCallback callback) {
		// Views are changed directly in this method, which Android allows only on the main thread.
		if (!UiUtils.isOnMainThread()) {
			throw new IllegalStateException("Call imagedownloader on the UI thread only.");
		}

		// This is recorded before any early return, so the newest request for a view wins over an
		// older one that is still pending.
		if (view != null) {
			viewUrls.put(view, url);
		}

		if (TextUtils.isEmpty(url)) {
			if (callback != null) {
				callback.accept(null);
			}
			return;
		}

		SoftLruMap cacheMap = memoryCache.map;
		SoftReference reference = (SoftReference) cacheMap.get(url);
		Object cached;
		if (reference == null) {
			cached = null;
		} else {
			cached = reference.get();
			if (cached == null) {
				// The bitmap was garbage collected, drop the stale entry.
				cacheMap.remove(url);
			}
		}
		Bitmap cachedBitmap = (Bitmap) cached;
		// A cached sentinel means this URL failed before: the view is hidden and the callback gets
		// null.
		if (cachedBitmap != null) {
			// The image was already downloaded.
			if (cachedBitmap != emptyBitmap) {
				if (view != null) {
					view.setVisibility(View.VISIBLE);
					view.setImageBitmap(cachedBitmap);
				}
				if (callback != null) {
					callback.accept(cachedBitmap);
				}
			} else {
				if (view != null) {
					view.setVisibility(View.GONE);
				}
				if (callback != null) {
					callback.accept(null);
				}
			}

			// Clearing the binding stops an older pending download from overwriting the image that
			// was just set.
			if (view != null) {
				viewUrls.remove(view);
			}
			return;
		}

		// The callback is queued whether or not a download is already running, so deliver answers
		// every caller.
		if (callback != null) {
			List<ImageCallback> list = (List<ImageCallback>) pendingCallbacks.get(url);

			if (list == null) {
				list = new ArrayList<>();
				pendingCallbacks.put(url, list);
			}
			list.add(callback);
		}

		// The image is downloading. Just put our view to the list of views.
		List<ImageView> currentViewsList = (List<ImageView>) pendingViews.get(url);
		if (currentViewsList != null) {
			if (view != null) {
				currentViewsList.add(view);
			}
			return;
		}

		// The image is not downloaded and also not being downloading. Start downloading it.
		currentViewsList = new ArrayList<>();
		if (view != null) {
			currentViewsList.add(view);
		}
		// The list is stored even when empty, so a request without a view still blocks a second
		// download of the same URL.
		pendingViews.put(url, currentViewsList);
		downloader.download(url, new cmn.ImageDownloadListener(this, url));
	}

	/**
	 * Handles the result of a download for url, where a null bitmap means failure. Views are
	 * updated only where viewUrls still maps them to this url. Then the callbacks run, and the
	 * pending entries are removed so the next load of the URL hits the cache or starts a new
	 * download.
	 */
	public static void deliver(ImageLoader imageLoader, Bitmap bitmap, String url, boolean hideIfEmpty, boolean animate) {
		synchronized (imageLoader) {
			if (bitmap == null) {
				// Remember the failure so the image is not downloaded again.
				imageLoader.memoryCache.map.put(url, new SoftReference<>(imageLoader.emptyBitmap));
				List<ImageView> currentPendingViews = (List<ImageView>) imageLoader.pendingViews.get(url);
				if (currentPendingViews != null) {
					for (ImageView view : currentPendingViews) {
						if (view != null) {
							if (url.equals(imageLoader.viewUrls.get(view))) {
								// hideIfEmpty applies only to this fresh failure; a later cached
								// failure hides the view regardless of it.
								if (hideIfEmpty) {
									view.setVisibility(View.GONE);
								}
								imageLoader.viewUrls.remove(view);
							}
						}
					}
				}
				List<ImageCallback> callbacks = (List<ImageCallback>) imageLoader.pendingCallbacks.get(url);
				if (callbacks != null) {
					for (ImageCallback callback : callbacks) {
						// Each callback is isolated, so one that throws neither skips the rest nor
						// leaves the pending lists behind.
						try {
							callback.accept(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				imageLoader.pendingViews.remove(url);
				imageLoader.pendingCallbacks.remove(url);
			} else {
				if (imageLoader.maxPixels == 0) {
					// Example: if scalePx(160) returns 320, the limit is 102400 pixels.
					imageLoader.maxPixels = AppContext.scalePx(160) * AppContext.scalePx(160);
				}
				// A larger bitmap, such as 400x300 = 120000 against that limit, is still shown and
				// passed to callbacks but is not cached, so requesting it again downloads it
				// again.
				if (bitmap.getWidth() * bitmap.getHeight() <= imageLoader.maxPixels) {
					imageLoader.memoryCache.map.put(url, new SoftReference<>(bitmap));
				}

				List<ImageView> currentPendingViews = (List<ImageView>) imageLoader.pendingViews.get(url);
				if (currentPendingViews != null) {
					for (ImageView view : currentPendingViews) {
						if (view != null) {
							if (url.equals(imageLoader.viewUrls.get(view))) {
								imageLoader.viewUrls.remove(view);
								view.setVisibility(View.VISIBLE);
								if (animate) {
									// One transparent placeholder is shared by every transition,
									// and the image fades in from it over 200 ms.
									if (imageLoader.placeholder == null) {
										imageLoader.placeholder = new ColorDrawable(0x00000000);
									}
									TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{
										imageLoader.placeholder,
										new BitmapDrawable(view.getResources(), bitmap)
									});
									view.setImageDrawable(transitionDrawable);
									transitionDrawable.startTransition(200);
								} else {
									view.setImageBitmap(bitmap);
								}
							}
						}
					}
				}
				List<ImageCallback> callbacks = (List<ImageCallback>) imageLoader.pendingCallbacks.get(url);
				if (callbacks != null) {
					for (ImageCallback callback : callbacks) {
						try {
							callback.accept(bitmap);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				imageLoader.pendingViews.remove(url);
				imageLoader.pendingCallbacks.remove(url);
			}
		}
	}
}

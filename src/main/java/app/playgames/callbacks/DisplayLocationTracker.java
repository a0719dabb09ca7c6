/*
 * Keeps the games service informed of where a host view sits on screen: its display id, its window
 * token and its bounds within the window. The tracker listens for attach, detach and global layout
 * events. Each attach or layout event copies the view's current geometry into the shared
 * WindowInfo, and pushes it again if an earlier push was deferred. pushWindowInfo sends the bundle
 * and token only while the client is connected. Detaching asks the service to disconnect and
 * removes the attach listener.
 */
package app.playgames.callbacks;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class DisplayLocationTracker implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final GamesCallbacks client;
    /**
     * Set when a push found no window token, so the next geometry refresh pushes again once a
     * token exists.
     */
    public boolean needsUpdate;
    public final WindowInfo windowInfo;
    /**
     * Held weakly so the tracker does not keep the view alive; onGlobalLayout does nothing while
     * this is unset or cleared.
     */
    public WeakReference<View> viewRef;
    
    public DisplayLocationTracker(final GamesCallbacks client, final int displayId) {
        this.needsUpdate = false;
        this.client = client;
        this.windowInfo = new WindowInfo(displayId);
    }
    
    @TargetApi(17)
    public final void updateWindowInfo(final View view) {
        final Display display = view.getDisplay();
        int displayId;
        // getDisplay returns null while the view is not attached, so -1 records that no display is
        // known.
        if (display != null) {
            displayId = display.getDisplayId();
        }
        else {
            displayId = -1;
        }
        final IBinder windowToken = view.getWindowToken();
        final int[] array = new int[2];
        // Fills [x, y] relative to the window: a 200x100 view at (30, 40) gives left 30, top 40,
        // right 230, bottom 140.
        view.getLocationInWindow(array);
        final int width = view.getWidth();
        final int height = view.getHeight();
        final WindowInfo windowInfo = this.windowInfo;
        windowInfo.displayId = displayId;
        windowInfo.windowToken = windowToken;
        final int i = array[0];
        windowInfo.left = i;
        final int j = array[1];
        windowInfo.top = j;
        windowInfo.right = i + width;
        windowInfo.bottom = j + height;
        // Geometry alone is not sent; it is pushed here only when an earlier push was deferred for
        // lack of a token.
        if (this.needsUpdate) {
            this.pushWindowInfo();
        }
    }
    
    // Sends the window info to the service once a window token is known; otherwise retries on the next layout.
    public final void pushWindowInfo() {
        final WindowInfo windowInfo = this.windowInfo;
        final IBinder windowToken = windowInfo.windowToken;
        if (windowToken != null) {
            final Bundle bundle = windowInfo.toBundle();
            final GamesCallbacks client = this.client;
            // When disconnected nothing is sent, yet needsUpdate is still cleared below, so this
            // update is not retried later.
            if (client.isConnected()) {
                try {
                    ((GamesServiceInterface) client.getService()).setBundleBinder(bundle, windowToken);
                }
                catch (RemoteException ex) {
                    GamesCallbacks.logRemoteError();
                }
            }
            this.needsUpdate = false;
            return;
        }
        this.needsUpdate = true;
    }
    
    @Override
    public final void onGlobalLayout() {
        if (this.viewRef == null) {
            return;
        }
        final View view = this.viewRef.get();
        if (view == null) {
            return;
        }
        this.updateWindowInfo(view);
    }
    
    @Override
    public final void onViewAttachedToWindow(final View view) {
        this.updateWindowInfo(view);
    }
    
    @Override
    public final void onViewDetachedFromWindow(final View obj) {
        final GamesCallbacks client = this.client;
        if (client.isConnected()) {
            try {
                ((GamesServiceInterface) client.getService()).disconnect();
            }
            catch (RemoteException ex) {
                GamesCallbacks.logRemoteError();
            }
        }
        // Unregisters the attach listener so later attaches of the same view no longer refresh or
        // push geometry.
        obj.removeOnAttachStateChangeListener(this);
    }
}

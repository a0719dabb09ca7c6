// Stand-in for the ad SDK's banner view: it owns its banner controller, starts it on the first
// attach to a window (TaskRunner kind 1), hands it measuring and its activity's pause and resume,
// and keeps the state for mediated banners.
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.ActivityTracker;
import app.ads3.TaskRunner;
import app.common.UiUtils;

public class BannerViewHost extends AdBannerView
        implements AdBannerView.BannerHost, ActivityTracker.ActivityListener {
    public final BannerState state = new BannerState();
    public final AdController controller = new AdController(this);

    public BannerViewHost(Context context) {
        super(context);
    }

    @Override
    public ViewGroup asView() {
        return this;
    }

    @Override
    public boolean isAttached() {
        return isAttachedToWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (controller.banner == null) {
            setMeasuredDimension(0, 0);
        } else {
            controller.banner.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (controller.banner == null) {
            ActivityTracker.register(UiUtils.findActivity(getContext()), this);
            post(new TaskRunner(controller, 1));
        } else {
            controller.banner.maybeLoadAd();
        }
    }

    @Override
    public void onPause() {
        if (controller.banner != null) {
            controller.banner.onPause();
        }
    }

    @Override
    public void onResume() {
        if (controller.banner != null) {
            controller.banner.onResume();
        }
    }

    @Override
    public void onDestroy() {
    }
}

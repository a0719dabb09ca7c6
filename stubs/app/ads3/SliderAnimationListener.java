// Stand-in for the ad SDK's listener of the alert bar's slide-in; the bar needs nothing done.
package app.ads3;

import android.view.animation.Animation;

public final class SliderAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

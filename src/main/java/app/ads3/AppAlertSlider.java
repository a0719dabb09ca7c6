/*
 * Builds a bottom banner for an AppAlert and adds it to the activity's content FrameLayout when
 * run. The banner is a horizontal LinearLayout: the alert text takes the spare width, and a square
 * close label is wired to SliderCloseListener. The whole strip opens the alert's link through
 * SliderClickListener, but only when the alert has one. A fixed tag marks the banner so a later
 * run adds no second one. A weak reference to it goes into the shared ViewStyles.sliderLayouts
 * list.
 */
package app.ads3;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.common.AppContext;
import app.common.PlatformSupport;
import app.proto.AppAlert;

public final class AppAlertSlider implements Runnable {

  public final AppAlert alert;
  public final Activity activity;
  public final boolean animate;

  public AppAlertSlider(Activity activity, AppAlert alert, boolean animate) {
    this.activity = activity;
    this.alert = alert;
    this.animate = animate;
  }

  @Override
  public void run() {
    // A finishing activity gets no banner, and nothing is added or recorded.
    if (activity.isFinishing()) {
      return;
    }
    View content = activity.findViewById(android.R.id.content);
    FrameLayout layout;
    if (content instanceof FrameLayout) {
      layout = (FrameLayout) content;
    } else {
      layout = null;
    }
    // Only a FrameLayout content root is used; any other root type, or none, ends the run without
    // a banner.
    if (layout == null) {
      return;
    }
    // Scans the direct children for the tag set on the banner below, so repeated posts of this
    // runnable add one banner at most.
    for (int i = 0; i < layout.getChildCount(); i++) {
      View child = layout.getChildAt(i);
      Object tag = child.getTag();
      if (tag != null && tag.equals("appbrain.internal.AppAlertSliderManager")) {
        // Already showing (or has just showed).
        return;
      }
    }

    int textColor;
    int startColor;
    int endColor;
    // Theme 0 gives white text on a dark translucent gradient and theme 1 black text on a light
    // one. Any other value leaves all three colors at 0, which is fully transparent.
    switch (alert.theme) {
      case 0:
        textColor = 0xFFFFFFFF;
        startColor = 0xCC000000;
        endColor = 0xCC444444;
        break;
      case 1:
        textColor = 0xFF000000;
        startColor = 0xCCFFFFFF;
        endColor = 0xCCBBBBBB;
        break;
      default:
        textColor = 0;
        startColor = 0;
        endColor = 0;
        break;
    }
    // The scaled 50 is both the banner's minimum height and the close label's width, which keeps
    // the close target square.
    int height = AppContext.scalePx(50.0F);
    TextView text = new TextView(activity);
    text.setPadding(AppContext.scalePx(16.0F), AppContext.scalePx(4.0F),
        AppContext.scalePx(16.0F), AppContext.scalePx(4.0F));
    text.setText(alert.text);
    text.setTextColor(textColor);
    TextView close = new TextView(activity);
    close.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0f);
    close.setTextColor(textColor);
    PlatformSupport.getInstance().setBackground(close,
        ViewStyles.background(Color.TRANSPARENT, endColor));
    close.setGravity(Gravity.CENTER);
    close.setText("\u00d7");
    close.setOnClickListener(new SliderCloseListener(alert));
    LinearLayout ll = new LinearLayout(activity);
    ll.setTag("appbrain.internal.AppAlertSliderManager");
    ll.setOrientation(LinearLayout.HORIZONTAL);
    PlatformSupport.getInstance().setBackground(ll,
        ViewStyles.background(startColor, endColor));
    ll.setBaselineAligned(false);
    ll.setGravity(Gravity.CENTER_VERTICAL);
    ll.setMinimumHeight(height);
    ll.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    ll.addView(close, new LinearLayout.LayoutParams(height, ViewGroup.LayoutParams.MATCH_PARENT));

    if (alert.hasLink()) {
      ll.setOnClickListener(new SliderClickListener(activity, alert));
    }

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.BOTTOM;
    layout.addView(ll, params);
    // The list is created lazily, and weak references let a banner be collected once its
    // activity's views are gone.
    if (ViewStyles.sliderLayouts == null) {
      ViewStyles.sliderLayouts = new ArrayList<>();
    }
    ViewStyles.sliderLayouts.add(new WeakReference<>(ll));
    if (animate) {
      // Slides the banner from one banner height below its place up to its final place over 200
      // ms; with animate false it appears at once.
      Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
          Animation.RELATIVE_TO_SELF, 0f);
      anim.setDuration(200L);
      anim.setAnimationListener(new SliderAnimationListener());
      ll.startAnimation(anim);
    }
  }
}

// Stand-in for the ad SDK's screen helpers: the layout that frames a screen (with a view centred
// over it), the dialog window and the tracking tag of an engine.
package app.ads3;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

public final class ScreenHelpers {
    /** The view fills the layout; the overlay, if any, is centred over it. */
    public static RelativeLayout wrap(View view, View overlay) {
        RelativeLayout layout = new RelativeLayout(view.getContext());
        layout.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlay != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(overlay, params);
        }
        return layout;
    }

    /** The dialog fills the screen and dims what lies behind it. */
    public static void setupDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
    }

    public static String getTag(String engine) {
        return TextUtils.isEmpty(engine) ? null : engine;
    }
}

// Stand-in for an ad network's full-screen ad: a plain placeholder shown over the activity in a
// dialog. A tap on the ad is a click; Close (or back) closes it.
package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    public interface Listener {
        void onShown();

        void onClicked();

        void onClosed();
    }

    private PlaceholderAd() {
    }

    public static Dialog show(Activity activity, Listener listener) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFF263238);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(0xFFFFFFFF);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onClicked());
        layout.addView(ad, new LinearLayout.LayoutParams(-1, 0, 1f));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close, -1, -2);
        dialog.setContentView(layout);
        dialog.setOnShowListener(d -> listener.onShown());
        dialog.setOnDismissListener(d -> listener.onClosed());
        dialog.show();
        return dialog;
    }
}

// Stand-in for the ad SDK's tap on a text banner: the first tap shows the action label over the
// banner, the next one clicks the button text.
package app.ads3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ExpandClickListener implements View.OnClickListener {
    public final TextView actionLabel;
    public final TextView textLabel;
    public final RelativeLayout wrapper;
    public final ViewHolder shown;

    public ExpandClickListener(TextView actionLabel, TextView textLabel, RelativeLayout wrapper,
            ViewHolder shown) {
        this.actionLabel = actionLabel;
        this.textLabel = textLabel;
        this.wrapper = wrapper;
        this.shown = shown;
    }

    @Override
    public void onClick(View view) {
        if (actionLabel.getParent() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            wrapper.addView(actionLabel, params);
            shown.view = actionLabel;
        } else {
            textLabel.performClick();
        }
    }
}

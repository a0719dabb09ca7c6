// Stand-in for the ad SDK's tap on a native ad's text: the first tap shows the hidden label, the
// next one clicks the action bar.
package app.ads3;

import android.view.View;

public final class TextClickListener implements View.OnClickListener {
    public final View label;
    public final ViewHolder action;

    public TextClickListener(View label, ViewHolder action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (label.getVisibility() != View.VISIBLE) {
            label.setVisibility(View.VISIBLE);
        } else if (action.view != null) {
            action.view.performClick();
        }
    }
}

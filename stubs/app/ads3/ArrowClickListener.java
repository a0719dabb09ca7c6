// Stand-in for the ad SDK's tap on a product ad: the arrow button grows to the edges of its frame;
// the next tap puts it back to its resting margins and clicks it.
package app.ads3;

import android.view.View;
import android.view.ViewGroup;

public final class ArrowClickListener implements View.OnClickListener {
    public final View arrow;
    public final ViewHolder expanded;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ArrowClickListener(View arrow, ViewHolder expanded, int left, int top, int right, int bottom) {
        this.arrow = arrow;
        this.expanded = expanded;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onClick(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
        if (expanded.view == null) {
            params.setMargins(0, 0, 0, 0);
            expanded.view = arrow;
        } else {
            params.setMargins(left, top, right, bottom);
            expanded.view = null;
            arrow.performClick();
        }
        arrow.setLayoutParams(params);
    }
}

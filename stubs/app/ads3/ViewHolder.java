// Stand-in for the ad SDK's holder of one view, shared by a layout and its click listeners.
package app.ads3;

import android.view.View;

public final class ViewHolder {
    public View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}

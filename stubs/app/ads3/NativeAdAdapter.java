// Stand-in for the ad SDK's native ad slot in a list: the item shown, its tracking tag, whether its
// impression was logged, its theme, and the views of its row.
package app.ads3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeAdAdapter {
    public int index = -1;
    public String trackingTag = "";
    public boolean loggedSample;
    public boolean darkMode;
    public AdViewHolder holder;

    /** Hides the ad's row. */
    public void clear() {
        if (holder != null) {
            holder.clickArea.setVisibility(View.GONE);
        }
    }

    public interface AdClickHandler {
        boolean canShowImages();
    }

    public static final class AdViewHolder {
        public View clickArea;
        public View placeholder;
        public View badge;
        public View sponsor;
        public AdImageView image;
        public TextView title;
        public TextView description;
        public ViewGroup cta;
        public View footer;
    }

    /** The ad's image, its corners rounded by roundness. */
    public static final class AdImageView extends ImageView {
        public int roundness;

        public AdImageView(Context context) {
            super(context);
        }
    }
}

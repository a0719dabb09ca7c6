// Stand-in for the ad SDK's feedback dialogs (compile only: nothing in the app shows them): the
// rating dialog's views that FeedbackSubmitListener reads, and the thanks shown for a high rating.
package app.ads3;

import android.app.DialogFragment;
import android.widget.EditText;
import android.widget.RatingBar;

public final class Feedback {
    /** Ratings above this many stars count as high. */
    public static float ratingThreshold = 3.5f;

    public static final class FeedbackDialog extends DialogFragment {
        public RatingBar ratingBar;
        public EditText commentField;
        public boolean finishWhenDone;
    }

    public static final class ReviewThanksDialog extends DialogFragment {
    }
}

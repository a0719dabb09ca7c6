// Stand-in for the ad SDK's feedback dialogs: the rating dialog (stars, a comment, Submit through
// FeedbackSubmitListener) and the thanks shown for a high rating, which may finish the activity.
package app.ads3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public final class Feedback {
    /** Ratings above this many stars count as high. */
    public static float ratingThreshold = 3.5f;

    public static final class FeedbackDialog extends DialogFragment {
        public RatingBar ratingBar;
        public EditText commentField;
        public boolean finishWhenDone;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            finishWhenDone = getArguments() != null && getArguments().getBoolean("finish_when_done");
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            ratingBar = new RatingBar(getActivity());
            ratingBar.setNumStars(5);
            commentField = new EditText(getActivity());
            Button submit = new Button(getActivity());
            submit.setText("Submit");
            submit.setOnClickListener(new FeedbackSubmitListener(this));
            layout.addView(ratingBar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(commentField, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(submit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return layout;
        }
    }

    public static final class ReviewThanksDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            boolean hasReview = getArguments().getBoolean("has_review");
            return new AlertDialog.Builder(getActivity())
                    .setMessage(hasReview ? "Thank you! Your comment is copied; paste it into a store review."
                            : "Thank you for rating the app!")
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (getArguments().getBoolean("finish_when_done") && getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}

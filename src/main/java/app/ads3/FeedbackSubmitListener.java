/*
 * Handles the feedback dialog's submit button. It records completion, then either thanks a high
 * rater with a review dialog or shows a thank-you toast. It reports the rating and comment and
 * dismisses the dialog.
 */
package app.ads3;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.zalnonex.wordsnake.R;

import cmn.Analytics;
import cmn.UrlEncoder;

public final class FeedbackSubmitListener implements View.OnClickListener {
  public final Feedback.FeedbackDialog dialog;

  public FeedbackSubmitListener(Feedback.FeedbackDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // A rating under 0.5 means no star was set, so the user is prompted and nothing is saved or
    // reported.
    if (dialog.ratingBar.getRating() < 0.5) {
      Toast.makeText(dialog.getActivity(), R.string.feedback_tap, Toast.LENGTH_SHORT).show();
      return;
    }

    SharedPreferences.Editor editor =
        PreferenceManager.getDefaultSharedPreferences(dialog.getActivity()).edit();
    editor.putBoolean("feedback_complete", true);
    editor.apply();
    String feedback = dialog.commentField.getText().toString().trim();
    // Only a rating strictly above Feedback.ratingThreshold counts as high; an equal rating takes
    // the toast branch.
    boolean highRating = dialog.ratingBar.getRating() > Feedback.ratingThreshold;
    if (highRating) {
      boolean hasFeedback = feedback.length() > 0;
      // A non-empty comment is put on the clipboard, and has_review tells the thanks dialog about
      // it.
      if (hasFeedback) {
        ClipboardManager manager =
            (ClipboardManager) dialog.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("App review", feedback);
        manager.setPrimaryClip(clip);
      }
      Activity activity = dialog.getActivity();
      boolean finishWhenDone = dialog.finishWhenDone;
      Bundle bundle = new Bundle();
      bundle.putBoolean("has_review", hasFeedback);
      bundle.putBoolean("finish_when_done", finishWhenDone);
      Feedback.ReviewThanksDialog thanksDialog = new Feedback.ReviewThanksDialog();
      thanksDialog.setArguments(bundle);
      thanksDialog.show(activity.getFragmentManager(), null);
    } else {
      Toast.makeText(dialog.getActivity(), R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
    }
    // The report is sent in both branches, with the comment URL-encoded.
    Analytics.report("feedback=" + dialog.ratingBar.getRating() + "&msg="
        + UrlEncoder.encode(feedback), null);
    dialog.dismiss();
    // Only the low-rating path finishes the activity here; on the high path, finish_when_done is
    // handed to the thanks dialog instead.
    if (dialog.finishWhenDone && !highRating) {
      dialog.getActivity().finish();
    }
  }
}

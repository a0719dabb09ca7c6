// Stand-in for the ad SDK's app alert dialog: the alert (argument "Alert", its message bytes) shows
// its text, or else its link; Open opens the link (in the store or another app) and Close closes,
// and either discards the alert.
package app.ads3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.net.Uri;
import android.os.Bundle;

import app.proto.AppAlert;

import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;

public final class AlertDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppAlert alert;
        try {
            alert = GeneratedMessageLite.parseFrom(new AppAlert(), getArguments().getByteArray("Alert"));
        } catch (InvalidProtocolBufferException e) {
            alert = new AppAlert();
        }
        final AppAlert shown = alert;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(shown.text.isEmpty() ? shown.link_ : shown.text)
                .setNegativeButton("Close", new DismissListener(shown));
        if (shown.hasLink()) {
            builder.setPositiveButton("Open", (dialog, which) -> {
                new AlertClickListener(shown).onClick(dialog, which);
                Uri link = Uri.parse(shown.link_);
                if (!IntentUtil.tryOpenMarket(getActivity(), link)) {
                    IntentUtil.tryOpenExternally(getActivity(), link);
                }
            });
        }
        return builder.create();
    }
}

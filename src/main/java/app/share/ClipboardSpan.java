/*
 * A clickable text span that copies the attribution text to the clipboard under the label
 * "attribution" and confirms it with a short toast.
 */
package app.share;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import app.common.PlatformSupport;
import chooser.ShareActivity;

public final class ClipboardSpan extends ClickableSpan {
    public final ShareActivity activity;
    public final String attribution;

    public ClipboardSpan(ShareActivity activity, String attribution) {
        this.activity = activity;
        this.attribution = attribution;
    }

    @Override
    public final void onClick(View view) {
        PlatformSupport.getInstance().copyText(activity.getApplicationContext(), "attribution", attribution);
        Toast.makeText(activity.getApplicationContext(), "Added to clipboard", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Reloads the redirect screen's web view on each click of the view it is set on.
 */
package app.ads3;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    private final RedirectScreen screen;

    public ReloadClickListener(RedirectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.webView.reload();
    }
}

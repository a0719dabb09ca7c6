/*
 * One entry in the share picker: its component names, label, icon, and a select hook.
 */
package app.share;

import android.graphics.drawable.Drawable;

public interface ShareTarget {
    String getClassName();

    String getLabel();

    void select();

    String getPackageName();

    Drawable getIcon();
}

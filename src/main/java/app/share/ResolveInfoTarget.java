/*
 * Adapts a package-manager ResolveInfo into a ShareTarget, taking names from its activity info and
 * loading the label and icon on each call. select does nothing for these targets.
 */
package app.share;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import app.common.MarketUtils;

public final class ResolveInfoTarget implements ShareTarget {
    /**
     * Fetched once, when the target is constructed, and used for every later label and icon load.
     */
    public final PackageManager packageManager = MarketUtils.getPackageManager();
    public final ResolveInfo resolveInfo;

    public ResolveInfoTarget(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    @Override
    public final String getClassName() {
        return this.resolveInfo.activityInfo.name;
    }

    @Override
    public final String getLabel() {
        return this.resolveInfo.loadLabel(packageManager).toString();
    }

    @Override
    public final void select() {
    }

    @Override
    public final String getPackageName() {
        return this.resolveInfo.activityInfo.packageName;
    }

    @Override
    public final Drawable getIcon() {
        return this.resolveInfo.loadIcon(packageManager);
    }
}

// Stand-in for the ad SDK's refresh of its installed-apps counts: it counts the installed packages
// (VectorPrefs.InstallStats) and hands the new counts to the writer.
package app.ads3;

import android.content.pm.PackageInfo;

import app.common.AppContext;
import app.common.ValueWriter;

public final class VectorSubmitter implements Runnable {
    public final ValueWriter writer;
    public final VectorPrefs.VectorData current;

    public VectorSubmitter(ValueWriter writer, VectorPrefs.VectorData current) {
        this.writer = writer;
        this.current = current;
    }

    @Override
    public void run() {
        VectorPrefs.InstallStats stats = new VectorPrefs.InstallStats(current.firstInstallTime);
        for (PackageInfo info : AppContext.get().getPackageManager().getInstalledPackages(0)) {
            stats.add(info, info.packageName);
        }
        writer.accept(new VectorPrefs.VectorData(stats.firstInstall, stats.storeCount, stats.recent7,
                stats.recent30, stats.counts));
    }
}

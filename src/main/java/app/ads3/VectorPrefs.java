package app.ads3;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.common.BackgroundTask;
import app.common.CachedValue;
import app.common.PrefsEditor;
import app.common.PrefsStore;
import app.common.ValueWriter;
import util.Hashes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class VectorPrefs extends CachedValue<VectorPrefs.VectorData> {

  public static final VectorPrefs instance = new VectorPrefs();

  public static final class VectorData {
    public final long olaTime;
    public final int ac;
    public final int ac7;
    public final int ac30;
    public final int[] fCounts;

    public VectorData(long olaTime, int ac, int ac7, int ac30, int[] fCounts) {
      this.olaTime = olaTime;
      this.ac = ac;
      this.ac7 = ac7;
      this.ac30 = ac30;
      this.fCounts = fCounts;
    }
  }

  /**
   * Counts over installed packages. Both cutoffs are fixed when the object is built, so a
   * long-lived instance keeps its original windows.
   */
  public static final class InstallStats {
    public static final HashSet storePackages = new HashSet(Arrays.asList("com.android.vending", "com.google.android.feedback"));
    public final ArrayList packages = new ArrayList();
    public final int[] counts = new int[2];
    public int storeCount;
    public int recent30;
    public int recent7;
    public final long cutoff30;
    public final long cutoff7;
    public long firstInstall;

    public InstallStats(long firstInstall) {
      this.firstInstall = firstInstall;
      // 2592000000 ms is 30 days; 604800000 ms is 7 days.
      this.cutoff30 = System.currentTimeMillis() - 2592000000L;
      this.cutoff7 = System.currentTimeMillis() - 604800000L;
    }

    public final void add(PackageInfo info, String pkgName) {
      if (storePackages.contains(pkgName)) {
        storeCount += 1;
        long installTime = info.firstInstallTime;
        packages.add(info);
        if (installTime > cutoff30) {
          recent30++;
        }
        if (installTime > cutoff7) {
          recent7++;
        }
        // Ignores install times before 2008-01-01 UTC.
        if (installTime > 1199145600000L) {
          // Accepts an earlier install time, or any valid time while firstInstall is still at or
          // below the threshold, such as 0.
          if (installTime < firstInstall || firstInstall <= 1199145600000L) {
            ApplicationInfo ai = info.applicationInfo;
            // Only non-system apps count.
            if (ai != null && (ai.flags & 1) == 0) {
              firstInstall = installTime;
            }
          }
        }
      }
      // Runs for every package, not only those matching storePackages.
      int hash = (int) Hashes.hash(info.packageName);
      if (PackageHashes.known.contains(hash)) {
        counts[0]++;
      }
    }
  }

  public VectorPrefs() {
    // 3600000 ms is one hour.
    super("pref_vector", 3600000L);
  }

  @Override
  public final VectorData readValue(PrefsStore store) {
    long olaTime = store.getLong("pref_ola", 0L);
    int ac = store.getInt(-1, "pref_ac");
    int ac7 = store.getInt(-1, "pref_ac7");
    int ac30 = store.getInt(-1, "pref_ac30");

    int[] fCounts;
    int f1 = store.getInt(-1, "pref_f");
    // -1 marks a missing count. pref_f2 is read only when pref_f exists, so fCounts holds 0, 1 or
    // 2 entries.
    if (f1 < 0) {
      fCounts = new int[0];
    } else {
      int f2 = store.getInt(-1, "pref_f2");
      if (f2 < 0) {
        fCounts = new int[]{f1};
      } else {
        fCounts = new int[]{f1, f2};
      }
    }
    return new VectorData(olaTime, ac, ac7, ac30, fCounts);
  }

  @Override
  public final void writeValue(PrefsEditor editor, VectorData data) {
    editor.putLong("pref_ola", data.olaTime);
    editor.putInt("pref_ac", data.ac);
    editor.putInt("pref_ac7", data.ac7);
    editor.putInt("pref_ac30", data.ac30);
    int[] fc = data.fCounts;
    // Missing counts write nothing, so those keys keep whatever value was stored before.
    if (fc.length > 0) {
      editor.putInt("pref_f", fc[0]);
    }
    if (fc.length > 1) {
      editor.putInt("pref_f2", fc[1]);
    }
  }

  @Override
  public final void fetch(ValueWriter writer) {
    // Hands the current value to a background task.
    VectorData data = get();
    BackgroundTask.execute(new VectorSubmitter(writer, data));
  }
}

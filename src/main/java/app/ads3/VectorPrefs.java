/*
 * Keeps a snapshot of install statistics in preferences, passing "pref_vector" and one hour to the
 * CachedValue superclass. readValue and writeValue map VectorData to and from separate preference
 * keys, with -1 marking an absent count. fetch reads the current value and hands it, with the
 * writer, to a VectorSubmitter run as a background task. InstallStats builds its counts as
 * packages are passed to add one at a time.
 */
package app.ads3;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.format.DateUtils;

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
    public final long firstInstallTime;
    public final int appCount;
    public final int appCount7Days;
    public final int appCount30Days;
    public final int[] knownAppCounts;

    public VectorData(long firstInstallTime, int appCount, int appCount7Days, int appCount30Days, int[] knownAppCounts) {
      this.firstInstallTime = firstInstallTime;
      this.appCount = appCount;
      this.appCount7Days = appCount7Days;
      this.appCount30Days = appCount30Days;
      this.knownAppCounts = knownAppCounts;
    }
  }

  public static final class InstallStats {
    /**
     * Only packages in this set change storeCount, the recent counters, the package list and
     * firstInstall. Any package can raise counts[0].
     */
    public static final HashSet storePackages = new HashSet(Arrays.asList("com.android.vending", "com.google.android.feedback"));
    public final ArrayList packages = new ArrayList();
    public final int[] counts = new int[2];
    public int storeCount;
    public int recent30;
    public int recent7;
    public final long cutoff30;
    public final long cutoff7;
    public long firstInstall;

    /**
     * Both cutoffs are fixed when the object is built, so every package added later is measured
     * against that moment.
     */
    public InstallStats(long firstInstall) {
      this.firstInstall = firstInstall;
      // 2592000000 ms is 30 days.
      this.cutoff30 = System.currentTimeMillis() - 2592000000L;
      this.cutoff7 = System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS;
    }

    public final void add(PackageInfo info, String pkgName) {
      if (storePackages.contains(pkgName)) {
        storeCount += 1;
        long installTime = info.firstInstallTime;
        packages.add(info);
        // The comparisons are strict, so a package installed exactly at a cutoff is not counted as
        // recent.
        if (installTime > cutoff30) {
          recent30++;
        }
        if (installTime > cutoff7) {
          recent7++;
        }
        // Ignores install times before 2008-01-01 UTC.
        if (installTime > 1199145600000L) {
          // firstInstall is replaced when the new time is earlier, or when the current value is
          // not past the threshold. For example, a starting value of 0 is taken over by the first
          // valid, non-system install time.
          if (installTime < firstInstall || firstInstall <= 1199145600000L) {
            ApplicationInfo ai = info.applicationInfo;
            // Only non-system apps count.
            if (ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
              firstInstall = installTime;
            }
          }
        }
      }
      // The package name's hash is cast to int before the lookup, so only its low 32 bits are
      // compared.
      int hash = (int) Hashes.hashToLong(info.packageName);
      if (PackageHashes.known.contains(hash)) {
        counts[0]++;
      }
    }
  }

  public VectorPrefs() {
    super("pref_vector", DateUtils.HOUR_IN_MILLIS);
  }

  @Override
  public final VectorData readValue(PrefsStore store) {
    long firstInstallTime = store.getLong("pref_ola", 0L);
    int appCount = store.getInt(-1, "pref_ac");
    int appCount7Days = store.getInt(-1, "pref_ac7");
    int appCount30Days = store.getInt(-1, "pref_ac30");

    int[] knownAppCounts;
    // The count defaults to -1, so a stored negative value is treated the same as a missing one.
    int firstCount = store.getInt(-1, "pref_f");
    // -1 marks a missing count. pref_f2 is read only when pref_f exists, so knownAppCounts holds 0,
    // 1 or 2 entries.
    if (firstCount < 0) {
      knownAppCounts = new int[0];
    } else {
      int secondCount = store.getInt(-1, "pref_f2");
      if (secondCount < 0) {
        knownAppCounts = new int[]{firstCount};
      } else {
        knownAppCounts = new int[]{firstCount, secondCount};
      }
    }
    return new VectorData(firstInstallTime, appCount, appCount7Days, appCount30Days, knownAppCounts);
  }

  @Override
  public final void writeValue(PrefsEditor editor, VectorData data) {
    editor.putLong("pref_ola", data.firstInstallTime);
    editor.putInt("pref_ac", data.appCount);
    editor.putInt("pref_ac7", data.appCount7Days);
    editor.putInt("pref_ac30", data.appCount30Days);
    int[] knownAppCounts = data.knownAppCounts;
    // pref_f and pref_f2 are written only for entries that exist, in the same order readValue
    // reads them back.
    if (knownAppCounts.length > 0) {
      editor.putInt("pref_f", knownAppCounts[0]);
    }
    if (knownAppCounts.length > 1) {
      editor.putInt("pref_f2", knownAppCounts[1]);
    }
  }

  @Override
  public final void fetch(ValueWriter writer) {
    // The value is read on the calling thread, and only the submission runs in the background.
    VectorData data = get();
    BackgroundTask.execute(new VectorSubmitter(writer, data));
  }
}

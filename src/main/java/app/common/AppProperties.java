/*
 * Takes one snapshot of app and device facts for other code to read through the static instance:
 * package identity, manifest metadata, locale, install source, telephony countries, memory and GL
 * ES version. Failed system lookups fall back to defaults ("", null, 0 or -1) instead of aborting
 * construction. The SCM ids and the install flag are computed lazily through LazyValue. The
 * constructor ends by queuing a PrefetchTask that computes the install flag early. get() returns
 * only an instance already stored in the volatile field and throws otherwise.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public final class AppProperties {
    public static volatile AppProperties instance;

    public static AppProperties get() {
        AppProperties instance = AppProperties.instance;

        if (instance != null) {
            return instance;
        } else {
            throw new IllegalStateException("AppProperties.get() called before init()");
        }
    }

    /**
     * Raw LazyValue that yields a ScmInfo, so callers cast the result; its supplier runs on the
     * first get.
     */
    public final LazyValue scmInfo;
    public final String packageKey, language, androidId, installer;
    public final int versionCode, memoryMb, glEsVersion;
    public final NetworkInfo networkInfo;
    public final LazyValue installFlag;
    public final boolean instant;
    public final String flavor;
    public volatile String packageName;
    public final Bundle manifestMetaData;
    /**
     * Stays -1 when the package lookup below fails.
     */
    public int targetSdk;
    public final int version;

    public int getInstallFlag() {
        return (Integer) this.installFlag.get();
    }

    public AppProperties() {
        this.targetSdk = -1;
        this.version = 201;
        Context appContext = AppContext.get();
        this.packageName = appContext.getPackageName();

        Bundle metaData = null;
        try {
            // Without GET_META_DATA, metaData comes back null.
            ApplicationInfo applicationInfo = MarketUtils.getPackageManager().getApplicationInfo(this.packageName, PackageManager.GET_META_DATA);
            this.targetSdk = applicationInfo.targetSdkVersion;
            metaData = applicationInfo.metaData;
        } catch(Exception ex) {
            // The failure is logged as a warning, which Preconditions also sends to Analytics.
            // Construction then continues with null metadata, and that leaves flavor null as well.
            Preconditions.logWarning("initManifestData", ex);
        }

        this.manifestMetaData = metaData;

        boolean instant;
        this.instant = instant = PlatformSupport.getInstance().isInstantApp(appContext);

        String packageKey = this.packageName;
        // If stripPackagePrefix returns null, the full package name is kept as the key.
        String packageName = PackageUtils.stripPackagePrefix(packageKey);
        if (packageName != null) packageKey=packageName;

        // Instant apps get a separate key; for example, the key "foo" becomes "foo_instant".
        this.packageKey = (instant) ? packageKey + "_instant" : packageKey;

        this.language = appContext.getResources().getConfiguration().locale.getLanguage();

        String androidId = android.provider.Settings.Secure.getString(AppContext.get().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is stored as an empty string, so the field is never null.
        this.androidId = (androidId == null) ? "" : androidId;

        String installer;
        try {
            installer = MarketUtils.getPackageManager().getInstallerPackageName(this.packageName);
            if(installer==null) installer="";
        } catch (Exception ignored) {
            installer = "";
        }
        this.installer = installer;

        Bundle manifest = this.manifestMetaData;
        this.flavor = (manifest == null) ? null : manifest.getString("flavor");

        String networkCountry = "";
        String simCountry = "";
        String simOperator = "";
        try {
            // Any exception, including a missing TelephonyManager, ends the sequence. Values read
            // before the failure are kept and the rest stay empty.
            TelephonyManager tm = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            networkCountry = tm.getNetworkCountryIso();
            if(networkCountry==null) networkCountry="";
            simCountry = tm.getSimCountryIso();
            if(simCountry==null) simCountry="";
            simOperator = tm.getSimOperator();
            if(simOperator==null) simOperator="";
        } catch (Exception ignored) {}

        this.networkInfo = new NetworkInfo(networkCountry, simCountry, simOperator);
        this.versionCode = PackageUtils.getVersionCode(this.packageName);

        int memoryMb = 0;
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            // totalMem is in bytes, so 4294967296 / 1024 / 1024 gives 4096 MB. Any Throwable
            // leaves the value at 0.
            memoryMb = (int)(memoryInfo.totalMem / 1024 / 1024);
        } catch (Throwable t) {}
        this.memoryMb = memoryMb;

        // Reported as 0 when the ActivityManager is unavailable.
        this.glEsVersion = (am == null) ? 0 : am.getDeviceConfigurationInfo().reqGlEsVersion;

        this.scmInfo = new LazyValue<>(new InstanceIdSupplier());

        this.installFlag = new LazyValue<>(new InstallFlagSupplier());

        // This runs last, after installFlag is assigned, because the queued task reads
        // owner.installFlag.
        AppBrainPrefs.INSTANCE.runOnMain(new PrefetchTask(this));
    }

    /**
     * Immutable telephony snapshot; the constructor above never passes null and uses "" for
     * missing values.
     */
    public static final class NetworkInfo {
        public final String networkCountry;
        public final String simCountry;
        public final String simOperator;

        public NetworkInfo(String networkCountry, String simCountry, String simOperator) {
            this.networkCountry = networkCountry;
            this.simCountry = simCountry;
            this.simOperator = simOperator;
        }
    }

    /**
     * Holds the pair of ids produced by the scmInfo supplier; both are sent as analytics
     * parameters.
     */
    public static final class ScmInfo {
        public final String scmId;
        public final String nscmId;

        public ScmInfo(String scmId, String nscmId) {
            this.scmId = scmId;
            this.nscmId = nscmId;
        }
    }
}

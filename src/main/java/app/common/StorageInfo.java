/*
 * Platform layer for API 18 that reports the free space on the data partition in kilobytes. The
 * result is capped at Integer.MAX_VALUE and is -1 on any failure. For example, 1,000,000 free
 * blocks of 4096 bytes give 4,000,000.
 */
package app.common;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(18)
public class StorageInfo extends AndroidPlatform17 {
    @Override
public int availableStorageKb() {
        try {
            StatFs statFs =
                    new StatFs(Environment.getDataDirectory().getPath());
            return (int) Math.min(
                    (statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()) / 1024L,
                    Integer.MAX_VALUE
            );
        } catch (Throwable foo) {
return -1;
        }
    }
}

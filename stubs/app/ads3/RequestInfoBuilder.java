// Stand-in for the ad SDK's request environment builder: the device's language and Android
// version, its model when details are asked for, and the given timings.
package app.ads3;

import android.os.Build;

import java.util.List;
import java.util.Locale;

import proto.RequestInfo;

public final class RequestInfoBuilder {
    public boolean includeDetails;

    public RequestInfo build(List<Long> timings, boolean details) {
        RequestInfo info = new RequestInfo();
        info.bitField0_ = 3;
        info.language = Locale.getDefault().getLanguage();
        info.sdkInt = Build.VERSION.SDK_INT;
        if (details || includeDetails) {
            info.bitField0_ |= 4;
            info.model = String.valueOf(Build.MODEL);
        }
        if (timings != null && !timings.isEmpty()) {
            StringBuilder joined = new StringBuilder();
            for (Long time : timings) {
                joined.append(joined.length() == 0 ? "" : ",").append(time);
            }
            info.bitField0_ |= 8;
            info.timings = joined.toString();
        }
        return info;
    }
}

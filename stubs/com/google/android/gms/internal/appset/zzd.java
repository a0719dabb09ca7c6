// Stand-in for the app set ID client of Google Play services (compile only).
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.internal.BaseGmsClient;

public class zzd extends BaseGmsClient {
}

/*
 * Platform layer for API 26 that asks the package manager whether the app is an instant app, and
 * otherwise behaves like DisplayInfo.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(26)
public class ApiLevel26 extends DisplayInfo {
    @Override
public boolean isInstantAppFromPackageManager(Context androidContext) {
        return MarketUtils.getPackageManager().isInstantApp();
    }
}

// Stand-in for the Play Install Referrer client's setup listener: the result code of a connection
// (0 connected, 1 bind failed, 2 service unavailable, 3 developer error, 4 not allowed).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);
}

// Stand-in for the Play Install Referrer library's client type (InstallReferrerClient), which the
// ad SDK's referrer code takes and InstallReferrerClientImpl implements.
package com.android.installreferrer.api;

public abstract class InstallReferrerClient {
}

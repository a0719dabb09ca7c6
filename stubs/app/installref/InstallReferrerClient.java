// Stand-in for the Play Install Referrer library's client type (InstallReferrerClient), which the
// ad SDK's referrer code takes and ReferrerClient implements.
package app.installref;

public abstract class InstallReferrerClient {
}

// Stand-in for the ad SDK's ad request spec (app.messages.AdMessage is the message).
package app.request;

public interface AdRequestSpec {
}

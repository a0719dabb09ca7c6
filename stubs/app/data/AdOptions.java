// Stand-in for the ad SDK's ad options: the same messages as app.proto.AdProto.
package app.data;

import app.proto.AdProto;

public final class AdOptions extends AdProto {
}

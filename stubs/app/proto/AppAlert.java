// Stand-in for the ad SDK's app alert message under the name LinkHandler builds it by.
package app.proto;

import app.protobuf.ProtoMessage;

import proto.Alert;

public final class AppAlert extends Alert {
    public static ProtoMessage.Builder<app.data.AppAlert> newBuilder() {
        return new ProtoMessage.Builder<>(new AppAlert());
    }
}

// Stand-in for the ad SDK's request message: the kind of request, the client info, the
// environment and the app that asks.
package app.requests;

import app.protobuf.ProtoMessage;
import app.protos.ClientInfo;

import proto.RequestInfo;

public final class Request extends ProtoMessage<Request> {
    private static final Object[] FIELDS = {"bitField0_", 1, "type", STRING, 2, "clientInfo", MESSAGE,
            3, "info", MESSAGE, 4, "packageName", STRING, 5, "versionCode", INT};
    public int bitField0_;
    public String type = "";
    public ClientInfo clientInfo;
    public RequestInfo info;
    public String packageName = "";
    public int versionCode;

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static final class RequestBuilder extends ProtoMessage.Builder<Request> {
        public RequestBuilder() {
            super(new Request());
        }
    }
}

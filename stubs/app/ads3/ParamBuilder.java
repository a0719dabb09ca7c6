// Stand-in for the ad SDK's request builder (also named GenericRequestBuilder): a request of a
// kind with its client info and environment, and the debug timings collected so far.
package app.ads3;

import app.protos.ClientInfo;
import app.requests.Request;

import java.util.List;

import proto.RequestInfo;

public class ParamBuilder {
    public final ListEncoder encoder = new ListEncoder();
    /** The same environment builder as encoder. */
    public final ListEncoder environment = encoder;
    public final List<Long> timings;

    public ParamBuilder(List<Long> timings) {
        this.timings = timings;
    }

    public Request.RequestBuilder create(ClientInfo clientInfo, String type, RequestInfo info) {
        Request.RequestBuilder builder = new Request.RequestBuilder();
        builder.instance.bitField0_ = 1 | 2 | 4;
        builder.instance.type = type;
        builder.instance.clientInfo = clientInfo;
        builder.instance.info = info;
        return builder;
    }

    public Request.RequestBuilder createRequest(ClientInfo clientInfo, String type, RequestInfo info) {
        return create(clientInfo, type, info);
    }
}

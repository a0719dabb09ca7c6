// Stand-in for the ad SDK's request builder that carries debug timings (null: none kept).
package app.ads3;

import java.util.ArrayList;

public final class Tracer extends GenericRequestBuilder {
    public Tracer() {
        this(null);
    }

    public Tracer(ArrayList<Long> timings) {
        super(timings);
    }
}

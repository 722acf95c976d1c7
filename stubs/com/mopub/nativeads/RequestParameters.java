// Stand-in for MoPub's ad request parameters. Nothing is requested, so it carries nothing.
package com.mopub.nativeads;

public class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}

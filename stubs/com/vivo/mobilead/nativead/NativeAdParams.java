/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): only the members the adapter calls. */
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    public final String positionId;
    public final int adCount;

    private NativeAdParams(Builder builder) {
        positionId = builder.positionId;
        adCount = builder.adCount;
    }

    public static class Builder {
        private final String positionId;
        private int adCount = 1;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public NativeAdParams build() {
            return new NativeAdParams(this);
        }
    }
}

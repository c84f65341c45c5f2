package app.consent;

import X0.j0_2;
import X0.r0_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentInfo {
    private final boolean canRequestAds;
    private final int debugGeography;

    public static class Builder {
        private final Context appContext;
        private boolean debug;
        private int debugGeography;
        private final List testDeviceIds;

        /**
         * Only the application context is kept, so the builder never holds on to an activity. The
         * debug geography starts at 0.
         */
        public Builder(Context context) {
            this.testDeviceIds = new ArrayList();
            this.debugGeography = 0;
            this.appContext = context.getApplicationContext();
        }

        static int getDebugGeography(Builder consentInfoBuilder) {
            return consentInfoBuilder.debugGeography;
        }

        public ConsentInfo build() {
            // The flag is true if r0_2.a(true) holds, if the test ids contain the id from j0_2.a,
            // or if debug is set. Evaluation stops at the first true.
            return new ConsentInfo(r0_2.a(true) || this.testDeviceIds.contains(j0_2.a(this.appContext)) || this.debug, this, null);
        }
    }

    ConsentInfo(boolean canRequestAds, Builder builder, Marker marker) {
        this.canRequestAds = canRequestAds;
        this.debugGeography = Builder.getDebugGeography(builder);
    }

    public int getDebugGeography() {
        return this.debugGeography;
    }

    public boolean canRequestAds() {
        return this.canRequestAds;
    }
}

package app.consent;

import android.content.Context;

import com.google.android.ump.DebugMode;
import com.google.android.ump.HashedDeviceId;

import java.util.ArrayList;
import java.util.List;

public class ConsentInfo {
    private final boolean isTestDevice;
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
            // The device is a test device if the debug mode is on, if the test ids contain its
            // hashed id, or if debug is set. Evaluation stops at the first true.
            return new ConsentInfo(DebugMode.isEnabled(true) || this.testDeviceIds.contains(HashedDeviceId.get(this.appContext)) || this.debug, this, null);
        }
    }

    ConsentInfo(boolean isTestDevice, Builder builder, Marker marker) {
        this.isTestDevice = isTestDevice;
        this.debugGeography = Builder.getDebugGeography(builder);
    }

    public int getDebugGeography() {
        return this.debugGeography;
    }

    public boolean isTestDevice() {
        return this.isTestDevice;
    }
}

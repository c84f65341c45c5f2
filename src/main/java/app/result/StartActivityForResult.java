/*
 * Contract for launching an arbitrary Intent and receiving its raw outcome; it keeps the base
 * class's null synchronous result, so every request goes through the launched activity.
 */
package app.result;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ResultContract {
    public static final Companion companion = new Companion(null);

    @Override // app.result.ResultContract
    public Intent createIntent(Context context, Object obj) {
        return buildIntent(context, (Intent) obj);
    }

    public Intent buildIntent(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The caller's Intent is launched unchanged.
        return input;
    }

    @Override // app.result.ResultContract
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The code is not interpreted: both it and the possibly null Intent are wrapped as they
        // are.
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}

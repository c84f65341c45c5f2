/*
 * Base for activity-result contracts: subclasses build the launch Intent and parse the returned
 * code and Intent. getSynchronousResult returns null unless overridden, which means there is no
 * immediate answer, so the Intent must be launched.
 */
package app.result;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public Output getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public static final class Output {
        private final Object value;

        public Output(Object value) {
            this.value = value;
        }

        public final Object getValue() {
            return this.value;
        }
    }
}

/*
 * Contract for asking the user for several runtime permissions at once. Before anything is
 * launched, checkPermissions can answer synchronously: an empty list, or one where every
 * permission is already granted, yields a ready map. Otherwise it returns null, which sends the
 * caller through the request Intent built by the companion. parseResult turns the returned
 * permission and grant arrays into a map from permission name to a granted flag.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.functional.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ResultContract {
    public static final Companion companion = new Companion(null);

    @Override // app.result.ResultContract
    public Intent createIntent(Context context, Object obj) {
        // The untyped input must be a String array; any other type fails the cast.
        return buildIntent(context, (String[]) obj);
    }

    @Override // app.result.ResultContract
    public Output getSynchronousResult(Context context, Object obj) {
        return checkPermissions(context, (String[]) obj);
    }

    public Intent buildIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return companion.buildRequestIntent(input);
    }

    public Output checkPermissions(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty request needs no dialog and resolves to an empty map.
        if (input.length == 0) {
            return new Output(MapsKt.emptyMap());
        }
        // Any single permission not yet granted returns null, which forces the full
        // request flow.
        for (String permission : input) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        // Every permission is granted at this point, so the map holds each name mapped to true;
        // its capacity is sized for the input but is never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
        LinkedHashMap granted = new LinkedHashMap(capacity);
        for (String permission : input) {
            Pair pair = new Pair(permission, Boolean.TRUE);
            granted.put(pair.getFirst(), pair.getSecond());
        }
        return new Output(granted);
    }

    @Override // app.result.ResultContract
    public Map parseResult(int resultCode, Intent intent) {
        // Any code but RESULT_OK, such as a cancel, yields no results.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // If either extra is missing the result cannot be paired, so it is treated like a cancel.
        if (grantResults == null || permissions == null) {
            return MapsKt.emptyMap();
        }
        ArrayList granted = new ArrayList(grantResults.length);
        // A grant result of PERMISSION_GRANTED maps to true; anything else maps to false.
        for (int grantResult : grantResults) {
            granted.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // Null names are dropped before pairing, and zip stops at the shorter list; for names A
        // and B with results 0 and -1 the map is A=true, B=false.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(permissions), granted));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent buildRequestIntent(String[] input) {
            Intrinsics.checkNotNullParameter(input, "input");
            // The permissions array is stored under the same extra key that parseResult later
            // reads back.
            Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
            return intent;
        }

        private Companion() {
        }
    }
}

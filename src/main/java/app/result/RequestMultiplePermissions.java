package app.result;

import android.content.Context;
import android.content.Intent;

import app.functional.j_2;
import app.functional.n_2;

import g1.A_2;
import g1.e_2;
import g1.k_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import p1.i_2;

import s1.d_2;

public final class RequestMultiplePermissions extends ResultContract {
    public static final Companion companion = new Companion(null);

    @Override // app.result.ResultContract
    public Intent createIntent(Context context, Object obj) {
        return buildIntent(context, (String[]) obj);
    }

    @Override // app.result.ResultContract
    public Output getSynchronousResult(Context context, Object obj) {
        return checkPermissions(context, (String[]) obj);
    }

    public Intent buildIntent(Context context, String[] input) {
        i_2.e(context, "context");
        i_2.e(input, "input");
        return companion.buildRequestIntent(input);
    }

    public Output checkPermissions(Context context, String[] input) {
        i_2.e(context, "context");
        i_2.e(input, "input");
        // An empty request is answered at once, without launching anything.
        if (input.length == 0) {
            return new Output(A_2.d());
        }
        // A nonzero check result for any single permission returns null, which forces the full
        // request flow.
        for (String str : input) {
            if (androidx.core.content.a_2.a(context, str) != 0) {
                return null;
            }
        }
        int iCoerceAtLeast = d_2.a(A_2.a(input.length), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(iCoerceAtLeast);
        // Every permission is already held, so each is reported as granted; LinkedHashMap keeps
        // the input order.
        for (String str2 : input) {
            j_2 pair = n_2.a(str2, Boolean.TRUE);
            linkedHashMap.put(pair.c(), pair.d());
        }
        return new Output(linkedHashMap);
    }

    @Override // app.result.ResultContract
    public Map parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, yields no results.
        if (resultCode != -1) {
            return A_2.d();
        }
        if (intent == null) {
            return A_2.d();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both extras must be present, or no results are reported at all.
        if (intArrayExtra == null || stringArrayExtra == null) {
            return A_2.d();
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        // A grant result of 0 (PackageManager.PERMISSION_GRANTED) maps to true; anything else maps
        // to false.
        for (int i : intArrayExtra) {
            arrayList.add(Boolean.valueOf(i == 0));
        }
        return A_2.g(k_2.j(e_2.f(stringArrayExtra), arrayList));
    }

    public static final class Companion {
        public Companion(p1.e_2 defaultConstructorMarker) {
            this();
        }

        public final Intent buildRequestIntent(String[] input) {
            i_2.e(input, "input");
            // parseResult reads the permission names back from this same extra key.
            Intent intentPutExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            i_2.d(intentPutExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
            return intentPutExtra;
        }

        private Companion() {
        }
    }
}

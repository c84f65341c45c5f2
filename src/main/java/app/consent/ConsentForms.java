/*
 * Static entry points that reach the consent SDK through the given Context: one returns the
 * consent state object, and the other only loads the consent form and hands it to a listener,
 * which decides whether to show it.
 */
package app.consent;

import android.content.Context;

import com.google.android.ump.ConsentSdk;

public abstract class ConsentForms {

    public interface ConsentFormErrorListener {
        void onConsentFormError(FormError formError);
    }

    public interface ConsentFormLoadListener {
        void onConsentFormLoaded(ConsentForm consentForm);
    }

    public static ConsentManager getConsentInformation(Context context) {
        return ConsentSdk.get(context).getConsentInformation();
    }

    public static void loadAndShowConsentForm(Context context, final ConsentFormLoadListener loadCallback, final ConsentFormErrorListener onErrorCallback) {
        ConsentSdk.get(context).getConsentFormLoader().loadConsentForm(loadCallback, onErrorCallback);
    }
}

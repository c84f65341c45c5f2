package app.consent;

import android.content.Context;

public abstract class ConsentForms {

    public interface ConsentFormErrorListener {
        void onConsentFormError(FormError formError);
    }

    public interface ConsentFormLoadListener {
        void onConsentFormLoaded(ConsentForm consentForm);
    }

    /**
     * Main keeps this result and queries it again from later callbacks.
     */
    public static ConsentManager getConsentInformation(Context context) {
        return X0.a_2.a(context).b();
    }

    public static void loadAndShowConsentForm(Context context, final ConsentFormLoadListener loadCallback, final ConsentFormErrorListener onErrorCallback) {
        X0.a_2.a(context).c().b(loadCallback, onErrorCallback);
    }
}

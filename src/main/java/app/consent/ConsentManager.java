/*
 * Contract for querying and refreshing consent state: requestConsentInfoUpdate reports success or
 * failure through the two nested listener types, and getConsentStatus returns an int rather than
 * the nested enum.
 */
package app.consent;

import android.app.Activity;

public interface ConsentManager {

    public enum ConsentStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    public interface ConsentUpdateFailureListener {
        void onUpdateFailure(FormError formError);
    }

    public interface ConsentUpdateSuccessListener {
        void onUpdateSuccess();
    }

    boolean canRequestAds();

    int getConsentStatus();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters consentRequestParameters, ConsentUpdateSuccessListener consentUpdateSuccessListener, ConsentUpdateFailureListener consentUpdateFailureListener);
}

// Stand-in for Google's user messaging (consent) SDK (not served). Its ConsentManager reports
// every update as done; the consent status, kept in the app's preferences, stays 2 (required)
// until its ConsentForm, a plain dialog, has been shown and dismissed once, and is 1 (not
// required) from then on. Ads may be requested once the status is no longer 2.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import app.consent.ConsentForm;
import app.consent.ConsentForms;
import app.consent.ConsentManager;
import app.consent.ConsentRequestParameters;

public class ConsentSdk {
    private final SharedPreferences prefs;

    private ConsentSdk(Context context) {
        this.prefs = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public static ConsentSdk get(Context context) {
        return new ConsentSdk(context.getApplicationContext());
    }

    public ConsentManager getConsentInformation() {
        return new ConsentManager() {
            @Override
            public boolean canRequestAds() {
                return getConsentStatus() != 2;
            }

            @Override
            public int getConsentStatus() {
                return prefs.getInt("status", 2);
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                    ConsentUpdateSuccessListener onSuccess, ConsentUpdateFailureListener onFailure) {
                // Ignores the parameters and never calls onFailure; the SDK fetches over the
                // network and can fail.
                onSuccess.onUpdateSuccess();
            }
        };
    }

    public FormLoader getConsentFormLoader() {
        return new FormLoader();
    }

    public class FormLoader {
        public void loadConsentForm(ConsentForms.ConsentFormLoadListener onLoaded, ConsentForms.ConsentFormErrorListener onError) {
            // The form always loads, at once, and onError is never called, unlike the SDK's
            // network fetch.
            onLoaded.onConsentFormLoaded(new ConsentForm() {
                @Override
                public void show(Activity activity, DismissListener dismissListener) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Einwilligung (Platzhalter)")
                            .setPositiveButton("OK", null)
                            .setOnDismissListener(dialog -> {
                                prefs.edit().putInt("status", 1).apply();
                                dismissListener.onDismiss(null);
                            })
                            .show();
                }
            });
        }
    }
}

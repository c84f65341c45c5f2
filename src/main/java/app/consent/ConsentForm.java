/*
 * Shows a loaded consent form over an activity and tells a listener when it closes, passing any
 * error.
 */
package app.consent;

import android.app.Activity;

/**
 * A loaded consent form, handed to ConsentForms.ConsentFormLoadListener.
 */
public interface ConsentForm {

    public interface DismissListener {
        /**
         * error is null when the form closed normally.
         */
        void onDismiss(FormError error);
    }

    void show(Activity activity, DismissListener dismissListener);
}

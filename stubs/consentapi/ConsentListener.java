// Stand-in for Google UMP's ConsentForm.OnConsentFormDismissedListener (the form has closed).
package consentapi;

public interface ConsentListener {
    void notifyConsentDone();
}

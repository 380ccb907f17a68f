// Stand-in for Google UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package consentapi;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}

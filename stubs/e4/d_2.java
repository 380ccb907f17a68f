// Stand-in for Google UMP's ConsentInformation.OnConsentInfoUpdateFailureListener (e4.d).
package e4;

public interface d_2 {
    void onConsentInfoUpdateFailure(h_2 error);
}

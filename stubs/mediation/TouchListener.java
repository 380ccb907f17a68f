// Stand-in for Google Mobile Ads' MediationAdLoadCallback of a mediated rewarded ad.
package mediation;

public interface TouchListener {
}

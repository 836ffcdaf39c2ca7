/*
 * Loads one interstitial per UcitajInterstitial call: the Facebook ad first, and only its onError
 * starts an AdMob load with the same activity. A loaded ad is shown through Prikazi, which shows
 * it at once or parks it while the host is paused; onResume then shows the parked one. The host
 * must forward its onPause and onResume for the waiting to work, since nothing else changes
 * pauzirano.
 */
package helper;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;

//Interstitial reklama: prvo Facebook, a ako ona ne uspe AdMob.
//Reklama ucitana dok je aktivnost pauzirana prikazuje se tek u onResume.
public class InterstitialHelper
{
    com.facebook.ads.InterstitialAd fbInterstitial;
    InterstitialAd admobInterstitial;
    /**
     * Starts false, so before any onPause a loaded ad is shown at once.
     */
    private boolean pauzirano = false;
    private Runnable prikazNaCekanju;

    public void UcitajInterstitial(final Activity activity)
    {
        fbInterstitial = new com.facebook.ads.InterstitialAd(activity, StaticMembers.FB_Interstitital_ID);
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Log.i("Reklame", "NIJE Ucitan FACEBOOK interstitial");
                UcitajAdMobInterstitial(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Prikazi(new Runnable() { public void run() { fbInterstitial.show(); } });
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        fbInterstitial.loadAd();
    }

    private void UcitajAdMobInterstitial(Activity activity)
    {
        admobInterstitial = new InterstitialAd(activity);
        admobInterstitial.setAdUnitId(StaticMembers.GOOGLE_INTERSTITIAL_ID);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Prikazi(new Runnable() { public void run() { admobInterstitial.show(); } });
            }
        });
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    void Prikazi(Runnable prikaz)
    {
        // Only the latest parked display is kept; one still waiting is replaced by a newer one.
        if (pauzirano) prikazNaCekanju = prikaz; else prikaz.run();
    }

    public void onPause()
    {
        pauzirano = true;
    }

    public void onResume()
    {
        pauzirano = false;
        if (prikazNaCekanju != null)
        {
            // Taken and cleared before it runs, so each parked display runs once.
            Runnable prikaz = prikazNaCekanju;
            prikazNaCekanju = null;
            prikaz.run();
        }
    }
}

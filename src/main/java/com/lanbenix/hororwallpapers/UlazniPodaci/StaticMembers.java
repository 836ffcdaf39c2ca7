/*
 * Collects the app-wide constants in one class: ad and analytics identifiers, log tags, string
 * keys, preference keys, the save folder name, the JSON refresh interval and the remote JSON
 * addresses. Fields declared without final can be reassigned at runtime, so any code that changes
 * them affects every later reader.
 */
package com.lanbenix.hororwallpapers.UlazniPodaci;

public class StaticMembers
{
    public static final String FB_Interstitital_ID = "YOUR_FB_INTERSTITIAL_ID";
    public static final String GOOGLE_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

    public static final String supersonicInterstitialAppKey = "YOUR_SUPERSONIC_APP_KEY";
    public static final String supersonicPlacementName = "DefaultInterstitial";

    public static final String FLURRY_ANALYTICS_ID = "YOUR_FLURRY_API_KEY";

    public static String ERROR = "ERROR";
    public static String LOGTAG = "LOGTAG";

    /**
     * String keys grouped under TAG_ name the fields of one wallpaper entry; renaming a value
     * breaks every lookup that uses it.
     */
    public static String TAG_URL = "urlVelikeSlikeZaPrikaz";
    public static String TAG_AUTOR = "autor";
    public static String TAG_SAJT_AUTORA = "sajtOdakleJeSlika";
    public static String TAG_LICENCA= "licenca";
    public static String TAG_LICENCA_URL = "licenca_url";
    public static String TAG_IME_SLIKE= "naslovSlike";
    public static String TAG_JEDINSTVEN_ID = "jedinstven_id";
    public static String TAG_VERZIJA_JSON = "jsonVerzija";

    //key pod kojim se pohranjuje trenutno vrijeme pri azurovanju json-a
    public static String KLJUC_VREME_USPESNE_PROVERE_JSON = "KLJUC_VREME_USPESNE_PROVERE_JSON";
    /**
     * InicijalizujLink uses this as the SharedPreferences key for the JSON version that filled the
     * wallpaper table.
     */
    public static String KLJUC_JSON_VERZIJA_APLIKACIJE  = "KLJUC_JSON_VERZIJA_APLIKACIJE";

    public static String imeFolderaZaSave = "Horror Wallpapers";

    /**
     * Seven days: 7*24*60*60*1000 = 604,800,000 ms. The product is computed in int before widening
     * to long, and it still fits under the int maximum of 2,147,483,647.
     */
    public static long vremeZaProveruJsona = 7*24*60*60*1000;  //broj milisekundi pauze izmedju dva uzastopna azuriranja baze

    public static String DefaultPublisherId = "ExamplePublisher";
    public static String LINK_NA_MORE_APPS = "https://files.example/wallpapers/more_apps.json";
    public static String LINK_ZA_JSON = "https://files.example/wallpapers/horror_wallpapers.json";

    public static String facebookBannerID = "YOUR_FB_BANNER_ID";
    public static String admobBannerId = "YOUR_ADMOB_BANNER_ID";
}

package com.lanbenix.hororwallpapers.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.mikepenz.materialdrawer.Drawer;
import com.lanbenix.hororwallpapers.R;
import com.lanbenix.hororwallpapers.models.DatabaseWallPaperObjekata;
import com.lanbenix.hororwallpapers.models.DrawerItemAdapter;
import com.lanbenix.hororwallpapers.models.Image;
import com.lanbenix.hororwallpapers.models.WallpaperObjekatClass;

import helper.MoreAppsHelper;

import java.util.ArrayList;
import java.util.Date;

//Glavna aktivnost u aplikaciji sa menijem za opcije u samoj aplikaciji.
public class MainActivity extends ActionBarActivity {

    //instanca aktivnosti - bitno za pozivanje od drugih aktivnosti
    public static MainActivity instanca = null;
    public Drawer.Result result;
    public DatabaseWallPaperObjekata bazaWallpapera;
    public ArrayList<Image> mImages;
    private LinearLayout layoutForBanner;
    private static MoreAppsHelper mAH;
    private OnFilterChangedListener onFilterChangedListener;
    private com.google.android.gms.ads.AdView adView;
    private com.facebook.ads.AdView FBadView;

    public void UcitajBannere()
    {
        // Add the AdMob ad.
       final AdRequest adRequest= new com.google.android.gms.ads.AdRequest.Builder().build();

        //stvaranje adView pogleda
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers.admobBannerId);

        layoutForBanner = (LinearLayout) findViewById(R.id.lin_AdMob2);
        // AdMob is requested right away and requested again if the Facebook banner fails, so both
        // networks can be loading at the same time.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {

            }

            @Override
            public void onAdLoaded()
            {
                //ukoliko je doslo do ucitavanja AdMob reklame za baner na aktivnosti
                if( layoutForBanner.getChildCount()==0)
                {
                    //dodavanje pogleda na aktivnost
                    layoutForBanner.addView(adView);
                }
            }

            @Override
            public void onAdLeftApplication()
            {

            }

            @Override
            public void onAdOpened()
            {

            }
        });

        // Facebook banner with a fixed 50-high slot, unlike the SMART_BANNER above, whose size
        // follows the screen.
        FBadView = new AdView(this, com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers.facebookBannerID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Set the listener for the ad
        FBadView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                //ukoliko nije uspesno doslo do ucitavanja Facebook reklame, ucitava se Admob reklama
                adView.loadAd(adRequest);
                Log.i("Reklame","NIJE Ucitan FACEBOOK baner");
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                Log.i("Reklame","Ucitan FACEBOOK baner");
                //ukoliko je doslo do ucitavanja Facebook reklame
                //dodaje se FBaner na layout
                if( layoutForBanner.getChildCount()==0)
                {
                    //dodavanje adview-a na layout
                    layoutForBanner.addView(FBadView);
                }

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                Log.i("Reklame","KLIKNUT FACEBOOK baner");
            }
        });
        // Request an ad
        FBadView.loadAd();
    }

    @Override
    protected void onStop()
    {
        //neophodno je zbog Flurry analitike
        FlurryAgent.onEndSession(this);
        // Ends the Flurry session before the activity is stopped by super.onStop.
        super.onStop();
    }

    @Override
    protected void onStart()
    {
        //neophodno je zbog Flurry analitike
        super.onStart();
        // Runs on every onStart, before the session starts.
        FlurryAgent.init(this, com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers.FLURRY_ANALYTICS_ID);
        FlurryAgent.onStartSession(this);
    }

    public ArrayList<Image> getmImages()
    {
        // Returns the field itself, so callers share and can modify the activity's list.
        return mImages;
    }

    //interface koji moze biti korisceno u okviru glavne ili neke druge aktivnosti
    //kad je potrebno proslediti neku informaciju izmedju aktivnosti
    public void setOnFilterChangedListener(OnFilterChangedListener onFilterChangedListener) {
        // Keeps a single listener; each call replaces the previous one.
        this.onFilterChangedListener = onFilterChangedListener;
    }

    //interface koji se implementira od strane bilo koje aktivnosti
    public interface OnFilterChangedListener {
        void onFilterChanged(int filterValue);
    }

    //Pritisnuto dugme nazad na glavnoj aktivnosti
    @Override
    public void onBackPressed() {
        //ukoliko je drawer otvoren, dugme ga zatvara
        if (result.isDrawerOpen()) {
            // Back first closes an open drawer and leaves the activity only when the drawer is
            // closed.
            result.closeDrawer();
        } else {
            //u suprotnom standardno ponasanje dugmeta nazad
            super.onBackPressed();
        }
    }

    //ukoliko je doslo do pozivanja metode onDestroy()
    @Override
    protected void onDestroy()
    {
        //mAH moze da bude zakacena za neko zaducivanje ali ukoliko ne postoji nije joj
        //lepo priupucivati metodu cancel jer dolazi do erora
        try
        {
            // The catch swallows every exception, including a NullPointerException when mAH was
            // never created, so teardown continues to the database close.
            mAH.cancel(true);
        } catch (Exception e) {
        }

        //potrebno je zatovoriti DB
        bazaWallpapera.close();
        // After this, GoToMoreApps fails on instanca inside both of its try blocks and silently
        // does nothing.
        instanca=null;

        //unistavanje reklamnih pogleda
        if (FBadView != null) {
            FBadView.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }

        // super is called only after the database and both ad views are released.
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        //inicijalizacija baze podataka sa slikama
        bazaWallpapera=new DatabaseWallPaperObjekata(this);

        // Must run before InicijalizujSlike, which writes through instanca.mImages; with instanca
        // still null that loop would throw a NullPointerException.
        instanca = this;
        mAH = new MoreAppsHelper(getApplicationContext());
        //provera po potrebi koji je termin za pregledanje aplikacija na Google play-u
        //od strane autora ove aplikacije
        mAH.ProveriTerminZaMoreAppsPoPotrebi();

        //ucitavanje slika i UI-a glavne aktivnosti
        InicijalizujSlike();
        // Every findViewById below, including lin_AdMob2 in UcitajBannere, needs this layout set
        // first.
        setContentView(R.layout.activity_main);

        //stvaranje toolbara, liste itema i adaptera za item u bocnom draweru
        //boji se pozadina
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_main_toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        int actionBarBackgroundColor = getResources().getColor(R.color.action_bar_and_command_buttons_color);
        toolbar.setBackgroundColor(actionBarBackgroundColor);

        //podesava se toolbar za glavnu aktivnost
        setSupportActionBar(toolbar);

        //ovde postaji Bocni drawer
        result = new Drawer()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHeader(R.layout.header)
                .withSliderBackgroundColorRes(R.color.background_material_light)
                .build();

        ArrayList<String> listaItemaZaDrawer = new ArrayList<>();
        listaItemaZaDrawer.add(getResources().getString(R.string.rate)); //0
        listaItemaZaDrawer.add(getResources().getString(R.string.share)); //1
        listaItemaZaDrawer.add(getResources().getString(R.string.about)); //2
        listaItemaZaDrawer.add(getResources().getString(R.string.more_apps)); //3

        //adapter za elemente u bocnom draweru
        DrawerItemAdapter dia = new DrawerItemAdapter(this,listaItemaZaDrawer);
        dia.setClickcallback(new DrawerItemAdapter.gridAdapterCallback() {
            @Override
            public void ItemClicked(int itemConst) {
                // itemConst is compared with the DrawerSectionIDS ids (1000-1003); any other value
                // falls through and only closes the drawer.
                if(itemConst==DrawerSectionIDS.RATE.id)
                {
                    //Google play komanda
                    GoToStoreToRate();
                }
                else
                if (itemConst==DrawerSectionIDS.SHARE.id)
                {
                    share(getResources().getString(R.string.app_name) + " Android app on GooglePlay ",
                            "https://play.google.com/store/apps/details?id=" + getPackageName());
                } else
                if(itemConst==DrawerSectionIDS.ABOUT.id)
                {
                    //u suprotnom ide se na activity o programu
                    Intent in = new Intent(MainActivity.this,AboutAppActivity.class);
                    startActivity(in);
                } else
                if(itemConst==DrawerSectionIDS.MOREAPPS.id)
                {
                    GoToMoreApps();
                }

                // Runs for every item, so the share chooser, delayed 300 ms, opens after the close
                // is requested.
                result.closeDrawer();
            }
        });

        //svojstava za item u uredjenog bocnom draweru
        result.getListView().setDividerHeight(30);
        result.getListView().setAdapter(dia);
        result.getListView().setVerticalScrollBarEnabled(false);

        //na ulasku u aplikaciju poziva se interstitial reklama samo ukoliko
        //ranije vec nije bila pozvana
        if(!sp.getBoolean("interstitialOnEntryCalled",false))
        {
            ZoviReklamu("INTERSTITIAL_ON_ENTRY");
        }
        // Set whether or not the ad was requested, so the entry interstitial is tried at most once
        // per install, even when Splash.SplashInstance was null on that first run.
        sp.edit().putBoolean("interstitialOnEntryCalled",true).apply();
        // Called last because it looks up lin_AdMob2 from the layout set above.
        UcitajBannere();

    }

    //liste itema u drawer-u, za lepsi kod se nalaze u listi sa enumom
    //ovde ce biti samo one koje su potrebne za implementaciju
    //povezivanje preko enuma
    public static enum DrawerSectionIDS {
        /**
         * Ids start at 1000, so they cannot be mistaken for the 0-3 list positions noted above.
         */
        RATE(1000),
        SHARE(1001),
        ABOUT(1002),
        MOREAPPS(1003);

        public final int id;
        DrawerSectionIDS(int id) { this.id = id; }
    }

    //deljenje teksta preko sistemskog dijaloga, sa malim zakasnjenjem
    public void share(final String subject, final String text) {
        // The Handler binds to the calling thread's Looper, so share must be called from a thread
        // that has one, such as the UI thread.
        Handler hn = new Handler();

        hn.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(intent, "Share"));

            }
        }, 300);

    }

    //poziv za interstitial reklamu
    public void ZoviReklamu(String lokacija) {
        // With no Splash instance the request is silently dropped.
        if (Splash.SplashInstance != null) {
            Splash.SplashInstance.CallInterstitial(lokacija, this);
        }
    }

    //otvaranje google biznisa za ocenjivani aplikacija
    //sa ove aplikacije
    private void GoToStoreToRate()
    {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(browserIntent);
            } catch (Exception z) {

            }
        }

    }

    // inicijalizacija slika iz baze
    private void InicijalizujSlike()
    {
        // Writes through instanca, which onCreate has already set to this activity.
        instanca.mImages = new ArrayList<>();
        ArrayList<WallpaperObjekatClass> listaWallpaperaIzBaze = bazaWallpapera.vratiSveWallpaper_e();

        for (int i = 0; i < listaWallpaperaIzBaze.size(); i++)
        {
            WallpaperObjekatClass wallpapertemp=listaWallpaperaIzBaze.get(i);

            Image imtest=new Image();
            imtest.setAuthor(wallpapertemp.autorSlike);
            imtest.setLink_na_autora(wallpapertemp.sajtAutora);
            imtest.setLicenca(wallpapertemp.licenca);
            imtest.setLinkNaLicencu(wallpapertemp.link_na_licencu);
            imtest.setImeSlike(wallpapertemp.imeSlike);

            // Category, featured, size and dates are fixed or set to the current time here, not
            // read from the database; only the author, license, name and links come from each
            // record.
            imtest.setCategory(1);
            imtest.setDate( new Date() );
            imtest.setFeatured(0);
            // The preview link feeds the normal source, and link_na_sliku feeds the
            // high-resolution source.
            imtest.setImageSrc(listaWallpaperaIzBaze.get(i).link_na_sliku_priview );
            imtest.setImage_src_high_resolution(listaWallpaperaIzBaze.get(i).link_na_sliku);
            Log.i("test_procitanih","///////////////////////////////\n\n");
            Log.i("test_procitanih","element baze sa id-jem: " + wallpapertemp.idUbazi + " autor: " + wallpapertemp.autorSlike +
                    " sajtautora: " + wallpapertemp.sajtAutora + " licenca: " + wallpapertemp.licenca +
                    " link na licencu: " + wallpapertemp.link_na_licencu
            );
            imtest.setHeight(200);
            imtest.setWidth(200);
            imtest.setModified_date( new Date());
            Log.i("test_procitanih", "///////////////////////////////\n\n");
            instanca.mImages.add(imtest);
        }

    }


    //poziva se intent za MoreApps pretragu
    public static void GoToMoreApps()
    {
        // Static, so it relies on the static instanca and mAH; both are set in onCreate and
        // instanca is cleared in onDestroy.
        try {
            Uri uri = Uri.parse("market://search?q=pub:" +
                    mAH.VratiTerminZaPretragu());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            instanca.startActivity(browserIntent);
        } catch (Exception e) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/search?q=pub:" +
                                mAH.VratiTerminZaPretragu()));
                instanca.startActivity(browserIntent);
            } catch (Exception t) {

            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        //podesavanje ikonica za glavni meni za aplikaciju
        menu.findItem(R.id.action_open_source).setIcon( getResources().
                getDrawable(R.drawable.icon_help) );

        menu.findItem(R.id.more_apps).setIcon( getResources().
                getDrawable(R.drawable.icon_paketic) );


        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //koja dugmadi se izvr3avaju
        if (id==R.id.action_open_source)
        {
            Intent i=new Intent(this,AboutAppActivity.class);
            startActivity(i);
            return true;
        }
        if (id==R.id.more_apps)
        {
            GoToMoreApps();
            return true;
        }

        // Other items return false, leaving them to the framework's default handling.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls reach the interstitial helper only while a Splash instance exists;
        // onPause does the same.
        if (Splash.SplashInstance != null) {
            Splash.SplashInstance.interstitialHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Splash.SplashInstance != null) {
            Splash.SplashInstance.interstitialHelper.onPause();
        }
    }
}

/*
 * Decides at start whether the wallpaper list must be fetched again. If the last successful check
 * is older than the allowed interval, IzparsirajLinkove parses the list and calls back
 * ObradioLinkove or GreskaUParsiranju; otherwise the activity goes straight on. Both paths end in
 * OtvoriInicijalizujLink, which starts InicijalizujLink and finishes this activity. A fetched list
 * and its version stay in static fields, and a changed version writes "0" to the private file baza
 * so the table is refilled.
 */
package com.lanbenix.hororwallpapers.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;
import com.lanbenix.hororwallpapers.models.WallpaperJsonObject;
import com.lanbenix.hororwallpapers.network.JsonParseLinksCallBack;
import com.lanbenix.hororwallpapers.other.IzparsirajLinkove;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import helper.InterstitialHelper;

//Pocetna aktivnost: po potrebi preuzima listu wallpapera, pa prelazi na InicijalizujLink
public class Splash extends Activity implements JsonParseLinksCallBack
{
    /**
     * Set in onCreate so CallInterstitial can be reached through the class; it keeps pointing at
     * the last created Splash after that one finishes.
     */
    public static Splash SplashInstance = null;
    public static ArrayList<WallpaperJsonObject> listaWallpapera;
    public static int aktuelnaVerzijaJSON;
    public InterstitialHelper interstitialHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SplashInstance = this;
        interstitialHelper = new InterstitialHelper();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // When no check has succeeded yet, the default 0 makes the elapsed time the whole current
        // clock value.
        long vremeProvere = sp.getLong(StaticMembers.KLJUC_VREME_USPESNE_PROVERE_JSON, 0);
        //lista se preuzima samo ako je od poslednje uspesne provere proslo dovoljno vremena
        if (System.currentTimeMillis() - vremeProvere > StaticMembers.vremeZaProveruJsona)
        {
            new IzparsirajLinkove(this).ObradiJson();
        }
        else
        {
            OtvoriInicijalizujLink();
        }
    }

    public void CallInterstitial(String lokacija, Activity activity)
    {
        interstitialHelper.UcitajInterstitial(activity);
    }

    @Override
    public void ObradioLinkove(ArrayList<WallpaperJsonObject> ListaLinkova, int verzijaJsona)
    {
        listaWallpapera = ListaLinkova;
        aktuelnaVerzijaJSON = verzijaJsona;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // -1 is the default when no version was saved, so a fetched version such as 1 differs from
        // it and the table is refilled.
        if (sp.getInt(StaticMembers.KLJUC_JSON_VERZIJA_APLIKACIJE, -1) != verzijaJsona)
        {
            //nova verzija liste: InicijalizujLink ponovo puni bazu
            try
            {
                FileOutputStream fos = openFileOutput("baza", Context.MODE_PRIVATE);
                fos.write("0".getBytes());
                fos.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // The time of a successful check is written here only when the versions match; on a
            // new version this method leaves it as it was.
            sp.edit().putLong(StaticMembers.KLJUC_VREME_USPESNE_PROVERE_JSON, System.currentTimeMillis()).apply();
        }
        OtvoriInicijalizujLink();
    }

    @Override
    public void GreskaUParsiranju()
    {
        OtvoriInicijalizujLink();
    }

    private void OtvoriInicijalizujLink()
    {
        startActivity(new Intent(this, InicijalizujLink.class));
        // finish removes Splash from the back stack, so back from InicijalizujLink does not return
        // here.
        finish();
    }
}

/*
 * Builds the about screen: a button that opens MainActivity's more-apps screen, two HTML credit
 * texts with tappable links, a vertical list with one author entry per wallpaper image, and a
 * toolbar whose up arrow goes back. All setup happens in onCreate. The button and the list read
 * the static MainActivity.instanca directly, so this screen works only while that reference points
 * to a MainActivity that holds its images. A nested enum pairs names with preconfigured
 * RecyclerView item animators.
 */
package com.lanbenix.hororwallpapers.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbenix.hororwallpapers.R;
import com.lanbenix.hororwallpapers.models.AboutApplistelement;
import com.lanbenix.hororwallpapers.models.Image;
import com.lanbenix.hororwallpapers.other.TypeOfObject;
import com.lanbenix.hororwallpapers.views.adapters.MyAdapter;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;
import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;
import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;
import jp.wasabeef.recyclerview.animators.FlipInLeftYAnimator;
import jp.wasabeef.recyclerview.animators.FlipInRightYAnimator;
import jp.wasabeef.recyclerview.animators.FlipInTopXAnimator;
import jp.wasabeef.recyclerview.animators.LandingAnimator;
import jp.wasabeef.recyclerview.animators.OvershootInLeftAnimator;
import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInRightAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInTopAnimator;
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class AboutAppActivity extends ActionBarActivity
{
    public static View.OnClickListener myOnClickListener;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Shows a short toast with the given text, using this activity as the context.
     */
    private void Toastuj(String poruka)
    {
        Toast.makeText(this,poruka,Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_app_activity);

        //opens the more apps screen
        Button moreAppsBtn = (Button) findViewById(R.id.more_apps_button);
        // The click is delegated to the running MainActivity. If MainActivity.instanca is null at
        // click time, this throws a NullPointerException.
        moreAppsBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MainActivity.instanca.GoToMoreApps();
            }
        });
        TextView nasCreditsTxt = (TextView) findViewById(R.id.nas_credits_txt);
        nasCreditsTxt.setText( Html.fromHtml("Neki tekst koji ide ispred <a href=\"http://www.google.com\">neki link koji vodi na googleplay</a>  Jos nekog teksta <a href=\"http://www.google.com\"> jos jedan link koji isto vodi na google play</a>") );
        nasCreditsTxt.setMovementMethod(LinkMovementMethod.getInstance());

        TextView creditsZaAutoreProjekta = (TextView) findViewById(R.id.autori_projekta_txt);
        // The br tags become line breaks, and the anchors become links, which the next line makes
        // tappable.
        creditsZaAutoreProjekta.setText( Html.fromHtml("Developed by <a href=\"http://author.example\">Sample Author</a>  -contact@author.example.<br/><br/>Thanks Sample Contributor for the basic structure of OpenLibra-Material which is the base (i think just 10% are of the original code is in tact :D) for this project.<br/><br/>Licence: <a href=\"http://www.creativecommons.org/licenses/by-nc-sa/4.0/legalcode\">CreativeCommons Attribution-NonCommercial-ShareAlike 4.0 International License</a>") );
        creditsZaAutoreProjekta.setMovementMethod(LinkMovementMethod.getInstance());

        //lista autora wallpapera iz glavne aktivnosti
        RecyclerView listaAutora = (RecyclerView) findViewById(R.id.lista_autora);
        // A LinearLayoutManager created with only a context lays the list out vertically.
        layoutManager = new LinearLayoutManager(this);
        listaAutora.setLayoutManager(layoutManager);
        // Each image held by MainActivity becomes one AuthorLinkPart element, with its last two
        // arguments null. An empty image list gives an empty RecyclerView. A null list or a null
        // MainActivity.instanca makes the loop throw.
        ArrayList<AboutApplistelement> elementi = new ArrayList<>();
        for (Image image : MainActivity.instanca.getmImages())
        {
            elementi.add(new AboutApplistelement(image, TypeOfObject.AuthorLinkPart, null, null));
        }
        // MyAdapter gets the element list together with this activity as its context.
        adapter = new MyAdapter(elementi, this);
        listaAutora.setAdapter(adapter);


        // Set toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_main_toolbar);
        // The title joins two string resources with a space, for example "About" + " " + the app
        // name.
        toolbar.setTitle(getResources().getString(R.string.about) + " " + getResources().getString(R.string.app_name));
        toolbar.setTitleTextColor(Color.WHITE);

        final int actionBarBackgroundColor = getResources().getColor(R.color.action_bar_and_command_buttons_color);
        toolbar.setBackgroundColor(actionBarBackgroundColor);


        // This call must come before getSupportActionBar(). Until the toolbar is installed, that
        // method returns null, and the next two lines would throw.
        setSupportActionBar(toolbar);

        //This is how we display the back arrow in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tapping the navigation (up) arrow runs the normal back handling. This finishes the
        // screen, just as the device back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    /**
     * Each constant holds one animator, built once when the enum is initialised. Most wrap an
     * OvershootInterpolator with tension 1. The two OvershootIn animators instead take the tension
     * value directly.
     */
    enum Type {
        FadeIn(new FadeInAnimator(new OvershootInterpolator(1f))),
        FadeInDown(new FadeInDownAnimator(new OvershootInterpolator(1f))),
        FadeInUp(new FadeInUpAnimator(new OvershootInterpolator(1f))),
        FadeInLeft(new FadeInLeftAnimator(new OvershootInterpolator(1f))),
        FadeInRight(new FadeInRightAnimator(new OvershootInterpolator(1f))),
        Landing(new LandingAnimator(new OvershootInterpolator(1f))),
        ScaleIn(new ScaleInAnimator(new OvershootInterpolator(1f))),
        ScaleInTop(new ScaleInTopAnimator(new OvershootInterpolator(1f))),
        ScaleInBottom(new ScaleInBottomAnimator(new OvershootInterpolator(1f))),
        ScaleInLeft(new ScaleInLeftAnimator(new OvershootInterpolator(1f))),
        ScaleInRight(new ScaleInRightAnimator(new OvershootInterpolator(1f))),
        FlipInTopX(new FlipInTopXAnimator(new OvershootInterpolator(1f))),
        FlipInBottomX(new FlipInBottomXAnimator(new OvershootInterpolator(1f))),
        FlipInLeftY(new FlipInLeftYAnimator(new OvershootInterpolator(1f))),
        FlipInRightY(new FlipInRightYAnimator(new OvershootInterpolator(1f))),
        SlideInLeft(new SlideInLeftAnimator(new OvershootInterpolator(1f))),
        SlideInRight(new SlideInRightAnimator(new OvershootInterpolator(1f))),
        SlideInDown(new SlideInDownAnimator(new OvershootInterpolator(1f))),
        SlideInUp(new SlideInUpAnimator(new OvershootInterpolator(1f))),
        OvershootInRight(new OvershootInRightAnimator(1.0f)),
        OvershootInLeft(new OvershootInLeftAnimator(1.0f));

        /**
         * Because enum constants are singletons, this instance is shared by everyone who reads it.
         */
        private BaseItemAnimator mAnimator;

        Type(BaseItemAnimator animator) {
            mAnimator = animator;
        }

        /**
         * Returns the shared animator itself, not a new instance, so state set on it by one
         * RecyclerView is seen by any other that uses the same constant.
         */
        public BaseItemAnimator getAnimator() {
            return mAnimator;
        }
    }
}

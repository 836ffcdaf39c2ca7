/*
 * A custom RelativeLayout that inflates its three-section layout into itself and shows one section
 * at a time. Every constructor inflates through init, which caches the text views, the button and
 * the section containers. setElementMode hides all sections and then reveals the one that matches
 * the given TypeOfObject. The getters expose the cached views so that an adapter can fill them
 * while binding.
 */
package com.lanbenix.hororwallpapers.views.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenix.hororwallpapers.R;
import com.lanbenix.hororwallpapers.other.TypeOfObject;

public class GalleryGridElement extends RelativeLayout {

    TextView creditsfirstpartTxt;
    TextView authorLinkpartTxt;

    LayoutInflater mInflater;
    Button galleryElementButton;

    Context con;
    RelativeLayout rl_credits_part, rl_auhor_link_part, rl_more_apps_part;

    public GalleryGridElement(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        init();
    }

    public GalleryGridElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        init();
    }

    public GalleryGridElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        // con is assigned only in this constructor, so it stays null for views built with the
        // other two.
        con = context;
        mInflater = LayoutInflater.from(context);
        init();
    }

    public void setElementMode(TypeOfObject typeOfObject) {
        // All three sections are hidden first so a recycled view never keeps a section from an
        // earlier mode. A null typeOfObject throws in the switch below.
        rl_credits_part.setVisibility(GONE);
        rl_auhor_link_part.setVisibility(GONE);
        rl_more_apps_part.setVisibility(GONE);

        switch (typeOfObject) {
            case CreditsFirstPart:
                  this.rl_credits_part.setVisibility(VISIBLE);
                break;
            case AuthorLinkPart:
                this.rl_auhor_link_part.setVisibility(VISIBLE);
                break;
            case MoreAppsPart:
                this.rl_more_apps_part.setVisibility(VISIBLE);
                break;
        }
    }

    public TextView getCreditsfirstpartTxt() {
        return creditsfirstpartTxt;
    }
    public TextView getAuthorLinkpartTxt() {
        return authorLinkpartTxt;
    }
    public Button getGalleryElementButton() {
        return galleryElementButton;
    }


    public void init() {
        // attachToRoot is true, so the layout's views become children of this element and the
        // lookups below search inside it.
        View v = mInflater.inflate(R.layout.gallery_grid_element, this, true);
        creditsfirstpartTxt = (TextView) v.findViewById(R.id.credits_first_part_txt);
        authorLinkpartTxt = (TextView) v.findViewById(R.id.author_link_part_txt);

        galleryElementButton = (Button) v.findViewById(R.id.more_apps_btn);
        // With attachToRoot, inflate returns this element. These lookups on this therefore search
        // the same tree as the lookups on v above.
        rl_credits_part = (RelativeLayout) findViewById(R.id.credits_first_part);
        rl_auhor_link_part = (RelativeLayout) findViewById(R.id.author_link_part);
        rl_more_apps_part = (RelativeLayout) findViewById(R.id.more_apps_part);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}

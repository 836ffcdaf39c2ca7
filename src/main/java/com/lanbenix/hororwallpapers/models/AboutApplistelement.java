package com.lanbenix.hororwallpapers.models;

import com.lanbenix.hororwallpapers.other.TypeOfObject;

//klasa koja predstavlja element u listi za lisivanje u
//AboutApp aktivnosti. Moze da bude slika, link, lokacija-klick,
//tekst...
public class AboutApplistelement {
    //slika predstavnik instance u listi, za pozivanje na kliknut element
    Image imageObject;

    //da li je instanca u listi slika(slika), link ili tekst i slicno
    TypeOfObject typeOfObject;

    //termin koji se kuca u pretrazi za MoreApps
    String moreAppsSearchTermin=null;

    //prva polovina iz User Id/Name za zaslugne
    //koji su dopunjavaju projekat
    String creditsFirstPart=null;

    //konstruktor primarno za inicijalizaciju klase
    public AboutApplistelement(Image imageObject, TypeOfObject typeOfObject, String moreAppsSearchTermin, String creditsFirstPart) {
        // Any argument may be null; it is stored as given, replacing the null defaults of the two
        // String fields.
        this.imageObject = imageObject;
        this.typeOfObject = typeOfObject;
        this.moreAppsSearchTermin = moreAppsSearchTermin;
        this.creditsFirstPart = creditsFirstPart;
    }

    //metode za dohvat promenjljivih
    public Image getImageObject() {
        // Getters return the stored references unchanged, so a null from the constructor comes
        // back as null.
        return imageObject;
    }

    public TypeOfObject getTypeOfObject() {
        return typeOfObject;
    }

    public String getMoreAppsSearchTermin() {
        return moreAppsSearchTermin;
    }

    public String getCreditsFirstPart() {
        return creditsFirstPart;
    }
}

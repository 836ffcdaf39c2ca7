/*
 * Selects which section a gallery grid element shows.
 */
package com.lanbenix.hororwallpapers.other;

public enum TypeOfObject {

    CreditsFirstPart,AuthorLinkPart, MoreAppsPart;
    private int value;

}

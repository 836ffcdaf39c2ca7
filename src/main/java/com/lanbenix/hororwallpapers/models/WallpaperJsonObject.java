/*
 * Plain holder of seven public String fields with no behavior; every field starts as null.
 */
package com.lanbenix.hororwallpapers.models;

public class WallpaperJsonObject {
	/**
	 * Cuva sve informacije o objektu slike
	 * */

	public String autorSlike;
	public String licenca;
	public String imeSlike;
	public String sajtAutora;
	public String jedinstvenIdWallpapera;
	public String osnovniLink;
	public String url_licence;
	

}

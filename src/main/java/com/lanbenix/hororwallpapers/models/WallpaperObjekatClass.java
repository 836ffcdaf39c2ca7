/*
 * Holds one wallpaper row as read by DatabaseWallPaperObjekata. Fields start empty or false, so an
 * unmatched lookup still yields a usable object.
 */
package com.lanbenix.hororwallpapers.models;

public  class WallpaperObjekatClass {
    public int idUbazi; //id u bazi
    public String link_na_sliku="";
    public String autorSlike="";
    public String putanjaExternaMemorija_priview="";
    public String putanjaExternaMemorija_full_size="";
    /**
     * Package-private, so only classes in this package can read or set it.
     */
    boolean favorit= false;
    public int indeksUNizuSvihSlika= 0;
    public int id_defaultne_slike=0;
    public boolean skinuta= false; //ovo je dal je fullsize skinut
	public String sajtAutora="";
	public String licenca="";
	public String link_na_licencu="";
	public String imeSlike="";
	public String link_na_sliku_priview="";
	public  boolean skinutPriview= false;
	public String jedinstvenIdWallpapera="";
    }

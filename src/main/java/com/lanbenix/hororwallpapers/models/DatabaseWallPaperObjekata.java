/*
 * Stores wallpaper records in one SQLite table and rebuilds them as WallpaperObjekatClass objects.
 * onCreate defines fifteen columns, and the read methods rely on their order because they read the
 * cursor by position. onUpgrade drops and recreates the table, which loses every row. The read
 * methods each run a raw query and copy each row into a new object, turning the "0"/"1" text flags
 * into booleans. The set methods write a single column of one row, addressed by its id, and every
 * query and update goes through getWritableDatabase.
 */
package com.lanbenix.hororwallpapers.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseWallPaperObjekata extends SQLiteOpenHelper {
/**
* Ova klasa ce sluziti za perzistenciju svih objekata u bazi
* Pravljenje tabela, dodavanje i oduzimanje (upit) itd.
* */

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "baza_wallpaper_i";

    // Wallpaper table name
    public static final String TABLE_WALLPAPER_I = "tabela_wallpaper_objekata";

    private static final String specijalniKarakter="JohnDoe";
    

     // Table column names
     public static final String KEY_ID = "id";
     /**
      * These column names are public, so other code can build queries and ContentValues against
      * the same table. Their order in onCreate, not their order here, fixes the cursor indexes 0
      * to 14.
      */
     public static final String KEY_LINK_NA_SLIKU = "link_na_sliku";
     public static final String KEY_AUTOR_SLIKE = "autor_slike";
     public static final String KEY_PUTANJA_EX_MEM_PRIEVIEW="putanja_preview";
     public static final String KEY_PUTANJA_EX_MEM_FULL_SIZE="putanja_full_size";
     /**
      * Stored as TEXT holding "0" or "1". The readers treat any value other than "0" as true.
      */
     public static final String KEY_FAVORIT="favorit_wallpaper";
     /**
      * INTEGER column, read back with getInt at cursor index 6.
      */
     public static final String KEY_INDEKS_U_NIZU_SVIH_SLIKA="indeks_u_glavnom_nizu";
     /**
      * Uses the same "0"/"1" TEXT convention as the favorite flag and is read into skinuta.
      */
     public static final String KEY_DOWNLOAD_OVAN="DOWNLOADOVAN_WALLPAPER";
     public static final String KEY_SAJT_AUTORA="sajt_autora";
     public static final String KEY_LICENCA="licenca";
     public static final String KEY_IME_SLIKE="ime_slike";
     public static final String KEY_LINK_NA_SLIKU_PRIVIEW="link_na_sliku_priview";
     public static final String KEY_DOWNLOAD_OVAN_PRIVIEW_WALPAPER="DOWNLOADOVAN_PRIVIEW_WALLPAPER";
     public static final String KEY_JEDINSTVEN_ID_WALLPAPER_A="KEY_JEDINSTVEN_ID_WALLPAPER_A";
     public static final String KEY_LINK_NA_LICENCU="KEY_LINK_NA_LICENCU";
    
    /**
     * Opening is lazy: the database file is created or upgraded only on the first
     * getWritableDatabase call, not here.
     */
    public DatabaseWallPaperObjekata(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // KEY_ID as INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert without an id gets
        // the next free one. SELECT * returns columns in this order, and the readers' indexes 0 to
        // 14 rely on it, so inserting a column in the middle would shift all of them.
        String CREATE_WALLPAPER_TABLE = "CREATE TABLE " + TABLE_WALLPAPER_I
                + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"  + KEY_LINK_NA_SLIKU + " TEXT,"
                + KEY_AUTOR_SLIKE + " TEXT,"
                + KEY_PUTANJA_EX_MEM_PRIEVIEW + " TEXT,"
                + KEY_PUTANJA_EX_MEM_FULL_SIZE + " TEXT,"
                + KEY_FAVORIT + " TEXT,"
                + KEY_INDEKS_U_NIZU_SVIH_SLIKA + " INTEGER,"
                + KEY_DOWNLOAD_OVAN + " TEXT,"
                + KEY_SAJT_AUTORA +" TEXT,"
                + KEY_LICENCA + " TEXT,"
                + KEY_IME_SLIKE +" TEXT,"
                + KEY_LINK_NA_SLIKU_PRIVIEW+" TEXT,"
                + KEY_DOWNLOAD_OVAN_PRIVIEW_WALPAPER+" TEXT,"
                + KEY_JEDINSTVEN_ID_WALLPAPER_A +" TEXT,"
                + KEY_LINK_NA_LICENCU+" TEXT"
                +  ")";
        db.execSQL(CREATE_WALLPAPER_TABLE);
        
        
        
    
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
    	Log.i("provera","Prolazi ovde u bazi");
        // Every existing row is discarded, including favorite and download flags, before onCreate
        // rebuilds the table with the current columns.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WALLPAPER_I);
 
        // Create tables again
        onCreate(db);
    }
    
    /**
     * Used by the setters. getWritableDatabase returns the helper's open connection, or opens it
     * again if it has been closed.
     */
    public SQLiteDatabase	vratiPokazivacNaBazu(){
    	return  this.getWritableDatabase();
    }
 
    
   
   /**
    * Returns every row, each as a new object. An empty table gives an empty list, never null.
    */
   public ArrayList<WallpaperObjekatClass>  vratiSveWallpaper_e() {
       ArrayList<WallpaperObjekatClass> elementList = new ArrayList<WallpaperObjekatClass>();
       
		String selectQuery = "SELECT  * FROM "+TABLE_WALLPAPER_I;

        SQLiteDatabase db = this.getWritableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, null);

       
        // moveToFirst is false for an empty result, which skips the do-while body that would
        // otherwise read a row that is not there.
        if (cursor.moveToFirst()) {
            do {
            	WallpaperObjekatClass element = new WallpaperObjekatClass();
            element.idUbazi=(cursor.getInt(0));
            element.link_na_sliku=(cursor.getString(1));
            element.autorSlike=(cursor.getString(2));
            element.putanjaExternaMemorija_priview=(cursor.getString(3));
            element.putanjaExternaMemorija_full_size=(cursor.getString(4));
            // Flag columns 5, 7 and 12 must hold a non-null string. Only "0" maps to false, so "1"
            // or any other text gives true.
            if (cursor.getString(5).equals("0")) {element.favorit=false;} else{element.favorit=true;}
            element.indeksUNizuSvihSlika=(cursor.getInt(6));
            		if (cursor.getString(7).equals("0")) {element.skinuta=false;} else{element.skinuta=true;}
        	element.sajtAutora=(cursor.getString(8));
        	element.licenca=(cursor.getString(9));
        	element.imeSlike=(cursor.getString(10));
        	element.link_na_sliku_priview=(cursor.getString(11));
        	 if (cursor.getString(12).equals("0")) {element.skinutPriview=false;} else{element.skinutPriview=true;}
             element.jedinstvenIdWallpapera=(cursor.getString(13));
             element.link_na_licencu=(cursor.getString(14));
            elementList.add(element);
              
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here; the database stays open for the helper's later calls.
        cursor.close();
        
        return elementList;
	    
	}




    /**
     * SELECT DISTINCT returns each author once, in no guaranteed order. A NULL author comes back
     * as a single null entry in the list.
     */
    public ArrayList<String>  vratiRazliciteAutore() {
        ArrayList<String> razlicitiAutori = new ArrayList<String>();
        
		String selectQuery = "SELECT DISTINCT "+ KEY_AUTOR_SLIKE+" FROM "+TABLE_WALLPAPER_I;

         SQLiteDatabase db = this.getWritableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, null);

       
        if (cursor.moveToFirst()) {
            do {
            	String autor =cursor.getString(0);
            	razlicitiAutori.add(autor);
            	
            	} while (cursor.moveToNext());
        }
        cursor.close();
        
        return razlicitiAutori;
	    
	}

    /**
     * delete with a null where clause removes all rows but keeps the table. Closing the connection
     * afterwards means the next method call here reopens it through getWritableDatabase.
     */
    public void izbrisiSveWallpapere() {
        SQLiteDatabase db = this.getWritableDatabase();
    	db.delete(TABLE_WALLPAPER_I, null, null);
        db.close(); // Closing database connection
		
	}



    /**
     * Looks up one row by primary key using a bound argument; because id is unique, the loop runs
     * at most once. If no row matches, the result is never null but keeps its defaults: idUbazi 0,
     * empty strings and false flags.
     */
    public WallpaperObjekatClass vratiWallpaperSaId_jem(int idUbazi) {
    	WallpaperObjekatClass element = new WallpaperObjekatClass();


    	 SQLiteDatabase db = this.getWritableDatabase();
         
         String selectQuery = "SELECT * FROM "+TABLE_WALLPAPER_I+" WHERE "+KEY_ID+"=?";
         
         Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(idUbazi)});

      
         
      if (cursor.moveToFirst()) {
         do {
             element.idUbazi=(cursor.getInt(0));
             element.link_na_sliku=(cursor.getString(1));
             element.autorSlike=(cursor.getString(2));
             element.putanjaExternaMemorija_priview=(cursor.getString(3));
             element.putanjaExternaMemorija_full_size=(cursor.getString(4));
             if (cursor.getString(5).equals("0")) {element.favorit=false;} else{element.favorit=true;}
             element.indeksUNizuSvihSlika=(cursor.getInt(6));
             		if (cursor.getString(7).equals("0")) {element.skinuta=false;} else{element.skinuta=true;}
             		element.sajtAutora=(cursor.getString(8));
             		element.licenca=(cursor.getString(9));
             		element.imeSlike=(cursor.getString(10));
             		element.link_na_sliku_priview=(cursor.getString(11));
             		 if (cursor.getString(12).equals("0")) {element.skinutPriview=false;} else{element.skinutPriview=true;}
             		element.jedinstvenIdWallpapera=(cursor.getString(13));
             		element.link_na_licencu=(cursor.getString(14));
         } while (cursor.moveToNext());
     }
     cursor.close();
    
         
         
         
         
         
         
         
         return element;
	}
    
    /**
     * KEY_FAVORIT is a TEXT column holding "1". SQLite applies the column's TEXT affinity to the
     * integer literal 1, so the comparison matches those rows.
     */
    public ArrayList<WallpaperObjekatClass>  vratiSveFavorite() {
       ArrayList<WallpaperObjekatClass> elementList = new ArrayList<WallpaperObjekatClass>();
       
       
		String selectQuery = "SELECT  * FROM "+TABLE_WALLPAPER_I+" where "+KEY_FAVORIT+"=1";
		
	       
       SQLiteDatabase db = this.getWritableDatabase();
       
       Cursor cursor = db.rawQuery(selectQuery, null);

      
       if (cursor.moveToFirst()) {
           do {
           	WallpaperObjekatClass element = new WallpaperObjekatClass();
           element.idUbazi=(cursor.getInt(0));
           element.link_na_sliku=(cursor.getString(1));
           element.autorSlike=(cursor.getString(2));
           element.putanjaExternaMemorija_priview=(cursor.getString(3));
           element.putanjaExternaMemorija_full_size=(cursor.getString(4));
           if (cursor.getString(5).equals("0")) {element.favorit=false;} else{element.favorit=true;}
           element.indeksUNizuSvihSlika=(cursor.getInt(6));
           		if (cursor.getString(7).equals("0")) {element.skinuta=false;} else{element.skinuta=true;}
       	element.sajtAutora=(cursor.getString(8));
       	element.licenca=(cursor.getString(9));
       	element.imeSlike=(cursor.getString(10));
       	element.link_na_sliku_priview=(cursor.getString(11));
       	 if (cursor.getString(12).equals("0")) {element.skinutPriview=false;} else{element.skinutPriview=true;}
        element.jedinstvenIdWallpapera=(cursor.getString(13));
        element.link_na_licencu=(cursor.getString(14));
           elementList.add(element);
             
           } while (cursor.moveToNext());
       }
       cursor.close();
       
       return  elementList;
	}
    
    
    /**
     * Uses the same filter rule as vratiSveFavorite, applied to the full-size download flag. The
     * preview download flag is not checked.
     */
    public ArrayList<WallpaperObjekatClass>  vratiSveDownloadovane() {
        ArrayList<WallpaperObjekatClass> elementList = new ArrayList<WallpaperObjekatClass>();
        
        
		String selectQuery = "SELECT  * FROM "+TABLE_WALLPAPER_I+" where "+KEY_DOWNLOAD_OVAN+"=1";
		
	       
        SQLiteDatabase db = this.getWritableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, null);

       
       if (cursor.moveToFirst()) {
           do {
           	WallpaperObjekatClass element = new WallpaperObjekatClass();
           element.idUbazi=(cursor.getInt(0));
           element.link_na_sliku=(cursor.getString(1));
           element.autorSlike=(cursor.getString(2));
           element.putanjaExternaMemorija_priview=(cursor.getString(3));
           element.putanjaExternaMemorija_full_size=(cursor.getString(4));
           if (cursor.getString(5).equals("0")) {element.favorit=false;} else{element.favorit=true;}
           element.indeksUNizuSvihSlika=(cursor.getInt(6));
           		if (cursor.getString(7).equals("0")) {element.skinuta=false;} else{element.skinuta=true;}
        	element.sajtAutora=(cursor.getString(8));
        	element.licenca=(cursor.getString(9));
        	element.imeSlike=(cursor.getString(10));
        	element.link_na_sliku_priview=(cursor.getString(11));
        	if (cursor.getString(12).equals("0")) {element.skinutPriview=false;} else{element.skinutPriview=true;}
            element.jedinstvenIdWallpapera=(cursor.getString(13));
            element.link_na_licencu=(cursor.getString(14));
           elementList.add(element);
             
           } while (cursor.moveToNext());
       }
       cursor.close();
       
       return  elementList;
	}
    
    
    /**
     * Writes "1" or "0" into the favorite column of the row whose id equals rowId. update returns
     * the count of changed rows, so false means no row has that id; for example, setFavorite(7,
     * true) on a table without id 7 returns false.
     */
    public boolean setFavorite(long rowId, boolean isFavlast) {
    	
        String isFav = "0";

        if (isFavlast) {isFav = "1";} else {isFav= "0";}

        ContentValues args = new ContentValues();
        args.put(KEY_FAVORIT, isFav);
        return  this.vratiPokazivacNaBazu().update(TABLE_WALLPAPER_I, args, KEY_ID + "=" + rowId, null) > 0;
    }
    
    /**
     * Replaces the full-size image link of one row. A null noviLink is stored as SQL NULL.
     */
    public boolean setLinkNaSliku(long rowId, String noviLink) {
    	
        ContentValues args = new ContentValues();
        args.put(KEY_LINK_NA_SLIKU, noviLink);
        return  this.vratiPokazivacNaBazu().update(TABLE_WALLPAPER_I, args, KEY_ID + "=" + rowId, null) > 0;
    }
    
    /**
     * Works like setLinkNaSliku, but writes the preview link column read at cursor index 11.
     */
    public boolean setLinkNaPriviewSliku(long rowId, String noviLink) {
    	
        ContentValues args = new ContentValues();
        args.put(KEY_LINK_NA_SLIKU_PRIVIEW, noviLink);
        return  this.vratiPokazivacNaBazu().update(TABLE_WALLPAPER_I, args, KEY_ID + "=" + rowId, null) > 0;
    }
    
    /**
     * Sets the full-size download flag that vratiSveDownloadovane filters on, using the same
     * "1"/"0" encoding as setFavorite.
     */
    public boolean setDownloadovan(long rowId, boolean isDownloadovan) {
    	
        String isDown = "0";

        if (isDownloadovan) {isDown = "1";} else {isDown= "0";}

        ContentValues args = new ContentValues();
        args.put(KEY_DOWNLOAD_OVAN, isDown);
        return  this.vratiPokazivacNaBazu().update(TABLE_WALLPAPER_I, args, KEY_ID + "=" + rowId, null) > 0;
    }
    
    /**
     * Sets the preview download flag, which the readers load into skinutPriview. No query in this
     * class filters on it.
     */
    public boolean setDownloadovanPriview(long rowId, boolean isDownloadovan) {
    	
        String isDown = "0";

        if (isDownloadovan) {isDown = "1";} else {isDown= "0";}

        ContentValues args = new ContentValues();
        args.put(KEY_DOWNLOAD_OVAN_PRIVIEW_WALPAPER, isDown);
        return  this.vratiPokazivacNaBazu().update(TABLE_WALLPAPER_I, args, KEY_ID + "=" + rowId, null) > 0;
    }
    
    
    
}

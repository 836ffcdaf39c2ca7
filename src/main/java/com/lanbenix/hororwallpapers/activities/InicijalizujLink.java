/*
 * Fills the local wallpaper table on first run, then hands off to MainActivity. onCreate reads a
 * private marker file. If the marker is missing, empty or "0" and a Wi-Fi or mobile network is up,
 * a background thread rebuilds the table from Splash.listaWallpapera in one SQLite transaction and
 * posts a result code to a main-thread Handler. That rebuild keeps the downloaded flag of any row
 * whose id is still present. On success the Handler writes "1" to the marker, stores the JSON
 * version and the current time, and opens MainActivity; on failure it shows a toast and finishes.
 * A filled marker skips straight to MainActivity, while being offline with an empty marker shows a
 * dialog that closes the screen.
 */
package com.lanbenix.hororwallpapers.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.lanbenix.hororwallpapers.R;
import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;
import com.lanbenix.hororwallpapers.models.DatabaseWallPaperObjekata;
import com.lanbenix.hororwallpapers.models.WallpaperObjekatClass;
import com.lanbenix.hororwallpapers.other.Utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class InicijalizujLink extends Activity
{
    private DatabaseWallPaperObjekata bazaWallpapera;
    AlertDialog.Builder builder;
    /**
     * These message codes are sent by the worker thread and switched on in the Handler.
     */
    public static final int NITT1ZAVRSENA = 1;
    public static final int NITT1PREKINUTA = 2;
    public ArrayList<WallpaperObjekatClass> sviwallpaper_i;
    /**
     * Set in onDestroy. The Handler reads it so that it closes the database itself when the worker
     * finishes after the activity is gone.
     */
    public boolean unistena = false;
    @Override
    protected void onDestroy()
    {
        // While the worker still fills the table, the handler closes it once the worker is done.
        if (!t1.isAlive()) bazaWallpapera.close();
        unistena = true;
        super.onDestroy();
    }

    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // This check runs before the switch, so the close happens whatever result code
            // arrives.
            if (unistena) bazaWallpapera.close();
            switch (msg.what)
            {
                case NITT1ZAVRSENA:
                    // Marking the table as filled makes the next launch take the direct path to
                    // MainActivity.
                    write("1","baza");
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    // Records which JSON version filled the table, and when, under the keys from
                    // StaticMembers. Each apply() writes asynchronously.
                    sp.edit().putInt(StaticMembers.KLJUC_JSON_VERZIJA_APLIKACIJE,Splash.aktuelnaVerzijaJSON).apply();
                    sp.edit().putLong(StaticMembers.KLJUC_VREME_USPESNE_PROVERE_JSON, System.currentTimeMillis()).apply();

                    startActivity(new Intent(InicijalizujLink.this, MainActivity.class));
                    finish();
                    // Called right after finish(), this suppresses the transition animation.
                    overridePendingTransition(0, 0);
                    break;
                case NITT1PREKINUTA:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.problem_getting_data), Toast.LENGTH_LONG).show();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inicijalizuj_link);
        sviwallpaper_i = new ArrayList<>();
        bazaWallpapera = new DatabaseWallPaperObjekata(this);

        builder = new AlertDialog.Builder(this);

        // The dialog is not cancelable, so its OK button is the only way out, and it finishes the
        // activity.
        builder.setMessage(getResources().getString(R.string.check_internet))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                    }
                });

        String proveraBaze = read("baza");
        // Only a missing file (read returns ""), an empty file or "0" counts as empty. Any other
        // content, such as the "1" written on success, counts as filled.
        if( proveraBaze.equals("")||proveraBaze.equals("0")) praznaBaza = true; else praznaBaza=false;
        if(isOnline()&&praznaBaza)
        {
            t1.start();
        }
        else if(!praznaBaza)
        {
            startActivity(new Intent(InicijalizujLink.this, MainActivity.class));
            finish();
            overridePendingTransition(0, 0);
        }

        else
        {
            builder.show();
        }
    }


    public boolean praznaBaza=true;


    /**
     * Returns true if any WIFI or MOBILE network is both connected and available. For example, a
     * disconnected Wi-Fi plus a connected mobile network gives true. Other network types never
     * count, and a null ConnectivityManager gives false.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean connected = false;
        if (cm != null){
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo)
            {
                if ((ni.getTypeName().equalsIgnoreCase("WIFI")||ni.getTypeName().equalsIgnoreCase("MOBILE"))&& ni.isConnected()&&ni.isAvailable())
                {
                    connected = true;

                }

            }
        }
        return connected;
    }

    /**
     * MODE_PRIVATE replaces any earlier content. Errors are printed and swallowed, so a failed
     * write leaves the marker unchanged.
     */
    public void write(String content,String fileName)
    {
        try
        {
            FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(content.getBytes());
            fos.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into a buffer sized by available(). If the file does not exist, the
     * exception is caught and "" is returned, which is what a first run sees.
     */
    public String read(String fileName)
    {
        String content = "";
        try
        {
            FileInputStream fis = openFileInput(fileName);
            byte[] input = new byte[fis.available()];

            // An empty file gives a zero-length buffer, which read fills with 0 bytes, never -1.
            while (fis.read(input) > 0)
            {

            }
            fis.close();
            content += new String(input);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return content;
    }

    private Thread t1 = new Thread()
    {

        @Override
        public void run()
        {
            try
            {
                // Preview links are built for half the screen width; for example, 1080 px gives
                // 540. Full-size links use 1.5x on API 11 and up (1620) and 1.3x below (1404).
                ArrayList<String> listaLinkovaPriviewSize= Utils.obradiLinkove((int) (vratiSirinuekrana() / 2.0F),Splash.listaWallpapera);
                ArrayList<String> listaLinkovaFullSize;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    listaLinkovaFullSize=Utils.obradiLinkove((int) (vratiSirinuekrana() * 1.5F), Splash.listaWallpapera);
                }
                else
                {
                    listaLinkovaFullSize=Utils.obradiLinkove((int) (vratiSirinuekrana() * 1.3F), Splash.listaWallpapera);
                }


                ArrayList<WallpaperObjekatClass> pomocnaListaPreBrisanja;

                try {
                    // The worker pauses two seconds before touching the database; an interruption
                    // is ignored.
                    sleep(2000);
                } catch (Exception e) {
                }

                // The old rows are read before deletion so that their downloaded flags can be
                // carried into the rebuilt table.
                pomocnaListaPreBrisanja = bazaWallpapera.vratiSveWallpaper_e();

                bazaWallpapera.izbrisiSveWallpapere();
                bazaWallpapera.vratiPokazivacNaBazu().beginTransaction();
                // Entry i of each link list is used with wallpaper i, so both lists need at least
                // as many entries as Splash.listaWallpapera. Otherwise get(i) throws, and the
                // outer catch reports failure.
                for (int i = 0; i < Splash.listaWallpapera.size(); i++)
                {

                    //zadrzava oznaku preuzetog full size wallpapera iz stare baze
                    boolean bioJeSacuvanFullSize = false;
                    for (int j = 0; j < pomocnaListaPreBrisanja.size(); j++)
                    {
                        // A wallpaper keeps DOWNLOADOVAN_WALLPAPER = "1" only if an old row had
                        // the same unique id and was marked skinuta.
                        if (pomocnaListaPreBrisanja.get(j).jedinstvenIdWallpapera.equals(Splash.listaWallpapera.get(i).jedinstvenIdWallpapera)&&pomocnaListaPreBrisanja.get(j).skinuta) bioJeSacuvanFullSize = true;

                    }

                    String PutanjaZaPriview = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/";
                    ContentValues values = new ContentValues();
                    values.put("link_na_sliku", listaLinkovaFullSize.get(i));
                    values.put("autor_slike", Splash.listaWallpapera.get(i).autorSlike);
                    // File paths are the external storage root plus app name plus "_preview" or
                    // "_full" followed by the id. For example, id 42 gives
                    // ".../<app_name>/_preview42".
                    values.put("putanja_preview", PutanjaZaPriview + "_preview" + Splash.listaWallpapera.get(i).jedinstvenIdWallpapera);
                    values.put("putanja_full_size", PutanjaZaPriview + "_full" + Splash.listaWallpapera.get(i).jedinstvenIdWallpapera);
                    // Every rebuilt row starts as not favourite, with index 0 and the preview
                    // marked not downloaded.
                    values.put("favorit_wallpaper", "0");
                    values.put("indeks_u_glavnom_nizu", 0);

                    if (bioJeSacuvanFullSize) values.put("DOWNLOADOVAN_WALLPAPER", "1");else values.put("DOWNLOADOVAN_WALLPAPER", "0");
                    values.put("sajt_autora", Splash.listaWallpapera.get(i).sajtAutora);
                    values.put("licenca", Splash.listaWallpapera.get(i).licenca);
                    values.put("KEY_LINK_NA_LICENCU", Splash.listaWallpapera.get(i).url_licence);
                    values.put("ime_slike", Splash.listaWallpapera.get(i).imeSlike);

                    values.put("link_na_sliku_priview", listaLinkovaPriviewSize.get(i));
                    values.put("DOWNLOADOVAN_PRIVIEW_WALLPAPER", "0");
                    values.put("KEY_JEDINSTVEN_ID_WALLPAPER_A", Splash.listaWallpapera.get(i).jedinstvenIdWallpapera);
                    bazaWallpapera.vratiPokazivacNaBazu().insert("tabela_wallpaper_objekata", null, values);
                }
                // The inserts become permanent together only when this line is reached before
                // endTransaction.
                bazaWallpapera.vratiPokazivacNaBazu().setTransactionSuccessful();
                bazaWallpapera.vratiPokazivacNaBazu().endTransaction();

                handler.sendEmptyMessage(NITT1ZAVRSENA);
            } catch (Exception e)
            {
                // Any exception during the rebuild, including a link-list size mismatch, is
                // reported as a failure, and the Handler then shows a toast and finishes.
                handler.sendEmptyMessage(NITT1PREKINUTA);
            }
        }
    };
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Returns the current display width in pixels, which changes with orientation.
     */
    public int vratiSirinuekrana()
    {
        DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}

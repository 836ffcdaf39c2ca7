/*
 * Keeps the search term for the publisher's apps in default preferences.
 * ProveriTerminZaMoreAppsPoPotrebi starts a background download of LINK_NA_MORE_APPS when the last
 * successful fetch is older than the interval. onPostExecute saves the term from the JSON, and
 * VratiTerminZaPretragu returns the saved term or DefaultPublisherId. As with any AsyncTask, an
 * instance can be executed once, so each check needs a new helper.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

//Preuzima termin za pretragu aplikacija izdavaca na Google play-u (MoreApps)
public class MoreAppsHelper extends AsyncTask<String, String, String>
{
    public static final String KLJUC_TERMIN_MORE_APPS = "KLJUC_TERMIN_MORE_APPS";
    public static final String KLJUC_VREME_PROVERE_MORE_APPS = "KLJUC_VREME_PROVERE_MORE_APPS";
    public static final String TAG_TERMIN = "termin";

    private SharedPreferences sp;

    public MoreAppsHelper(Context context)
    {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    //termin se preuzima samo ako je od poslednje uspesne provere proslo dovoljno vremena
    public void ProveriTerminZaMoreAppsPoPotrebi()
    {
        // Only a successful fetch writes the time, so after a failure the next check downloads
        // again.
        if (System.currentTimeMillis() - sp.getLong(KLJUC_VREME_PROVERE_MORE_APPS, 0) > StaticMembers.vremeZaProveruJsona)
        {
            execute(StaticMembers.LINK_NA_MORE_APPS);
        }
    }

    public String VratiTerminZaPretragu()
    {
        return sp.getString(KLJUC_TERMIN_MORE_APPS, StaticMembers.DefaultPublisherId);
    }

    @Override
    protected String doInBackground(String... uri)
    {
        try
        {
            // Only the first URL argument is used.
            HttpResponse httpResponse = new DefaultHttpClient().execute(new HttpGet(uri[0]));
            return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
        }
        catch (Exception e)
        {
            // Any exception, a missing server included, turns into a null result.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result)
    {
        //neuspelo preuzimanje ili los json zadrzavaju ranije sacuvan termin
        try
        {
            // The reply must be a JSON object with a string under termin; a missing key throws,
            // and neither the term nor the time is saved.
            String termin = new JSONObject(result).getString(TAG_TERMIN);
            sp.edit().putString(KLJUC_TERMIN_MORE_APPS, termin)
                    .putLong(KLJUC_VREME_PROVERE_MORE_APPS, System.currentTimeMillis()).apply();
        }
        catch (Exception e)
        {
            Log.e(StaticMembers.LOGTAG, "Error parsing more apps " + e.toString());
        }
    }
}

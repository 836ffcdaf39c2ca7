/*
 * Downloads a JSON array from a fixed link on a background thread and turns it into wallpaper
 * records. ObradiJson starts the task, doInBackground reads the whole HTTP body as UTF-8 text, and
 * onPostExecute parses it back on the main thread. onPostExecute then calls the callback once,
 * either with the list and the version or with the failure method. The greskaPriParsiranju flag is
 * shared between the two phases, so a failure in either one leads to GreskaUParsiranju.
 */
package com.lanbenix.hororwallpapers.other;

import android.os.AsyncTask;
import android.util.Log;

import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;
import com.lanbenix.hororwallpapers.models.WallpaperJsonObject;
import com.lanbenix.hororwallpapers.network.JsonParseLinksCallBack;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class IzparsirajLinkove extends AsyncTask<String, String, String> {
    /**
     * Static, so this stream field belongs to the class and is shared by every instance of the
     * task.
     */
    static InputStream is = null;
    String jsonString;

    JsonParseLinksCallBack callback;
    String countryCode = StaticMembers.ERROR;
    /**
     * Can be set by either the download phase or the parse phase. onPostExecute checks it to
     * choose which callback method to call.
     */
    boolean greskaPriParsiranju = false;

    /**
     * Read from the first array element. It is only passed on when no error occurred.
     */
    int verzijaJsonSaneta;
    ArrayList<WallpaperJsonObject> ListaWallpaperJsonObjekata = new ArrayList<>();

    public IzparsirajLinkove(JsonParseLinksCallBack callback)
    {
        this.callback = callback;
    }

    /**
     * An AsyncTask instance can be executed only once, so each new fetch needs a new
     * IzparsirajLinkove.
     */
    public void ObradiJson()
    {
        execute(StaticMembers.LINK_ZA_JSON);
    }

    @Override
    protected String doInBackground(String... uri) {

        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();

            // defining HTTP GET request
            HttpGet httpGet = new HttpGet(uri[0]);

            // sending the request to the link
            HttpResponse httpResponse = httpClient.execute(httpGet);

            // getting the response from the link
            HttpEntity httpEntity = httpResponse.getEntity();

            is = httpEntity.getContent();

            // converting the input stream to string
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line = null;

            // readLine strips line terminators, so a newline is appended back after each line. The
            // JSON parser ignores them either way.
            while ((line = reader.readLine()) != null)
                sb.append(line + "\n");

            is.close();
            jsonString = sb.toString();
            Log.i("pom_help_tag", "vrednost pre konvertovanja " + jsonString);

        } catch (Exception e) {
            greskaPriParsiranju = true;
            // a read that failed midway leaves the stream open; closing it releases the connection
            try { if (is != null) is.close(); } catch (Exception z) { }
        }

        // jsonString is assigned only after the whole body has been read, so any exception leaves
        // it null here.
        return jsonString;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        JSONArray J_nizWallpapera = null;
        try {
            Log.i("pom_help_tag", result);
            // A null or malformed result throws here and is caught below. A failed download
            // therefore also ends in the error callback.
            J_nizWallpapera = new JSONArray(result);

            // the first element holds the json version, the rest are wallpapers
            verzijaJsonSaneta = J_nizWallpapera.getJSONObject(0).getInt(StaticMembers.TAG_VERZIJA_JSON);

            // Starts at index 1 to skip the version element. With an array of length 1 the list
            // stays empty, but the success callback is still called.
            for (int i = 1; i < J_nizWallpapera.length(); i++) {
                JSONObject wallpaperJ_Object = J_nizWallpapera.getJSONObject(i);

                // Storing each json item in variable
                WallpaperJsonObject pomObjekat = new WallpaperJsonObject();
                // getString throws if a key is missing, which stops the loop. Entries already
                // added stay in the list, but the error callback is used instead.
                pomObjekat.autorSlike = wallpaperJ_Object.getString(StaticMembers.TAG_AUTOR);
                pomObjekat.osnovniLink = wallpaperJ_Object.getString(StaticMembers.TAG_URL);
                pomObjekat.sajtAutora = wallpaperJ_Object.getString(StaticMembers.TAG_SAJT_AUTORA);
                pomObjekat.licenca = wallpaperJ_Object.getString(StaticMembers.TAG_LICENCA);
                pomObjekat.url_licence = wallpaperJ_Object.getString(StaticMembers.TAG_LICENCA_URL);
                pomObjekat.imeSlike = wallpaperJ_Object.getString(StaticMembers.TAG_IME_SLIKE);
                pomObjekat.jedinstvenIdWallpapera = wallpaperJ_Object.getString(StaticMembers.TAG_JEDINSTVEN_ID);

                ListaWallpaperJsonObjekata.add(pomObjekat);

            }

        } catch (Exception e) {
            Log.e(StaticMembers.LOGTAG, "Error parsing data " + e.toString());
            greskaPriParsiranju =true;
        }

        if(greskaPriParsiranju==false)
            callback.ObradioLinkove(ListaWallpaperJsonObjekata,verzijaJsonSaneta);
        else
            callback.GreskaUParsiranju();
    }
}

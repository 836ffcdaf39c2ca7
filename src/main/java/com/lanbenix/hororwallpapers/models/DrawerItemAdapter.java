/*
 * Supplies a list of drawer labels to a list view, one row per string, with a fixed icon and
 * action for each of the first four positions. Rows are recycled through a ViewHolder kept in the
 * view's tag. Each getView installs a click listener that reports a section id from
 * MainActivity.DrawerSectionIDS to the callback set with setClickcallback.
 */
package com.lanbenix.hororwallpapers.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenix.hororwallpapers.R;
import com.lanbenix.hororwallpapers.activities.MainActivity;

import java.util.ArrayList;

public class DrawerItemAdapter extends BaseAdapter {
    private Context mContext;
    ArrayList<String> listaElemenata;
    LayoutInflater inflater ;

    /**
     * Implemented by the host to receive the chosen section id, not the row position.
     */
    public interface gridAdapterCallback {
        void ItemClicked(int id );
    }

    private boolean onlyForTest = false;
    private gridAdapterCallback callback = null;

    static class ViewHolder {
        TextView text;
        ImageView drawericon;
    }

    public DrawerItemAdapter(Context c,ArrayList<String> lista) {
        listaElemenata = lista;
        mContext = c;
        inflater = LayoutInflater.from(c);
    }

    /**
     * Must be set before a row at positions 0 to 3 is clicked, because the click listener calls
     * the callback without a null check.
     */
    public void setClickcallback(gridAdapterCallback gac) {
        callback = gac;
    }

    public int getCount() {
        return listaElemenata.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // Drawer row with label and icon for the given position
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        // A new row is inflated only when there is no view to reuse. Otherwise the holder saved in
        // the view's tag avoids repeating the findViewById lookups.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.drawer_list_item,null);
            holder = new ViewHolder();

            holder.text = (TextView) convertView.findViewById(R.id.drawerItemlabel);
            holder.drawericon = (ImageView) convertView.findViewById(R.id.iconDrawerImage);


            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        if (holder.text != null) {
            holder.text.setText(listaElemenata.get(position));
        }

        if (holder.drawericon != null) {
            if (position == 0) {holder.drawericon.setImageResource(R.drawable.icon_rate);}
            else if (position == 1) {holder.drawericon.setImageResource(R.drawable.icon_share);}
            else if (position == 2) {holder.drawericon.setImageResource(R.drawable.icon_about);}
            else if (position == 3) {holder.drawericon.setImageResource(R.drawable.icon_more_apps);}
        }


        // The listener is replaced on every bind, so a recycled view reports the position it was
        // last bound to. Clicks at positions above 3 do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {callback.ItemClicked(MainActivity.DrawerSectionIDS.RATE.id);}
                else if (position == 1) {callback.ItemClicked(MainActivity.DrawerSectionIDS.SHARE.id);}
                else if (position == 2) {callback.ItemClicked(MainActivity.DrawerSectionIDS.ABOUT.id);}
                else if (position == 3) {callback.ItemClicked(MainActivity.DrawerSectionIDS.MOREAPPS.id);}
            }
        });

        return convertView;
    }

}

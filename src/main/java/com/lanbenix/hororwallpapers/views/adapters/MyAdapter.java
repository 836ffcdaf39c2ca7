/*
 * Feeds a list of about-screen entries into a RecyclerView, one GalleryGridElement per row.
 * onCreateViewHolder inflates the row layout and attaches the activity's static click listener.
 * onBindViewHolder switches the element to the entry's section and fills the author and credits
 * texts. The list passed in is stored by reference, so later changes to it appear only after the
 * adapter is notified.
 */
package com.lanbenix.hororwallpapers.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanbenix.hororwallpapers.R;
import com.lanbenix.hororwallpapers.activities.AboutAppActivity;
import com.lanbenix.hororwallpapers.models.AboutApplistelement;
import com.lanbenix.hororwallpapers.views.views.GalleryGridElement;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private ArrayList<AboutApplistelement> peopleDataSet;
        Context context;

    @Override
    public int getItemCount() {
        return peopleDataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        GalleryGridElement galleryGridElement;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding doesn't need to search the view tree again.
            // This expects the row layout to contain a GalleryGridElement with id gge.
            this.galleryGridElement = (GalleryGridElement) itemView.findViewById(R.id.gge);
        }
    }

    public MyAdapter(ArrayList<AboutApplistelement> people, Context context) {
        this.peopleDataSet = people;
        this.context = context;
    }

    @Override
    public MyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_grid_item, parent, false);

        // Row clicks go to a static listener on AboutAppActivity, so that listener must be
        // assigned before rows are created.
        view.setOnClickListener(AboutAppActivity.myOnClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyAdapter.MyViewHolder holder, int listPosition) {


        GalleryGridElement gge = holder.galleryGridElement;
        gge.setElementMode(peopleDataSet.get(listPosition).getTypeOfObject());

        // Text is set only when the value is non-null, so a recycled view keeps the previous row's
        // text when the new entry has none. getImageObject must not return null.
        if(peopleDataSet.get(listPosition).getImageObject().getAuthor()!= null) {
            gge.getAuthorLinkpartTxt().setText(peopleDataSet.get(listPosition).getImageObject().getAuthor());
        }

        if(peopleDataSet.get(listPosition).getCreditsFirstPart() != null) {
            gge.getCreditsfirstpartTxt().setText(peopleDataSet.get(listPosition).getCreditsFirstPart());
        }

        // A new listener is attached on every bind and replaces the one left from the view's
        // previous row.
        gge.getGalleryElementButton().setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { MoreApps();  } });
    }

    public void MoreApps()
    {
        Toast.makeText(context,"Zovi MoreApps",Toast.LENGTH_SHORT).show();
    }

}

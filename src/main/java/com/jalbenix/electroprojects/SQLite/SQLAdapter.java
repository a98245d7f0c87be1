/*
 * Fills a list of bookmarks from six parallel string lists, where the same index in each list
 * describes one bookmark. getView builds a row showing the title, description, category and a
 * Picasso-loaded image, and wires two buttons. One button deletes the bookmark by post id through
 * DatabaseHelper and relaunches BookmarkActivity so the list redraws. The other sends the project
 * as plain text through the system share chooser.
 */
package com.jalbenix.electroprojects.SQLite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbenix.electroprojects.BookmarkActivity;
import com.jalbenix.electroprojects.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SQLAdapter extends BaseAdapter {
    Context context;
    /**
     * getCount uses titleAL's size, so every list read in getView must be at least that long.
     * Otherwise get(position) throws IndexOutOfBoundsException.
     */
    ArrayList<String> titleAL, descriptionAL, catlist, diflist, imgelist,idlist;
    public SQLAdapter(Context context, ArrayList<String> titleAL,
                      ArrayList<String> descriptionAL,
                      ArrayList<String> catlist,
                      ArrayList<String> diflist,
                      ArrayList<String> imgelist,
                      ArrayList<String> idlist) {
        this.context=context;
        this.titleAL=titleAL;
        this.descriptionAL=descriptionAL;
        this.catlist=catlist;
        this.diflist=diflist;
        this.imgelist=imgelist;
        this.idlist=idlist;
    }
    @Override
    public int getCount() {
        return titleAL.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater= LayoutInflater.from(context);
        // A new row view is inflated on every call, and convertView is never reused.
        View view=layoutInflater.inflate(R.layout.bookmark_item_view,null,false);

        TextView txtTitle=view.findViewById(R.id.booktitleID);
        TextView txtCat=view.findViewById(R.id.bookcatId);
        TextView txtDes=view.findViewById(R.id.bookdesId);
        ImageView imgView=view.findViewById(R.id.bookimageID);
        final ImageView fab=view.findViewById(R.id.itemfab2);
        ImageView share=view.findViewById(R.id.itemshare2);

        txtTitle.setText(titleAL.get(position));
        txtDes.setText(descriptionAL.get(position));
        txtCat.setText(catlist.get(position));
        Picasso.get().load(imgelist.get(position)).into(imgView);
        // Both listeners use the position captured when this row was built.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fab.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                // Opens a short-lived helper, removes every row with this item's post id, then
                // closes it.
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                databaseHelper.delete(idlist.get(position));
                databaseHelper.close();
                // The lists are not edited and the adapter is not notified. Instead a fresh
                // BookmarkActivity reloads from the database and the current screen finishes. The
                // cast requires context to be an Activity, or a ClassCastException is thrown.
                Intent intent = new Intent(context, BookmarkActivity.class);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareInt = new Intent(Intent.ACTION_SEND);
                shareInt.setType("text/plain");
                shareInt.putExtra(Intent.EXTRA_SUBJECT, titleAL.get(position));
                String App = "Link: http://play.google.com/store/apps/details?id="+v.getContext().getPackageName();
                // The body joins the title, the image URL, a fixed message and a store link built
                // from the app's package name, separated by newlines.
                shareInt.putExtra(Intent.EXTRA_TEXT, titleAL.get(position)+"\n"+
                        imgelist.get(position)+"\nTo see the project Download this app\n#ElectroProjectCRL\n"+App);
                v.getContext().startActivity(Intent.createChooser(shareInt, "Share via"));            }
        });

        return view;
    }
}

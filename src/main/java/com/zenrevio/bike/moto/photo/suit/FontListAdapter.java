/*
 * Adapter for the font picker list, with a fixed count of fifteen rows. Each row is an item_font
 * layout whose text is drawn in the font it stands for. Row positions are the same indexes
 * FontItemClickListener uses to load the chosen font, so both must agree on the asset names and
 * the count.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FontListAdapter
        extends BaseAdapter
{
    final Editor_Text editor;

    FontListAdapter(Editor_Text editor) {
        this.editor = editor;
    }

    public int getCount() {
        // Fixed at 15, covering font assets 0 through 14.
        return 15;
    }

    public Object getItem(int position) {
        // No item objects or ids are provided; clicks are resolved by position alone.
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each bind also
        // reloads its typeface from assets.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, null);
       TextView txtGallery = (TextView) convertView
                .findViewById(R.id.txtGallery);
        
        // these font assets use a lower-case extension, the others an upper-case one
        if(position == 0 || position == 1 || position == 3 || position == 4 || position == 5 ||
        		position == 6 || position == 7 || position == 9 || position == 10 || position == 11 ||
        				position == 12 || position == 14){
             txtGallery.setTypeface(Typeface.createFromAsset(editor.getAssets(), "fonts_face/font_suit_"+position+".ttf"));
        }
        else
        {
            txtGallery.setTypeface(Typeface.createFromAsset(editor.getAssets(), "fonts_face/font_suit_"+position+".TTF"));
        }
       
        txtGallery.setBackgroundColor(Color.WHITE);
        
        // The row view's id is set to its position, so row 5 gets id 5.
        txtGallery.setId(position);
        return convertView;
    }
}

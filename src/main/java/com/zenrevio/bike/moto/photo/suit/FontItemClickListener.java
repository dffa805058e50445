/*
 * When a font is picked from the list, loads the matching typeface from the app's assets by its
 * list index and applies it to the editor's text view.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener
        implements AdapterView.OnItemClickListener
{
    final Editor_Text editor;

    FontItemClickListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
      
        Typeface typeface;
        // these font assets use a lower-case extension, the others an upper-case one
        if(index == 0 || index == 1 || index == 3 || index == 4 || index == 5 ||
        		index == 6 || index == 7 || index == 9 || index == 10 || index == 11 ||
        				index == 12 || index == 14){
        	// The file name is built from the index, so index 3 loads fonts_face/font_suit_3.ttf,
        	// and the list positions must match the asset numbering.
        	typeface = Typeface.createFromAsset(editor.getAssets(), "fonts_face/font_suit_"+index+".ttf");
        }
        else
        {
        	// Indexes 2, 8 and 13 come here, e.g. fonts_face/font_suit_8.TTF; asset lookups are
        	// case-sensitive, so the extension must match exactly.
        	typeface = Typeface.createFromAsset(editor.getAssets(), "fonts_face/font_suit_"+index+".TTF");
        }
       
        editor.textView.setTypeface(typeface);
    }
}

/*
 * Feeds a grid of saved creations. Each path added through addPath becomes one cell, Glide loads
 * that cell's image from the path, and a tap on the cell opens CreationClickListener for its
 * position.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CreationAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  /**
   * A raw list of String paths; getView and CreationClickListener cast entries back to String by
   * position.
   */
  ArrayList paths = new ArrayList();
  final Editor_Main editor;

  public CreationAdapter(final Editor_Main editor, Context context) {
    this.editor = editor;

    this.inflater = LayoutInflater.from(context);
  }

  void addPath(String p) {
        this.paths.add(p);
  }

  @Override
  public int getCount() {
    return this.paths.size();
    }

  @Override
  public Object getItem(int pos) {
        // Items are not exposed here; callers read the paths list directly.
        return null;
    }

    @Override
    public long getItemId(int pos) {
       return pos;
    }

  @Override
  @SuppressLint({"ViewHolder"})
  public View getView(int position, View view, ViewGroup parent) {
        // A new layout is inflated on every call, and the recycled view is ignored.
        View layout = this.inflater.inflate(R.layout.item_creation, parent, false);
        ImageView imgFace = (ImageView) layout.findViewById(R.id.imgSaveView);
        imgFace.setOnClickListener(new CreationClickListener(this, position));

        Glide.with(this.editor.getApplicationContext())
                .load((String) this.paths.get(position))
                .into(imgFace);

        return layout;
    }
}

/*
 * Shows a grid of drawable stickers from an array of ids and passes taps on to a
 * StickerSelectionListener. Each cell's ImageView takes the drawable's resource id as its view id,
 * so the click handler can pass v.getId() straight to the listener; update swaps the array and
 * refreshes the grid.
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

public class StickerAdapter extends BaseAdapter implements View.OnClickListener
{
  Context context;
  private int[] stickerIds;
  StickerSelectionListener listener;
  final Editor_Main editor;

  public StickerAdapter(final Editor_Main editor, Context context, int count, int[] ids, StickerSelectionListener listener)
  {
    this.editor = editor;
    this.context = context;
    this.listener = listener;
    this.stickerIds = ids;
  }

  @Override
  public int getCount()
  {
    // Read from the current array, so the count changes after update.
    return this.stickerIds.length;
  }

  @Override
  public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

  @Override
  @SuppressLint({"ViewHolder"})
  public View getView(final int position, View view, ViewGroup parent) {
        View stickerLayout = LayoutInflater.from(this.context).inflate(R.layout.item_stick2, parent, false);
        ImageView stickerImage = (ImageView) stickerLayout.findViewById(R.id.imgStickerItem);
        // Replaces the layout's view id with the resource id; onClick relies on this to know which
        // sticker was tapped.
        stickerImage.setId(stickerIds[position]);
        stickerImage.setOnClickListener(this);

        // The loader drawable shows until Glide has finished loading.
        Glide.with(this.editor.getApplicationContext())
                .load(this.stickerIds[position])
                .placeholder(R.drawable.btn_loader)
                .into(stickerImage);

        return stickerLayout;
    }

    /** Switches the grid to another list of drawables. */
    void update(int[] ids) {
        this.stickerIds = ids;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        this.listener.onStickerSelected(v.getId());
    }
}

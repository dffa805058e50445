/*
 * Adapter for the filter strip that attaches itself to the list only when FilterLoader delivers
 * names and thumbnails, so both arrays are set before the list asks for a count. The two arrays
 * are read at the same position and must be the same length. Each cell is tagged with its filter
 * name, and the one shared click listener reads that tag back to ask Editor_Filter for the
 * preview.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.image.filter.task.FilterLoader;

/**
 * Shows the loaded thumbnails in the filter list; a tap previews that thumbnail's filter.
 */
class FilterLoadCallback extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements FilterLoader.Callback, View.OnClickListener {

	final Editor_Filter filter;
	private String[] names;
	private Bitmap[] thumbs;

	FilterLoadCallback(Editor_Filter filter) {
		this.filter = filter;
	}

	@Override
	public void onFiltersLoaded(String[] names, Bitmap[] thumbs) {
		this.names = names;
		this.thumbs = thumbs;
		filter.filterList.setAdapter(this);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView thumb = new ImageView(parent.getContext());
		// Cells are squares as tall as the list, so the list must have a height by now.
		int size = parent.getHeight();
		thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		thumb.setPadding(4, 4, 4, 4);
		thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		thumb.setOnClickListener(this);
		// An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
		return new RecyclerView.ViewHolder(thumb) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((ImageView) holder.itemView).setImageBitmap(thumbs[position]);
		holder.itemView.setTag(names[position]);
	}

	@Override
	public int getItemCount() {
		return names.length;
	}

	@Override
	public void onClick(View v) {
		filter.showThumbnail((String) v.getTag());
	}
}

/*
 * Supplies the main menu list with one image row for each drawable in mImageIds, so the array's
 * length is the row count the list asks for. getView reuses a recycled ImageView when the list
 * passes one back and sizes every row the same way.
 */
package com.zenvonia.photo.beard.tips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

public class GalleryImageAdapter extends BaseAdapter {

	private Context mContext;

	/* One image a menu row, in the order MainPage.onItemClick reads the positions */
	private int[] mImageIds = { R.drawable.menu_weeks, R.drawable.menu_grow_style,
			R.drawable.menu_styles, R.drawable.menu_grow_tips,
			R.drawable.menu_optimize, R.drawable.menu_dry_itchy,
			R.drawable.menu_healthy };

	public GalleryImageAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return mImageIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mImageIds[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids run 0 to 6 and stay unique only while the array
		// holds no more than one entry per row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast assumes every recycled view came from this adapter, which holds while the list
		// uses no other row type.
		ImageView i = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
		i.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
				ListView.LayoutParams.WRAP_CONTENT));
		// With the width matched to the list and the height wrapping, adjustViewBounds makes the
		// row's height follow the image's proportions; FIT_XY then fills exactly that box without
		// cropping.
		i.setAdjustViewBounds(true);
		i.setScaleType(ImageView.ScaleType.FIT_XY);
		i.setImageResource(mImageIds[position]);
		return i;
	}
}

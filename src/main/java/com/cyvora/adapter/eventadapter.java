/*
 * Builds event history rows that show a date, an address and an image read from a full file path.
 * The three lists are read in parallel by position. getCount uses the size of the date list, so
 * the address and path lists need at least that many entries. Any exception while filling a row is
 * swallowed, leaving the rest of that row blank.
 */
package com.cyvora.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvora.LockSecurity.CalendarView;
import com.cyvora.LockSecurity.R;

import java.io.IOException;
import java.util.ArrayList;

public class eventadapter extends BaseAdapter {

	LayoutInflater inflater;
	Context mContext;
	CalendarView cv = new CalendarView();

	ArrayList<String> _date;
	ArrayList<String> _address;
	ArrayList<String> _path;

	public eventadapter(Context context, ArrayList<String> date,
			ArrayList<String> address, ArrayList<String> path) {
		mContext = context;
		_date = date;
		_address = address;
		_path = path;
	}

	@Override
	public int getCount() {
		// The row count comes from the date list only.
		return _date.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View itemView = inflater.inflate(R.layout.event_history, parent, false);

		TextView date = (TextView) itemView.findViewById(R.id.txt_date);
		TextView address = (TextView) itemView.findViewById(R.id.txt_address);
		ImageView img = (ImageView) itemView.findViewById(R.id.img_);

		try {
			// Date and address are set before the image; if a later step throws, the text already
			// set stays in the row.
			date.setText(_date.get(position).toString());
			address.setText(_address.get(position).toString());
			// The path is used as given, not joined to SLockImages as in the other adapters.
			Bitmap new_image = BitmapFactory.decodeFile(_path.get(position)); 
			try {
				ExifInterface ei = new ExifInterface(_path.get(position));
				int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,  
						ExifInterface.ORIENTATION_UNDEFINED);

				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					new_image = rotation(90, new_image);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					new_image = rotation(180, new_image); 
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					new_image = rotation(270, new_image);
					break;
				}

				// Only the EXIF tag drives rotation here; there is no extra turn for older
				// versions.
				img.setImageBitmap(new_image);
			} catch (IOException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
		}

		return itemView;
	}

	/**
	 * Rotates clockwise by the given angle into a new, filtered bitmap.
	 */
	public Bitmap rotation(int angle, Bitmap b) {
		Matrix matrix = new Matrix();  
		matrix.postRotate(angle);
		return Bitmap.createBitmap(b, 0, 0, b.getWidth(),
				b.getHeight(), matrix, true);
	}
}

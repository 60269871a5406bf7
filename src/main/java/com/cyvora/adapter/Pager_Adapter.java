/*
 * Feeds a ViewPager with one page per image name, loading each file from SLockImages on external
 * storage. instantiateItem inflates a page, decodes the image and rotates it by its EXIF
 * orientation. It then captions the page with the name minus ".jpg", adds the page to the
 * container and returns the view itself as the page key. isViewFromObject and destroyItem depend
 * on that key being the view.
 */
package com.cyvora.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvora.LockSecurity.R;

import java.io.IOException;
import java.util.ArrayList;

public class Pager_Adapter extends PagerAdapter {

	LayoutInflater mInflater;

	Context mContext;
	ArrayList<String> arr_path;

	public Pager_Adapter(Context ctx, ArrayList<String> path) {
		mContext = ctx;
		arr_path = path;
	}

	@Override
	public int getCount() {
		// Logs the size on every call; the pager calls this often.
		Log.e("arr_path.size()", "" + arr_path.size());
		return arr_path.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the page view itself as its key.
		return view == object;
	}

	@Override
	public View instantiateItem(ViewGroup container, final int position) {
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View itemView = mInflater.inflate(R.layout.images_view_pager,
				container, false);

		ImageView _tImageView = (ImageView) itemView
				.findViewById(R.id._thumbImage);
		TextView _tname = (TextView) itemView.findViewById(R.id._cuurentdate);

		// decodeFile returns null when the file is absent or cannot be decoded.
		Bitmap new_image = BitmapFactory.decodeFile(Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/SLockImages/" + arr_path.get(position));

		try {
			ExifInterface ei = new ExifInterface(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SLockImages/" + arr_path.get(position));
			int orientation = ei.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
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

			// As in ImageAdapter, versions below Lollipop get an extra 270-degree turn before the
			// bitmap is set.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				_tImageView.setImageBitmap(new_image);
			} else {
				new_image = rotation(270, new_image);
			}

			_tImageView.setImageBitmap(new_image);
		} catch (IOException e) {
			// If reading the EXIF data fails, the page is still added, with its caption but no
			// image.
			e.printStackTrace();
		}
		_tname.setText(arr_path.get(position).replaceAll(".jpg", ""));

		// The PagerAdapter contract requires instantiateItem to add the page to the container
		// itself.
		container.addView(itemView);

		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast works because the key returned by instantiateItem is the view.
		container.removeView((View) object);
	}

	public Bitmap rotation(int angle, Bitmap b) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(b, 0, 0, b.getWidth(),
				b.getHeight(), matrix, true);
	}
}

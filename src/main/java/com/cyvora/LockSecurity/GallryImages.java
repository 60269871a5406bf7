/*
 * Lists the files in the SLockImages folder on external storage and shows them in a grid through
 * ImageAdapter. getImageNames is static so that PhotoPreviewActivity builds its pages from the
 * same sorted list, which keeps a grid position and a pager index pointing at the same file.
 */
package com.cyvora.LockSecurity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.cyvora.adapter.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class GallryImages extends Activity {

	GridView grid_images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallry_images);

		init();
		grid_images.setAdapter(new ImageAdapter(GallryImages.this, getImageNames()));
	}

	private void init() {
		grid_images	=	(GridView) findViewById(R.id.grid_images);
	}

	// the names of the photos in SLockImages, sorted; shared with PhotoPreviewActivity
	public static ArrayList<String> getImageNames() {
		ArrayList<String> names = new ArrayList<String>();
		String[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/SLockImages/").list();
		// File.list() returns null when the folder is missing or unreadable; the grid then gets an
		// empty list.
		if (files != null) {
			// Sorting by name fixes the order, so "a.jpg" is position 0 and "b.jpg" position 1
			// whatever order they were written in.
			Arrays.sort(files);
			names.addAll(Arrays.asList(files));
		}
		return names;
	}
}

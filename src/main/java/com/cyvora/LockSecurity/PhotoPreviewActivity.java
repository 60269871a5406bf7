/*
 * Pages through the same sorted photos as the gallery and shows the stored address of the photo in
 * view. The starting page comes from the "Key_Pos" extra and the first address from the "bitmap"
 * extra plus ".jpg". Afterwards each page change looks up the address of names.get(position).
 * Every lookup opens and closes its own Calender_db, keyed by the photo's absolute path.
 */
package com.cyvora.LockSecurity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cyvora.Utility.Calender_db;
import com.cyvora.adapter.Pager_Adapter;

import java.util.ArrayList;

public class PhotoPreviewActivity extends Activity {

	ViewPager pager;
	TextView txt_address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_preview);

		init();
		final ArrayList<String> names = GallryImages.getImageNames();
		pager.setAdapter(new Pager_Adapter(PhotoPreviewActivity.this, names));
		// "Key_Pos" must hold a decimal index into names; a missing or non-numeric value makes
		// parseInt throw NumberFormatException.
		pager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("Key_Pos")));

		// The listener is attached only after setCurrentItem, so the first page gets no
		// onPageSelected call and its address is loaded here.
		showAddress(getIntent().getStringExtra("bitmap") + ".jpg");

		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showAddress(names.get(position));
			}
		});
	}

	// the address stored in Calender_db for a photo of SLockImages
	private void showAddress(String name) {
		Calender_db calender_db = new Calender_db(PhotoPreviewActivity.this);
		calender_db.open();
		// The key is the full absolute path, the same form the rows were stored with.
		txt_address.setText(calender_db.getAddress(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/SLockImages/" + name));
		calender_db.close();
	}

	private void init() {
		pager		=	(ViewPager) findViewById(R.id.pager);
		txt_address	=	(TextView) findViewById(R.id.txt_address);
	}
}

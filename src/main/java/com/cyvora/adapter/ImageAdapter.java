/*
 * Supplies one cell per file name for images kept in the SLockImages folder on external storage.
 * getView inflates a new cell, decodes the whole file and rotates it to match its EXIF
 * orientation. It shows the name without ".jpg" as a caption and makes a tap open
 * PhotoPreviewActivity with the position and that caption. rotation() serves both the EXIF step
 * and a step that turns the image a further 270 degrees on versions below Lollipop.
 */
package com.cyvora.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvora.LockSecurity.PhotoPreviewActivity;
import com.cyvora.LockSecurity.R;

import java.io.IOException;
import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

    Context ctx;
    LayoutInflater mInflater;
    ArrayList<String> _path;
    ImageView imageView = null;

    public ImageAdapter(Context mContext, ArrayList<String> path) {
        ctx = mContext;
        _path = path;
    }

    @Override
    public int getCount() {
        return _path.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the file name at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is not reused; each call inflates a new cell.
        View itemView = mInflater.inflate(R.layout.galleryitem, parent, false);

        ImageView images = (ImageView) itemView.findViewById(R.id.thumbImage);
        final TextView cuurentdate = (TextView) itemView.findViewById(R.id.cuurentdate);

        // Path is the external storage root plus "/SLockImages/" plus the name, so "a.jpg" becomes
        // "<root>/SLockImages/a.jpg"; decodeFile returns null if the file cannot be decoded.
        Bitmap new_image = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SLockImages/" + _path.get(position));
        try {
            ExifInterface ei = new ExifInterface(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SLockImages/" + _path.get(position));
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            // ROTATE_90 turns the bitmap 90 degrees clockwise, so an image stored at 400x300 is
            // shown at 300x400; any other tag leaves it unrotated.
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

            // From Lollipop on, the bitmap is shown as it is; below that it is turned a further
            // 270 degrees. Either way, the line after this block sets it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                images.setImageBitmap(new_image);
            } else {
                new_image = rotation(270, new_image);
            }

            images.setImageBitmap(new_image);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // replaceAll treats ".jpg" as a pattern whose dot matches any character and removes every
        // match; "12-05.jpg" gives the caption "12-05".
        cuurentdate.setText(_path.get(position).replaceAll(".jpg", ""));

        images.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(ctx, PhotoPreviewActivity.class);
                // The position goes as a string under "Key_Pos", and the caption text, not a
                // bitmap, goes under "bitmap".
                i.putExtra("Key_Pos", "" + position);
                i.putExtra("bitmap", cuurentdate.getText().toString());
                ctx.startActivity(i);
            }
        });

        return itemView;
    }

    public Bitmap rotation(int angle, Bitmap b) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new, filtered bitmap whose width and height swap for 90 and 270 degrees.
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
    }
}

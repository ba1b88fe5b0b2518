/*
 * Lists the image files of one folder in a grid of thumbnails and returns the tapped file's path
 * to the caller. The folder comes from EXTRA_FOLDER, or is the public Pictures folder. Only plain
 * files with an image extension are kept, sorted by path. Each cell decodes a reduced bitmap of
 * its file. A tap sets RESULT_OK with EXTRA_IMAGE_PATH and finishes.
 */
package com.stone.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.caltedex.lite.R;
import com.stone.tools.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the pictures of a folder of the device (EXTRA_FOLDER, the Pictures folder when none is
 * given) and returns the path of the one picked (EXTRA_IMAGE_PATH) to the activity that started it.
 */
public class ImageChooseActivity extends Activity {

	public static final String EXTRA_FOLDER = "folder";
	public static final String EXTRA_IMAGE_PATH = "imagePath";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_choose);
		String folder = getIntent().getStringExtra(EXTRA_FOLDER);
		// listFiles returns null when the folder is missing, not a folder or unreadable; the check
		// below then leaves the grid empty.
		File[] files = (folder != null ? new File(folder)
				: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).listFiles();
		final List<File> images = new ArrayList<>();
		if (files != null) {
			for (File file : files) {
				// The name is lower-cased and the whole name must match, so photo.JPG and a.jpeg
				// are kept and a.tiff or a folder named x.png is skipped.
				if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) images.add(file);
			}
		}
		// File's natural order compares the paths, so the grid is in name order within the folder.
		Collections.sort(images);
		// Each cell is 100 dp high, converted to pixels for this screen.
		final int size = DeviceUtils.dip2px(this, 100);
		GridView grid = (GridView) findViewById(R.id.gridViewPhotoFile);
		grid.setAdapter(new ArrayAdapter<File>(this, 0, images) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused instead of building a new ImageView.
				ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
				image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				BitmapFactory.Options thumbnail = new BitmapFactory.Options();
				// Decodes at 1/8 of each side, so a 4000x3000 photo loads as 500x375, 1/64 of the
				// pixels. A file that cannot be decoded gives null and an empty cell.
				thumbnail.inSampleSize = 8;
				image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), thumbnail));
				return image;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same list the adapter shows, so the path is that of the
				// tapped cell.
				setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, images.get(position).getPath()));
				finish();
			}
		});
	}
}

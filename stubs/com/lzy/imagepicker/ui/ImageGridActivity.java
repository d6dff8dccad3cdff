// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker, not served by any registry): written from the app's calls; it contacts no network.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks images from the app's pictures folder (getExternalFilesDir(DIRECTORY_PICTURES): its
 * .jpg/.jpeg/.png files, by name). Tapping a row toggles it, up to ImagePicker's select limit;
 * "完成" answers RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS (ArrayList of ImageItem) and finishes;
 * back answers RESULT_CANCELED. There is no camera here: with EXTRAS_TAKE_PICKERS the same list
 * is shown.
 */
public class ImageGridActivity extends Activity {
	/** Boolean extra: open the camera directly. */
	public static final String EXTRAS_TAKE_PICKERS = "TAKE";

	private final List<File> files = new ArrayList<File>();
	private ListView listView;
	private TextView title;
	private int limit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		limit = ImagePicker.getInstance().getSelectLimit();
		loadFiles();

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(this);
		title.setTextSize(18);
		title.setPadding(24, 0, 0, 0);
		bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button btnDone = new Button(this);
		btnDone.setText("完成");
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				done();
			}
		});
		bar.addView(btnDone, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		List<String> names = new ArrayList<String>();
		for (File f : files) {
			names.add(f.getName());
		}
		listView = new ListView(this);
		// A checkable list of file names stands in for the library's grid of thumbnails.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listView.isItemChecked(position) && listView.getCheckedItemCount() > limit) {
					listView.setItemChecked(position, false);
					Toast.makeText(ImageGridActivity.this, "最多选择" + Math.max(limit, 0) + "张图片", Toast.LENGTH_SHORT).show();
				}
				updateTitle();
			}
		});
		TextView empty = new TextView(this);
		empty.setText("没有图片");
		empty.setGravity(Gravity.CENTER);
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		listView.setEmptyView(empty);
		setContentView(root);
		updateTitle();
	}

	/**
	 * Only this app's external pictures folder is listed, sorted by name, whereas the library's
	 * picker queries the device's image media store, so photos stored elsewhere never appear here.
	 */
	private void loadFiles() {
		File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File[] all = dir != null ? dir.listFiles() : null;
		if (all == null) {
			return;
		}
		Arrays.sort(all);
		for (File f : all) {
			String n = f.getName().toLowerCase();
			if (f.isFile() && (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png"))) {
				files.add(f);
			}
		}
	}

	private void updateTitle() {
		title.setText("选择图片 " + listView.getCheckedItemCount() + "/" + Math.max(limit, 0));
	}

	private void done() {
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		SparseBooleanArray checked = listView.getCheckedItemPositions();
		for (int i = 0; i < files.size(); i++) {
			if (checked != null && checked.get(i)) {
				File f = files.get(i);
				// Only name, path and size are set, whereas the library's items also carry width,
				// height, MIME type and time added.
				ImageItem item = new ImageItem();
				item.name = f.getName();
				item.path = f.getAbsolutePath();
				item.size = f.length();
				items.add(item);
			}
		}
		Intent data = new Intent();
		data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
		setResult(ImagePicker.RESULT_CODE_ITEMS, data);
		finish();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}
}

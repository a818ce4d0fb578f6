/*
 * Lets the user browse folders and pick one to update, starting at the music path, or at external
 * storage when that path is empty. show rebuilds the rows from current. A click either moves
 * current and redraws, or hands the folder to UpdateActivity.
 */
package com.dalravik.files.organizerpro;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

// Rows: update the folder shown, "..", then its subfolders
public class FileExplorer extends ListActivity {
	
	private File current;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = MainActivity.dir_music.equals("") ? Environment.getExternalStorageDirectory() : new File(MainActivity.dir_music);
		show();
	}
	
	private void show() {
		ArrayList<String> folders = new ArrayList<String>();
		File[] files = current.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory())
					folders.add(f.getName());
			}
		}
		// Sort before the two fixed rows are inserted, so they stay at positions 0 and 1 as
		// onListItemClick expects; an unreadable folder leaves just those two.
		Collections.sort(folders);
		folders.add(0, getString(R.string.update_folder, current.getAbsolutePath()));
		folders.add(1, "..");
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, folders));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (position == 0) {
			// Set before starting, since UpdateActivity reads this static field in its onCreate.
			UpdateActivity.EXTRA_MESSAGE = current.getAbsolutePath();
			startActivity(new Intent(this, UpdateActivity.class));
			finish();
			return;
		}
		// At the root getParentFile is null, so .. keeps current where it is.
		if (position == 1)
			current = current.getParentFile() == null ? current : current.getParentFile();
		else
			current = new File(current, (String) l.getItemAtPosition(position));
		show();
	}
}

/*
 * Writes playlists for the folder in EXTRA_MESSAGE, then toasts how many were written and closes.
 * Both static fields must be set before the activity starts. In automatic mode each folder gets
 * its own playlist of only its direct songs, so a folder holding just subfolders writes nothing.
 */
package com.dalravik.files.organizerpro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;

// Automatic: a playlist for each folder of songs under EXTRA_MESSAGE; else one of all its songs
public class UpdateActivity extends Activity {
	
	public static String EXTRA_MESSAGE;
	public static boolean automatic;
	/**
	 * Counts successful saves; two folders with the same name each count, though the later file
	 * replaces the earlier.
	 */
	private int written = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Playlist_Manager.context = this;
		File dir = new File(EXTRA_MESSAGE);
		if (automatic)
			update_folders(dir);
		else
			save(dir, true);
		Toast.makeText(this, getString(R.string.playlists_written, written), Toast.LENGTH_LONG).show();
		finish();
	}
	
	private void save(File dir, boolean deep) {
		Playlist p = new Playlist(dir.getName(), dir.getAbsolutePath());
		Playlist_Manager.add_songs(dir, "", deep, p);
		if (Playlist_Manager.savePlaylist(p))
			written++;
	}
	
	private void update_folders(File dir) {
		save(dir, false);
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory())
					update_folders(f);
			}
		}
	}
}

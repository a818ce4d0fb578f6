/*
 * Makes a playlist named after the typed word, holding every song under the music path whose file
 * name contains that word, ignoring case.
 */
package com.dalravik.files.organizerpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class SmartActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_layout);
	}
	
	public void makePlaylist(View v) {
		String word = ((EditText) findViewById(R.id.word)).getText().toString();
		if (word.equals("")) {
			Toast.makeText(this, R.string.no_word, Toast.LENGTH_SHORT).show();
			return;
		}
		// An empty music path means storage was not readable, so there is nowhere to search.
		if (MainActivity.dir_music.equals("")) {
			Toast.makeText(this, R.string.errore_lettura_storage, Toast.LENGTH_LONG).show();
			return;
		}
		Playlist_Manager.context = this;
		Playlist p = new Playlist(word);
		Playlist_Manager.add_songs(new File(MainActivity.dir_music), word.toLowerCase(), true, p);
		Playlist_Manager.savePlaylist(p);
		// This counts the songs found, so the toast still reports them even when savePlaylist
		// wrote nothing.
		Toast.makeText(this, getString(R.string.smart_done, word, p.get_songs().size()), Toast.LENGTH_LONG).show();
	}
}

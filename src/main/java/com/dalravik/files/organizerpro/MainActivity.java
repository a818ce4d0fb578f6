/*
 * Acts as the home screen and keeps the music directory that the update screens work on. On create
 * it shows the tutorial once, resolves the directory through root_directory into the static
 * dir_music, and starts the ad banner. Opening Settings from the menu sets the static on_settings
 * flag, so the next onResume can pick up a changed music_path. The button handlers pass dir_music
 * and the automatic flag to UpdateActivity through its static fields before starting it.
 */
package com.dalravik.files.organizerpro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class MainActivity extends Activity {
	
	/**
	 * Shared, process-wide value that is empty when no usable music directory was found.
	 * updatePlaylists reads it, and root_directory and onResume write it.
	 */
	public static String dir_music = "";
	/**
	 * Set just before Settings opens and cleared in onResume, so the preference is only re-read
	 * after a Settings visit.
	 */
	private static boolean on_settings = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of true means a fresh install sees the tutorial. The flag is written as
        // false with commit, which saves it synchronously, so later launches skip the tutorial.
        boolean primo_avvio = sharedPref.getBoolean("primo_avvio", true);
        if (primo_avvio) {
            startActivity(new Intent(this, TutorialActivity.class));
            Log.d("PlaylistManager", "Open Tutorial");
            SharedPreferences.Editor edit = sharedPref.edit();
            edit.putBoolean("primo_avvio", false);
            edit.commit();
        }
        
        // The return value matches what root_directory also stores in dir_music, and an empty
        // string marks any failure.
        String dir = root_directory();
		
		if(dir.equals("")) {
			Toast.makeText(this, "External storage not readable", Toast.LENGTH_SHORT).show();
		}
		
		Log.d("PlaylistManager", "creation done");
		
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		// The banner is requested only after MobileAds.initialize has been called above.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (on_settings) {
			// Returning from Settings: pick up a changed music path
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
	        // "path" is the sentinel default for an unset preference. Unlike root_directory, this
	        // path is stored without checking that it exists or is readable.
	        String dir = sharedPref.getString("music_path", "path");
	        if (!dir.equals("path")) {
	        	Log.d("PlaylistManager", "Dir music:" + dir);
	        	MainActivity.dir_music = dir;
	        }
			on_settings = false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	/**
	 * Click handler. An empty dir_music means storage was unavailable or the saved path was
	 * invalid. Otherwise the directory and automatic = true are placed in UpdateActivity's static
	 * fields, which must happen before startActivity.
	 */
	public void updatePlaylists(View view) {
		if(MainActivity.dir_music.equals("")) {
			Toast.makeText(this, R.string.errore_lettura_storage,Toast.LENGTH_LONG).show();
		}
		else {
			UpdateActivity.EXTRA_MESSAGE = MainActivity.dir_music;
			UpdateActivity.automatic = true;
			Intent intent = new Intent(this, UpdateActivity.class);
			startActivity(intent);
		}
		
	}
	
	/**
	 * Sets automatic to false so UpdateActivity runs in manual mode, where FileExplorer supplies
	 * the directory.
	 */
	public void updateManually(View v) {
		UpdateActivity.automatic = false;
		Intent intent = new Intent(this, FileExplorer.class);
		startActivity(intent);
	}
	
	public void playlistSmart(View v) {
		Intent intent = new Intent(this, SmartActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Playlist_Manager needs its static context set before deleteAllPlaylists is called.
	 */
	public void test(View view) {
		Playlist_Manager.context = this;
		Playlist_Manager.deleteAllPlaylists();
	}
	
	/**
	 * Both the mounted and mounted-read-only states count as readable. Any other state, a
	 * music_path that is not an existing readable directory, or any exception gives "". For
	 * example, with music_path unset the public Music folder's absolute path is returned. Every
	 * exit also writes the result into dir_music.
	 */
	public String root_directory () { //ritorna la directory principale dello storage esterno
		String directory = "";
		
		boolean mExternalStorageAvailable = false;
		String state = Environment.getExternalStorageState();
		
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    // We can read and write the media
		    mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
		    // We can only read the media
		    mExternalStorageAvailable = true;
		} else {
		    // Something else is wrong. It may be one of many other states, but all we need
		    //  to know is we can neither read nor write
		    mExternalStorageAvailable = false;
		}
		
		try {
			if(mExternalStorageAvailable == false) {
				MainActivity.dir_music = directory; //stringa vuota
				return directory;
			}
			
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			String dir = sharedPref.getString("music_path", "path");
			
			if (dir.equals("path")) {//se stringa path non esiste nelle preferenze  
				File directory_music = Environment.getExternalStoragePublicDirectory(
			            Environment.DIRECTORY_MUSIC); //Restituisce la cartella music dello storage esterno
				directory = directory_music.getAbsolutePath();
				MainActivity.dir_music = directory;
				Log.d("PlaylistManager", "Directory music:" + MainActivity.dir_music);
			}
			else { //Restituisce il percorso indicato dalle preferenze Settings
				File directory_music = new File(dir);
				if (directory_music.exists() && directory_music.canRead() && directory_music.isDirectory()) {
					directory = directory_music.getAbsolutePath();
					MainActivity.dir_music = directory;
					Log.d("PlaylistManager", "Directory music:" + MainActivity.dir_music);
				}
				else {
					MainActivity.dir_music = directory; //stringa vuota
					return directory;
				}
			}	
		}
		catch (Exception e) {//per sicurezza
			MainActivity.dir_music = directory; //stringa vuota
			return directory;
		}
		
		return directory;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The intent variable declared in the Settings case is still in scope in the Help case
		// because the switch has a single block.
		switch (item.getItemId()) {
	    case R.id.Settings:
	        // Set before startActivity so that onResume, on returning, re-reads music_path.
	        on_settings = true;
	    	Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
			Log.d("PlaylistManager", "Open Settings");
	        return true;
	    case R.id.Help:
	        
	    	intent = new Intent(this, HelpActivity.class);
			startActivity(intent);
			Log.d("PlaylistManager", "Open Help");
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
		}
	}
}

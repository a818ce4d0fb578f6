/*
 * Builds and stores playlists as .m3u files in the shared Playlists folder. add_songs collects
 * song paths into a Playlist, savePlaylist writes them one absolute path per line, and
 * deleteAllPlaylists removes them. The static context must be set before a save or a delete, since
 * both pass it to the media scanner and delete also uses it for a toast.
 */
package com.dalravik.files.organizerpro;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

public class Playlist_Manager {
	
	public static Context context;
	
	private static File playlists_dir() {
		// The value of Environment.DIRECTORY_PLAYLISTS, which the android-all jar built against lacks
		File dir = Environment.getExternalStoragePublicDirectory("Playlists");
		dir.mkdirs();
		return dir;
	}
	
	public static boolean is_song(String file_name) {
		// Lower-casing first lets a.MP3 match; matches needs the whole name, so the extension must
		// end it.
		return file_name.toLowerCase().matches(".*\\.(mp3|m4a|ogg|flac|wav)");
	}
	
	// Adds the songs in dir (and, when deep, its subfolders) whose name holds word, in lower case
	public static void add_songs(File dir, String word, boolean deep, Playlist p) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		// Sorting gives path order, so a folder's songs and subfolders come in name order, depth
		// first; an empty word is contained in every name, so it takes all songs.
		Arrays.sort(files);
		for (File f : files) {
			if (f.isDirectory()) {
				if (deep)
					add_songs(f, word, true, p);
			}
			else if (is_song(f.getName()) && f.getName().toLowerCase().contains(word))
				p.add_song(f.getAbsolutePath());
		}
	}
	
	// Writes p unless it has no songs, replacing a playlist of the same name
	public static boolean savePlaylist(Playlist p) {
		if (p.get_songs().isEmpty())
			return false;
		File file = new File(playlists_dir(), p.get_name() + ".m3u");
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			for (String song : p.get_songs())
				out.println(song);
		}
		catch (IOException e) {
			Log.e("PlaylistManager", "Can't write " + file, e);
			return false;
		}
		MediaScannerConnection.scanFile(context, new String[] {file.getAbsolutePath()}, null, null);
		return true;
	}
	
	public static void deleteAllPlaylists() {
		ArrayList<String> deleted = new ArrayList<String>();
		File[] files = playlists_dir().listFiles();
		// Only .m3u files that were actually deleted are counted and rescanned.
		for (File f : files == null ? new File[0] : files) {
			if (f.getName().endsWith(".m3u") && f.delete())
				deleted.add(f.getAbsolutePath());
		}
		MediaScannerConnection.scanFile(context, deleted.toArray(new String[0]), null, null);
		Toast.makeText(context, context.getString(R.string.playlists_deleted, deleted.size()), Toast.LENGTH_SHORT).show();
	}
}

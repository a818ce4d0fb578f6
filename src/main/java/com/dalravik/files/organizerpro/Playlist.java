/*
 * Holds one playlist: a name, an optional directory path, an ordered list of song path strings,
 * and an album flag. Equality and hashing depend only on name and path_dir, so two playlists with
 * different songs or album flags can still be equal. A non-null name is required, because equals
 * and hashCode dereference it.
 */
package com.dalravik.files.organizerpro;

import android.util.Log;

import java.util.ArrayList;

public class Playlist {
	private String name;
	private String path_dir; //se null NON è un album
	private ArrayList<String> songs;
	private boolean isAlbum; //se true this è un album
	
	public Playlist (String name) {
		this.name = name;
		this.path_dir = null;
		this.songs = new ArrayList<String>();
		this.isAlbum = false;
	}
	
	/**
	 * Passing a path does not mark the playlist as an album; isAlbum changes only through
	 * set_isAlbum.
	 */
	public Playlist (String name, String path) {
		this.name = name;
		this.path_dir = path;
		this.songs = new ArrayList<String>();
		this.isAlbum = false;
	}
	
	public String get_path_dir () {
		return this.path_dir;
	}
	
	public String get_name () {
		return this.name;
	}
	
	/**
	 * Returns the internal list itself, so changes made by a caller change this playlist's songs.
	 */
	public ArrayList<String> get_songs () {
		return this.songs;
	}
	
	public void add_song (String path_song) {
		this.songs.add(path_song);
	}
	
	/**
	 * Inserts at the given position and shifts later songs. ArrayList throws
	 * IndexOutOfBoundsException when the index is below 0 or above size.
	 */
	public void add_song (String path_song, int index) {
		this.songs.add(index,path_song);
	}
	
	/**
	 * Keeps the caller's list as the new storage instead of copying it, so later changes to either
	 * list are shared.
	 */
	public void update_all_songs (ArrayList<String> songs) {
		this.songs = songs;
	}
	
	public void stampa_songs () {
		for (String s : songs) 
			Log.d("PlaylistManager", s);		
	}

	public void set_isAlbum (boolean isAlbum) {
		this.isAlbum = isAlbum;
	}
	
	public boolean get_isAlbum () {
		return this.isAlbum;
	}
	
	@Override
	public boolean equals (Object p) {
		if (!(p instanceof Playlist)) return false;
		Playlist p2 = (Playlist) p;
		// path_dir is null for playlists that are not albums
		boolean samePath = this.path_dir == null ? p2.get_path_dir() == null : this.path_dir.equals(p2.get_path_dir());
		return this.name.equals(p2.get_name()) && samePath;
	}
	
	@Override
	public int hashCode() {
		// Stays consistent with equals. For example, a playlist named "a" with a null path hashes
		// to 31 * "a".hashCode() + 0.
		return 31 * this.name.hashCode() + (this.path_dir == null ? 0 : this.path_dir.hashCode());
	}
	
	@Override
	public String toString() {
		return "Playlist:" + this.name + " path:" + this.path_dir + " num songs:" + this.songs.size();
	}
}

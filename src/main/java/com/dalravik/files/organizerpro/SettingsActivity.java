/*
 * Shows the preferences from R.xml.preferences; the music_path entry becomes
 * MainActivity.dir_music once MainActivity resumes.
 */
package com.dalravik.files.organizerpro;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}

/*
 * Drives the app's activities under Robolectric against a small music tree on shadow external
 * storage, checking the toasts, started intents and .m3u files each action yields. Each test
 * starts from the tree built in makeMusicTree: folder A with two songs and a text file, folder B
 * with one song. Activities are not chained by themselves, so next reads the intent the previous
 * one started and builds the target from it, which is when its onCreate does its work.
 */
package com.dalravik.files.organizerpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private File music;

	@Before
	public void makeMusicTree() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Music holds no songs itself, only A and B, which the playlist counts below depend on.
		music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
		// love.txt holds the word love but is no song, so it must stay out of every playlist.
		for (String name : new String[] {"A/b love.mp3", "A/a.MP3", "A/love.txt", "B/Love me.ogg"}) {
			new File(music, name).getParentFile().mkdirs();
			new File(music, name).createNewFile();
		}
	}

	private ActivityController<MainActivity> main() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(main.get()).getNextStartedActivity(); // the tutorial of the first launch
		return main;
	}

	/**
	 * Clicks the first view found with label as its text; it fails with an index error when none
	 * is found.
	 */
	private static void click(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/**
	 * Asserts the last activity from started is of type, then runs the target through its full
	 * setup, so its onCreate runs here.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * File names in the Playlists folder in sorted order, or empty when that folder does not
	 * exist.
	 */
	private static List<String> playlists() {
		String[] names = Environment.getExternalStoragePublicDirectory("Playlists").list();
		return names == null ? List.of() : Arrays.stream(names).sorted().toList();
	}

	private static List<String> playlist(String name) throws IOException {
		return Files.readAllLines(new File(Environment.getExternalStoragePublicDirectory("Playlists"), name + ".m3u").toPath());
	}

	private List<String> songs(String... names) {
		return Arrays.stream(names).map(name -> new File(music, name).getAbsolutePath()).toList();
	}

	@Test
	public void launchOpensTheTutorialOnceAndWarnsWhenStorageIsNotReadable() {
		// Removed storage on the first launch: the tutorial still opens, and the music path stays
		// empty.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		next(first, TutorialActivity.class);
		assertEquals("External storage not readable", ShadowToast.getTextOfLatestToast());
		assertEquals("", MainActivity.dir_music);
		assertEquals("Ad", ((TextView) first.findViewById(R.id.adView)).getText().toString());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The tutorial opens only on the first launch.
		assertNull(shadowOf(second).getNextStartedActivity());
	}

	@Test
	public void helpFromTheMenuShowsEightPages() throws ReflectiveOperationException {
		MainActivity main = main().get();
		shadowOf(main).clickMenuItem(R.id.Help);
		HelpActivity help = next(main, HelpActivity.class);
		// Help pages and their texts are looked up by reflection on R, as help1 to help8 and
		// help_text_1 to help_text_8.
		for (int i = 1; i <= 8; i++) {
			WebView page = help.findViewById(R.id.class.getField("help" + i).getInt(null));
			String text = help.getString(R.string.class.getField("help_text_" + i).getInt(null));
			assertTrue(shadowOf(page).getLastLoadData().data.contains(text));
		}
	}

	@Test
	public void settingsMusicPathIsTakenWhenMainResumes() {
		ActivityController<MainActivity> main = main();
		shadowOf(main.get()).clickMenuItem(R.id.Settings);
		SettingsActivity settings = next(main.get(), SettingsActivity.class);
		((EditTextPreference) settings.findPreference("music_path")).setText(music.getParent());
		// The new path is only read when main resumes, so the pause and resume are needed.
		main.pause().resume();
		assertEquals(music.getParent(), MainActivity.dir_music);
	}

	@Test
	public void openMarketStartsTheStorePageOrSaysItCant() {
		OpenMarketActivity market = Robolectric.buildActivity(OpenMarketActivity.class).setup().get();
		Intent intent = shadowOf(market).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " market", intent.getAction() + " " + intent.getData().getScheme());
		assertTrue(market.isFinishing());

		// With activity checks on, the store intent has no handler, so OpenMarketActivity must
		// fall back to a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Robolectric.buildActivity(OpenMarketActivity.class).setup();
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updatePlaylistsWritesOnePlaylistPerFolderOfSongs() throws IOException {
		MainActivity main = main().get();
		click(main, "Update playlists");
		next(main, UpdateActivity.class);
		// Automatic update on Music: Music itself has no songs and writes nothing, A gives a.MP3
		// and b love.mp3 in sorted order, and B gives Love me.ogg, so 2.
		assertEquals("2 playlists written", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("A.m3u", "B.m3u"), playlists());
		assertEquals(songs("A/a.MP3", "A/b love.mp3"), playlist("A"));
		assertEquals(songs("B/Love me.ogg"), playlist("B"));
	}

	@Test
	public void updatePlaylistsWithoutMusicFolderWarnsAndStartsNothing() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainActivity main = main().get();
		click(main, "Update playlists");
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getString(R.string.errore_lettura_storage), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateManuallyWritesOnePlaylistOfTheChosenFolder() throws IOException {
		MainActivity main = main().get();
		click(main, "Update manually");
		FileExplorer explorer = next(main, FileExplorer.class);
		// Rows are 0 update, 1 .., then the subfolders sorted, so A is row 2.
		ListView rows = explorer.getListView();
		rows.performItemClick(null, 2, 0); // A
		rows.performItemClick(null, 1, 0); // ..
		rows.performItemClick(null, 0, 0); // update Music
		next(explorer, UpdateActivity.class);
		assertEquals(List.of("Music.m3u"), playlists());
		// One deep playlist named after Music holds the songs of both A and B.
		assertEquals(songs("A/a.MP3", "A/b love.mp3", "B/Love me.ogg"), playlist("Music"));
	}

	@Test
	public void deleteAllPlaylistsLeavesNone() {
		MainActivity main = main().get();
		click(main, "Update playlists");
		next(main, UpdateActivity.class);
		// The two playlists just written are the only .m3u files, so both are deleted.
		click(main, "Delete all playlists");
		assertEquals("2 playlists deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), playlists());
	}

	@Test
	public void smartPlaylistRefusesAnEmptyWordAndHoldsTheSongsNamedWithIt() throws IOException {
		MainActivity main = main().get();
		click(main, "Smart playlist");
		SmartActivity smart = next(main, SmartActivity.class);
		click(smart, "Make playlist");
		assertEquals(smart.getString(R.string.no_word), ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), playlists());

		((EditText) smart.findViewById(R.id.word)).setText("LOVE");
		click(smart, "Make playlist");
		assertEquals(List.of("LOVE.m3u"), playlists());
		// LOVE is matched in lower case: b love.mp3 and Love me.ogg hold it, a.MP3 does not, and
		// love.txt is no song.
		assertEquals(songs("A/b love.mp3", "B/Love me.ogg"), playlist("LOVE"));
	}
}

/*
 * Robolectric tests that drive MainActivity through its connector screens: group tiles lead to a
 * connector list, a connector opens as info and pinout web tabs, the search grid narrows under its
 * spinners, and the adapter grid opens an adapter page. Each test begins with AppTest.start, which
 * resets the shared PinoutData singleton, and runs the main looper after every tap or selection so
 * that posted work finishes before the asserts read views. The last test needs no screen at all:
 * it builds every asset path from the PinoutData tables and opens each one. Private helpers read
 * list labels, loaded page URLs and a cell picture's centre pixel, and select spinner positions.
 */
package com.mellebex;

import static com.mellebex.AppTest.click;
import static com.mellebex.AppTest.idle;
import static com.mellebex.AppTest.openRow;
import static com.mellebex.AppTest.start;
import static com.mellebex.AppTest.texts;
import static com.mellebex.AppTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics gives decoded pictures real pixels, which centreColour needs to tell the female
 * and male pictures apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectorJobsTest {

	@Test
	public void aTileListsItsGroupsConnectorsWithIcons() {
		MainActivity activity = start();
		click(activity.findViewById(R.id.rlAudio));
		assertEquals("Аудио", title(activity));
		ListView list = activity.findViewById(R.id.listView);
		// These are the fourteen labels of the audio group, in the adapter's own order; their
		// positions are what openRow uses in later tests.
		assertEquals(Arrays.asList("Banana", "RCA", "Speakon", "TRRRS 3.5", "TRRS 2.5", "TRRS 3.5",
				"TRS 2.5", "TRS 3.5", "TRS 6.35", "TS 2.5", "TS 3.5", "TS 6.35", "XLR 3 Pin", "XLR 5 Pin"),
				rowLabels(list));
		// A null convertView makes the adapter inflate a fresh row, so the icon is checked whether
		// or not the row is on screen.
		View row = list.getAdapter().getView(0, null, list);
		assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
	}

	@Test
	public void categoryLettersMatchAsSubstrings() {
		MainActivity activity = start();
		click(activity.findViewById(R.id.rlVideo));
		// RCA sits in the video group as well as audio, so one connector can show in several
		// groups.
		assertTrue(rowLabels(activity.findViewById(R.id.listView)).contains("RCA"));
		// Back returns to the group tiles, so the computer tile can be found again; idle lets that
		// pop finish first.
		activity.onBackPressed();
		idle();
		click(activity.findViewById(R.id.rlComputer));
		assertFalse(rowLabels(activity.findViewById(R.id.listView)).contains("RCA"));
	}

	@Test
	public void aConnectorOpensAsInfoAndPinoutTabs() {
		MainActivity activity = start();
		click(activity.findViewById(R.id.rlAudio));
		// Row 1 of the audio list is RCA, as the first test shows.
		openRow(activity, 1);
		assertEquals("RCA", title(activity));
		assertTrue(activity.menu.findItem(R.id.action_shopping).isVisible());
		TabLayout tabs = activity.findViewById(R.id.tabs);
		assertEquals("Описание", tabs.getTabAt(0).getText());
		assertEquals("Распиновка", tabs.getTabAt(1).getText());
		ViewPager pager = activity.findViewById(R.id.pager);
		// The first tab loads the info page and the second loads the pinout page, both named by
		// the same connector code.
		assertEquals(Arrays.asList("file:///android_asset/txt/info/rca.html",
				"file:///android_asset/txt/pinout/rca.html"), pageUrls(pager));
	}

	@Test
	public void searchShowsEveryConnectorAndACellOpensIt() {
		MainActivity activity = startIn(R.id.action_search);
		GridLayout grid = activity.findViewById(R.id.grid);
		// Before any filter the grid holds 109 cells.
		assertEquals(109, grid.getChildCount());
		click(grid.getChildAt(0));
		assertEquals("8P4C (RJ45S)", title(activity));
		// The opened connector gets the same two pages as one opened from a list.
		assertEquals(2, pageUrls((ViewPager) activity.findViewById(R.id.pager)).size());
		activity.onBackPressed();
		idle();
		assertEquals("Поиск разъема", title(activity));

		// The qualifier takes effect for activities started after this call, so the grid is
		// rebuilt at low density and must keep the same cell count.
		RuntimeEnvironment.setQualifiers("ldpi");
		assertEquals(109, ((GridLayout) startIn(R.id.action_search).findViewById(R.id.grid)).getChildCount());
	}

	@Test
	public void searchFiltersOnFormTypeAndPinCount() {
		MainActivity activity = startIn(R.id.action_search);
		GridLayout grid = activity.findViewById(R.id.grid);
		// With the default type, the centre pixel is redder than it is green; switching the type
		// spinner to position 1 must swap the picture for one whose centre is greener.
		int female = centreColour(grid.getChildAt(0));
		assertTrue(Color.red(female) > Color.green(female));
		select(activity, R.id.spinnerType, 1);
		int male = centreColour(grid.getChildAt(0));
		assertTrue(Color.green(male) > Color.red(male));

		// The pin-count filter at position 2 keeps TS 3.5 and DB 9 and drops TRS 3.5.
		select(activity, R.id.spinnerCountPin, 2);
		List<String> twoPins = texts(grid);
		assertTrue(twoPins.containsAll(Arrays.asList("TS 3.5", "DB 9")));
		assertFalse(twoPins.contains("TRS 3.5"));

		// Form factor 1 together with the pin filter leaves just the three TS jacks, so one
		// spinner does not reset another.
		select(activity, R.id.spinnerFormFactor, 1);
		assertEquals(Arrays.asList("TS 2.5", "TS 3.5", "TS 6.35"), texts(grid));
	}

	@Test
	public void adaptersGridOpensAnAdapterPage() {
		MainActivity activity = startIn(R.id.action_adapter);
		Spinner spinner = activity.findViewById(R.id.spinnerFormFactor);
		// Item 0 is the no-filter entry, which the grid starts with.
		assertEquals("Любые разъемы", spinner.getAdapter().getItem(0));
		GridLayout grid = activity.findViewById(R.id.grid);
		assertEquals(13, grid.getChildCount());
		View cell = grid.getChildAt(0);
		// A cell's only text is its two ends joined by a dash.
		assertEquals(Arrays.asList("DVI-I (Dual Link) — HDMI A"), texts(cell));
		assertNotNull(((ImageView) cell.findViewById(R.id.ivPhoto)).getDrawable());
		click(cell);
		WebView page = activity.findViewById(R.id.webView);
		// The page name follows the group_model-subCategory_type pattern that the asset test
		// builds.
		assertEquals("file:///android_asset/txt/adapter_pinout/dvi_i_d_f-hdmi_a_m.html",
				shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void adapterSpinnerListsConnectorsAtEitherEndAndFiltersOnThem() {
		MainActivity activity = startIn(R.id.action_adapter);
		Spinner spinner = activity.findViewById(R.id.spinnerFormFactor);
		List<Object> entries = new ArrayList<>();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			entries.add(spinner.getAdapter().getItem(i));
		}
		// Fourteen entries: the no-filter entry and then thirteen connector names, ending with
		// VGA.
		assertEquals(14, entries.size());
		assertEquals("VGA", entries.get(13));
		GridLayout grid = activity.findViewById(R.id.grid);

		// indexOf keeps the test off fixed positions. HDMI A yields two cells with the same label,
		// so equal pairs are not merged.
		select(activity, R.id.spinnerFormFactor, entries.indexOf("HDMI A"));
		assertEquals(Arrays.asList("DVI-I (Dual Link) — HDMI A", "DVI-I (Dual Link) — HDMI A"),
				texts(grid));
		// TRS 3.5 matches whether it is the first end of an adapter or the second.
		select(activity, R.id.spinnerFormFactor, entries.indexOf("TRS 3.5"));
		assertEquals(Arrays.asList("TRS 3.5 — TRS 2.5", "TRS 3.5 — TRS 6.35", "TRS 6.35 — TRS 3.5"),
				texts(grid));
		select(activity, R.id.spinnerFormFactor, 13);
		assertEquals(2, grid.getChildCount());
	}

	@Test
	public void everyPageAndPictureThatTheTablesNameIsInTheAssets() throws Exception {
		PinoutData data = PinoutData.getInstance();
		data.init(RuntimeEnvironment.getApplication());
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		for (FormFactor connector : data.getConnectors()) {
			String code = connector.getFilterValue();
			for (String path : Arrays.asList("txt/info/" + code + ".html", "txt/pinout/" + code + ".html",
					"img/info/" + code + ".jpg", "img/search/" + code + "_f.jpg",
					"img/search/" + code + "_m.jpg")) {
				// open throws when a file is absent, which fails the test; close releases the
				// stream.
				assets.open(path).close();
			}
		}
		for (PinoutEntry link : data.getLinks()) {
			// Each link needs a picture named imageCode-link and a page built from its group,
			// model, subcategory and type.
			assets.open("img/adapter/" + link.getImageCode() + "-" + link.getLink() + ".jpg").close();
			assets.open("txt/adapter_pinout/" + link.getGroup() + "_" + link.getModel() + "-"
					+ link.getSubCategory() + "_" + link.getType() + ".html").close();
		}
	}

	private static MainActivity startIn(int sectionId) {
		MainActivity activity = start();
		// Selecting the bottom-navigation item swaps the section as a tap would; idle runs the
		// fragment transaction.
		activity.bottomNavigation.setSelectedItemId(sectionId);
		idle();
		return activity;
	}

	private static List<String> rowLabels(ListView list) {
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Labels come from the FormFactor items rather than from row views, so no row has to
			// be inflated.
			labels.add(((FormFactor) list.getAdapter().getItem(i)).getLabel());
		}
		return labels;
	}

	private static List<String> pageUrls(ViewPager pager) {
		List<String> urls = new ArrayList<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// By default ViewPager keeps the neighbours of the current page, so with two tabs both
			// pages exist as children.
			urls.add(shadowOf((WebView) pager.getChildAt(i).findViewById(R.id.webView)).getLastLoadedUrl());
		}
		return urls;
	}

	private static void select(MainActivity activity, int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		// Spinner posts its selection callback, so the grid only refilters once the looper runs.
		idle();
	}

	private static int centreColour(View cell) {
		ImageView image = cell.findViewById(R.id.ivPhoto);
		// Point (32, 32) assumes a BitmapDrawable at least 33 pixels on each side.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(32, 32);
	}
}

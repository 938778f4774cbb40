/*
 * Robolectric tests of MainActivity's own behaviour: the start screen and its ad, an ad click that
 * removes ads for the day through RemoveAdsStore, back navigation with a second press to exit, the
 * options-menu actions, and switching between bottom-navigation sections. State outlives a single
 * activity here: the PinoutData singleton, RemoveAdsStore's static database and the static
 * lastBackPressTime. The tests therefore set these values before the behaviour that reads them.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Arrays;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheGroupScreenUnderItsTitleWithAnAd() {
		MainActivity activity = start();
		assertEquals("Группы разъемов", title(activity));
		// The seven group tiles appear in layout order.
		assertEquals(Arrays.asList("Аудио", "Компьютер", "Разное", "Видео", "Игры",
				"Сеть и телекоммуникация", "Питание"), texts(activity.findViewById(R.id.frgmCont)));
		assertEquals(3, activity.bottomNavigation.getMenu().size());
		// With no day saved, the ad container holds exactly one AdView.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rlAdView)).getChildCount());
	}

	@Test
	public void adClickSavesTheDaySoANewStartThatDayAddsNoAd() {
		MainActivity activity = start();
		// The SDK reports a click on its ad as the ad opening.
		AdView ad = (AdView) ((ViewGroup) activity.findViewById(R.id.rlAdView)).getChildAt(0);
		// Calling the listener directly plays an ad click; afterwards the AdView has no children.
		ad.getAdListener().onAdOpened();
		assertEquals(0, ad.getChildCount());

		// The in-memory day is cleared, so the new activity can only skip the ad by loading the
		// saved day. It is built directly, so the other PinoutData fields are not reset.
		PinoutData.getInstance().setDay(0);
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(0, ((ViewGroup) again.findViewById(R.id.rlAdView)).getChildCount());
	}

	@Test
	public void removeAdsStoreKeepsOneRowAndAnEmptyTableLeavesTheDay() {
		RemoveAdsStore store = RemoveAdsStore.getInstance();
		store.init(RuntimeEnvironment.getApplication());
		PinoutData.getInstance().setDay(5);
		// The table is empty here, so loading leaves the day at 5.
		store.loadDays();
		assertEquals(5, PinoutData.getInstance().getDay());

		store.saveDay();
		PinoutData.getInstance().setDay(9);
		store.saveDay();
		// Two saves leave one row; the second one replaces the first.
		assertEquals(1, DatabaseUtils.queryNumEntries(RemoveAdsStore.database, "RemoveAdsTable"));
		PinoutData.getInstance().setDay(0);
		store.loadDays();
		// Loading after zeroing brings back 9, the last day saved.
		assertEquals(9, PinoutData.getInstance().getDay());
	}

	@Test
	public void backSetsTheTitleReturnedToAndExitsOnASecondPressAtTheRoot() throws Exception {
		MainActivity activity = start();
		click(activity.findViewById(R.id.rlPower));
		// Row 0 of the power group is DC.
		openRow(activity, 0);
		assertEquals("DC", title(activity));

		activity.onBackPressed();
		idle();
		assertEquals("Питание", title(activity));
		activity.onBackPressed();
		idle();
		assertEquals("Группы разъемов", title(activity));

		Field lastPress = MainActivity.class.getDeclaredField("lastBackPressTime");
		lastPress.setAccessible(true);
		// The field is static, so setLong takes null. Zero makes the next root press count as a
		// first press, whatever earlier tests in this JVM left behind.
		lastPress.setLong(null, 0);
		activity.onBackPressed();
		idle();
		assertFalse(activity.isFinishing());
		// The exit hint is found among the window's views, and the activity is still open.
		assertTrue(texts(activity.getWindow().getDecorView())
				.contains("Для выхода из приложения нажмите еще раз"));
		activity.onBackPressed();
		// finish() marks the activity at once, so no idle is needed before the check.
		assertTrue(activity.isFinishing());

		MainActivity search = start();
		search.bottomNavigation.setSelectedItemId(R.id.action_search);
		idle();
		search.onBackPressed();
		search.onBackPressed();
		// Two presses in the search section also close the activity.
		assertTrue(search.isFinishing());
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A fresh activity after an exit starts at the group screen and can still switch to
		// search.
		assertEquals("Группы разъемов", title(again));
		again.bottomNavigation.setSelectedItemId(R.id.action_search);
		idle();
		assertTrue(again.searchFragment.isAdded());
	}

	@Test
	public void optionsMenuHintsShopsForTheOpenConnectorAndMails() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
		idle();
		assertTrue(texts(activity.getWindow().getDecorView())
				.contains("Единоразово нажмите на рекламу, чтобы убрать ее на весь день"));

		click(activity.findViewById(R.id.rlAudio));
		openRow(activity, 0);
		shadowOf(activity).clickMenuItem(R.id.action_shopping);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, shop.getAction());
		// The shop link is a web search for the label of the open connector, Banana.
		assertEquals("http://www.google.com/search?q=купить разъем Banana", shop.getData().toString());

		shadowOf(activity).clickMenuItem(R.id.action_feedback);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// Feedback wraps a SENDTO mail intent in a chooser; the scheme-specific part holds the
		// address.
		assertEquals("support@developer.example", mail.getData().getSchemeSpecificPart());
	}

	@Test
	public void switchingSectionsClearsTheBackStackAndShowsTheRoot() {
		MainActivity activity = start();
		click(activity.findViewById(R.id.rlAudio));
		activity.bottomNavigation.setSelectedItemId(R.id.action_search);
		idle();
		// Switching sections with a group open leaves the back stack empty.
		assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
		assertTrue(activity.searchFragment.isAdded());
		assertEquals("Поиск разъема", title(activity));

		// The connector is opened directly by code and label; choosing search again while in
		// search still empties the stack.
		activity.onConnectorSelected("banana", "Banana");
		idle();
		activity.bottomNavigation.setSelectedItemId(R.id.action_search);
		idle();
		assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
		assertTrue(activity.searchFragment.isAdded());

		activity.bottomNavigation.setSelectedItemId(R.id.action_adapter);
		idle();
		assertTrue(activity.adapterSearchFragment.isAdded());
		assertEquals("Переходники", title(activity));
		// Each section shows its root fragment under that section's title.
		activity.bottomNavigation.setSelectedItemId(R.id.action_connector);
		idle();
		assertTrue(activity.groupFragment.isAdded());
		assertEquals("Группы разъемов", title(activity));
	}
}

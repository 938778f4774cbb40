/*
 * Hosts every screen in one container and passes fragment callbacks through the PinoutData
 * singleton. A callback stores the selection, then adds the next fragment with a back-stack entry,
 * so back returns to the previous screen. The bottom navigation picks one of three sections (mode
 * 1 groups, 2 connector search, 3 adapters), clears the back stack and replaces the root fragment.
 * onBackPressed uses the mode and category to restore the title before popping, and at the root it
 * exits on a second press within two seconds. A banner ad is shown unless it was opened on the
 * current day.
 */
package com.mellebex;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity
		implements AdapterSearchFragment.ItemSelectListener,
		GroupFragment.GroupSelectListener, ConnectorFragment.TitleListener,
		ConnectorListFragment.OnSectionSelectedListener,
		ConnectorSearchFragment.OnConnectorSelectedListener {

	/**
	 * Created once in onCreate. connectorFragment and pinoutWebFragment are reused and only added
	 * when not already attached, while the list fragment is replaced by a new instance for each
	 * group.
	 */
	GroupFragment groupFragment;
	ConnectorListFragment pinoutListFragment;
	ConnectorFragment connectorFragment;
	ConnectorSearchFragment searchFragment;
	PinoutWebFragment pinoutWebFragment;
	AdapterSearchFragment adapterSearchFragment;
	FragmentTransaction transaction;
	Menu menu;
	BottomNavigationView bottomNavigation;
	/**
	 * Static, so the time of the last back press at the root outlives this activity instance while
	 * the process runs.
	 */
	private static long lastBackPressTime = 0;
	/**
	 * Today's day of month plus one; compared with the day saved when the ad was opened.
	 */
	int dayOfMonth;
	RelativeLayout rootLayout;

	@Override
	public void onTitleReady(String title) {
		getSupportActionBar().setTitle(title);

	}

	/**
	 * Title and link are stored first because PinoutWebFragment reads the title when it builds its
	 * view.
	 */
	@Override
	public void onPinoutSelected(String title, String link) {
		PinoutData.getInstance().setTitle(title);
		PinoutData.getInstance().setDetail(link);
		// When the page fragment is already attached, only the stored values change and this call
		// builds no new view.
		if (pinoutWebFragment.isAdded() == false) {
			transaction = getFragmentManager().beginTransaction();
			transaction.add(R.id.frgmCont, pinoutWebFragment);
			transaction.addToBackStack(null);
			transaction.commit();

		}
	}

	@Override
	public void onGroupSelected(int category) {
		// The category is kept for onBackPressed, which titles the list screen from it.
		PinoutData.getInstance().setCategory(category);
		// A fresh fragment is created on every call and pushed with a back-stack entry, so back
		// returns to the group screen.
		pinoutListFragment = new ConnectorListFragment();
		if (pinoutListFragment.isAdded() == false) {
			transaction = getFragmentManager().beginTransaction();
			transaction.add(R.id.frgmCont, pinoutListFragment);
			transaction.addToBackStack(null);
			transaction.commit();

		}

	}

	@Override
	public void onCategorySelected(String category) {
		// The title text comes unchanged from the list fragment's callback.
		getSupportActionBar().setTitle(category);
	}

	@Override
	public void onConnectorSelected(String code, String label) {

		// The tag and label are read by ConnectorPagerAdapter and the title callback while the
		// connector view is built, so they are set before the commit.
		PinoutData.getInstance().setTag(code);
		PinoutData.getInstance().setLabel(label);
		// The search menu group is shown only while a connector is open; back and section changes
		// hide it again.
		setSearchMenuVisible(true);

		if (connectorFragment.isAdded() == false) {
			transaction = getFragmentManager().beginTransaction();
			transaction.add(R.id.frgmCont, connectorFragment);
			transaction.addToBackStack(null);
			transaction.commit();

		}

	}

	public void setSearchMenuVisible(boolean visible) {
		// menu stays null until onCreateOptionsMenu has run, so calls made before then have no
		// effect.
		if (menu == null) {
			return;
		}
		menu.setGroupVisible(R.id.search_group, visible);
	}

	public void handleBackExit() {
		// Exits only when the previous press was under 2000 ms ago: presses at 10000 and 11500 ms
		// exit, while presses at 10000 and 12500 ms show the hint again.
		if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
			super.onBackPressed();
		} else {
			Snackbar
					.make(rootLayout,
							"Для выхода из приложения нажмите еще раз",
							Snackbar.LENGTH_SHORT).setAction("Action", null).show();
		}
		// Updated after both branches, so each press starts a new two-second window.
		lastBackPressTime = System.currentTimeMillis();
	}

	/**
	 * Sets the title for the screen being returned to before popping. In mode 1 with more than one
	 * entry, back leads to a connector list, titled by category 1–7. With fewer entries, the group
	 * screen returns.
	 */
	@Override
	public void onBackPressed() {

		FragmentManager fm = getFragmentManager();
		if (PinoutData.getInstance().getMode() == 1) {
			if (fm.getBackStackEntryCount() > 1) {
				if (PinoutData.getInstance().getCategory() == 1)
					getSupportActionBar().setTitle("Аудио");
				if (PinoutData.getInstance().getCategory() == 2)
					getSupportActionBar().setTitle("Компьютер");
				if (PinoutData.getInstance().getCategory() == 3)
					getSupportActionBar().setTitle("Разное");
				if (PinoutData.getInstance().getCategory() == 4)
					getSupportActionBar().setTitle("Видео");
				if (PinoutData.getInstance().getCategory() == 5)
					getSupportActionBar().setTitle("Игры");
				if (PinoutData.getInstance().getCategory() == 6)
					getSupportActionBar().setTitle("Сеть и ВЧ-разъемы");
				if (PinoutData.getInstance().getCategory() == 7)
					getSupportActionBar().setTitle("Питание");
			} else {
				getSupportActionBar().setTitle("Группы разъемов");
			}
		}
		if (PinoutData.getInstance().getMode() == 2) {

			getSupportActionBar().setTitle("Поиск разъема");
		}

		if (PinoutData.getInstance().getMode() == 3) {

			getSupportActionBar().setTitle("Переходники");
		}

		// Pops one screen while any entry remains; at the root the double-press exit rule applies
		// instead.
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
		} else {
			handleBackExit();
		}

		// Every back press hides the search menu group, including one that leaves a connector
		// screen.
		setSearchMenuVisible(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		RemoveAdsStore.getInstance().init(getBaseContext());

		RemoveAdsStore.getInstance().loadDays();

		Date currentTime = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentTime);
		// Example: on the 5th this holds 6, and the banner is skipped only when the stored day is
		// also 6.
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH) + 1;

		rootLayout = findViewById(R.id.RelativeLayout1);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Width in pixels, used by the adapter grid for its column count and tile size.
		PinoutData.getInstance().setWidth(metrics.widthPixels);
		// The search grids divide the width by the density to get density-independent units, so a
		// density below 1 counts as 1.
		PinoutData.getInstance().setDensity(Math.max(1, (int) metrics.density));

		PinoutData.getInstance().init(getBaseContext());
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// A new start shows the group screen, so it is mode 1 even when the process still holds the
		// section left at exit. Mode 0 means no section has been chosen yet; 1 keeps the title index
		// (mode - 1) at 0 rather than -1.
		if (savedInstanceState == null || PinoutData.getInstance().getMode() == 0) {
			PinoutData.getInstance().setMode(1);
		}
		// The title index is mode minus one: modes 1, 2 and 3 pick entries 0, 1 and 2, the same
		// entries the bottom navigation sets.
		getSupportActionBar().setTitle(
				getResources().getStringArray(R.array.nameRazdel)[PinoutData
						.getInstance().getMode() - 1]);

		groupFragment = new GroupFragment();
		pinoutListFragment = new ConnectorListFragment();
		connectorFragment = new ConnectorFragment();
		searchFragment = new ConnectorSearchFragment();
		adapterSearchFragment = new AdapterSearchFragment();

		pinoutWebFragment = new PinoutWebFragment();

		// Only on a fresh start; on recreation the fragment manager restores its own fragments, so
		// adding one here would place a second copy.
		if (savedInstanceState == null) {
			transaction = getFragmentManager().beginTransaction();
			transaction.replace(R.id.frgmCont, groupFragment);
			transaction.commit();

		}
		bottomNavigation = findViewById(R.id.bottom_navigation);
		bottomNavigation
				.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
					@Override
					public boolean onNavigationItemSelected(MenuItem item) {
						// The whole back stack is cleared on every tap, even for the current
						// section, which returns that section to its root screen.
						getFragmentManager().popBackStack(null,
								FragmentManager.POP_BACK_STACK_INCLUSIVE);
						switch (item.getItemId()) {

						case R.id.action_connector:
							// The root fragment is replaced and the mode changed only when
							// switching to another section.
							if (PinoutData.getInstance().getMode() != 1) {
								transaction = getFragmentManager()
										.beginTransaction();
								transaction.replace(R.id.frgmCont,
										groupFragment);
								transaction.commit();
								getSupportActionBar().setTitle(
										getResources().getStringArray(
												R.array.nameRazdel)[0]);
								PinoutData.getInstance().setMode(1);
							}

							break;
						case R.id.action_adapter:

							if (PinoutData.getInstance().getMode() != 3) {
								transaction = getFragmentManager()
										.beginTransaction();
								transaction.replace(R.id.frgmCont,
										adapterSearchFragment);
								transaction.commit();
								getSupportActionBar().setTitle(
										getResources().getStringArray(
												R.array.nameRazdel)[2]);
								PinoutData.getInstance().setMode(3);
							}

							break;

						case R.id.action_search:
							if (PinoutData.getInstance().getMode() != 2) {
								transaction = getFragmentManager()
										.beginTransaction();
								transaction.replace(R.id.frgmCont,
										searchFragment);
								transaction.commit();
								getSupportActionBar().setTitle(
										getResources().getStringArray(
												R.array.nameRazdel)[1]);

								PinoutData.getInstance().setMode(2);
							}

							break;

						}
						// A section change never leaves the connector-only search group visible.
						setSearchMenuVisible(false);
						return true;
					}
				});
		AdView adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.pubID));

		// Ads stay hidden for the rest of the day once the ad has been clicked
		if (dayOfMonth != PinoutData.getInstance().getDay()) {

			adView.setAdSize(AdSize.BANNER);
			RelativeLayout relativeLayout = findViewById(R.id.rlAdView);
			relativeLayout.addView(adView);
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adView.loadAd(adRequestBuilder.build());

			// Opening the ad saves this day, so later starts on the same day fail the check above
			// and add no banner.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdOpened() {
					PinoutData.getInstance().setDay(dayOfMonth);
					RemoveAdsStore.getInstance().saveDay();

					// Clears the banner's content at once for the current session.
					adView.removeAllViews();

				}
			});

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Kept so that setSearchMenuVisible can toggle the group after the menu is created.
		this.menu = menu;

		getMenuInflater().inflate(R.menu.main, menu);
		// Hidden from the start; onConnectorSelected shows it.
		setSearchMenuVisible(false);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_remove_ads:

			// The message tells the user to tap the ad once to hide it for the whole day, which is
			// what onAdOpened records.
			Snackbar
					.make(rootLayout,
							"Единоразово нажмите на рекламу, чтобы убрать ее на весь день",
							Snackbar.LENGTH_LONG).show();

			return true;

		case R.id.action_shopping:
			Intent i = new Intent(Intent.ACTION_VIEW);
			// Uses the label stored by onConnectorSelected, so the search names the connector last
			// opened.
			String queryUrl = "http://www.google.com/search?q=купить разъем "
					+ PinoutData.getInstance().getLabel();
			i.setData(Uri.parse(queryUrl));

			startActivity(i);
			return true;

		case R.id.action_feedback:
			// Opens a mail app chooser with a fixed subject line for app feedback.
			Intent intent = new Intent(Intent.ACTION_SENDTO,
					Uri.fromParts("mailto", "support@developer.example", null));
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Отзыв о приложении «Разъемы и распиновка»");
			startActivity(Intent.createChooser(intent, "Обратная связь"));

			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}

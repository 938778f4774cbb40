package com.mellebex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Starts the app as a phone does and reads its screens, for the tests. */
final class AppTest {

	private AppTest() {
	}

	/** Starts MainActivity with the singletons as a new process has them. */
	static MainActivity start() {
		PinoutData data = PinoutData.getInstance();
		data.setMode(0);
		data.setDay(0);
		data.setCategory(0);
		data.setPosition(0);
		data.setType(0);
		data.setSize(0);
		data.setQuery("");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	/** Taps a row of the connector list on screen. */
	static void openRow(MainActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listView);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	static String title(MainActivity activity) {
		return activity.getSupportActionBar().getTitle().toString();
	}

	/** Every text shown under the view, in layout order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}

package com.sytevia.picmovie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import com.market.picmovie.R;
import com.obnerel.commonsurport.http.HttpDoRequest;
import com.sytevia.picmovie.downpic.DownContainer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Drives the app under Robolectric as a person would: starts an activity as the app starts it,
 * lets its threads and timers run, follows the activity it starts next, and reads what a screen
 * shows (its class, its title and the rows of its lists and tabs).
 */
public class AppDriver {

	/**
	 * Runs the main looper until the condition holds, letting background threads finish; fails
	 * naming what it waited for when the condition does not come within 20 seconds.
	 */
	public static void waitUntil(String what, BooleanSupplier condition) {
		// A wall-clock deadline, because the background threads run in real time and not on the
		// looper's clock.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// This runs what those threads posted to the main thread, so their callbacks land
			// before the check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("waited in vain for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// The interrupt flag is kept and the wait goes on; the deadline still ends it.
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Lets background threads and the main looper run for about a second. */
	public static void settle() {
		// 50 rounds of 20 ms come to about one second.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public static void advance(Duration time) {
		// This moves the looper's clock, so delayed posts such as the splash's 3 s timer run
		// without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The activity that from started last, created and resumed; null when it started none. */
	public static Activity next(Activity from) {
		// This takes the intent off the queue, so each started activity is followed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : start(intent);
	}

	/** The activity the intent names, created and resumed with it. */
	public static Activity start(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
					intent.getComponent().getClassName());
			return start(cls, intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Taps the row at position in the list or grid with the id, as a finger would. */
	public static void clickItem(View root, int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) root.findViewById(listId);
		// A row built afresh with no view to reuse, passed with its id as a real tap passes it.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
	}

	/**
	 * Starts the app's process-wide state again for this test's application, as a new process
	 * would: the request helper (a singleton holding the first application and its cache of
	 * answers) and the picture downloads in progress.
	 */
	public static void freshProcess() {
		// This reflects on the field named "instance", so renaming that field breaks it. Once it
		// is null, the next getInstance builds a new helper for the current application.
		ReflectionHelpers.setStaticField(HttpDoRequest.class, "instance", null);
		// Downloads left by an earlier test would otherwise stay in this static map.
		DownContainer.containerMap.clear();
	}

	/** Logs in through the me tab's login button and the login screen, as a person would. */
	public static Activity logIn(Activity me, String account, String password) {
		me.findViewById(R.id.person_login_btn).performClick();
		Activity login = next(me);
		((TextView) login.findViewById(R.id.user_phone)).setText(account);
		((TextView) login.findViewById(R.id.user_pwd)).setText(password);
		login.findViewById(R.id.sure_btn).performClick();
		// The login screen finishes itself when the login succeeds.
		waitUntil("the login", login::isFinishing);
		return login;
	}

	/** A copy of the stub server's seed data, changed by the test, for a server of its own. */
	public static Path seed(Consumer<JsonObject> change) throws IOException {
		JsonObject seed = JsonParser.parseString(
				new String(Files.readAllBytes(StubServer.defaultSeed()), StandardCharsets.UTF_8))
				.getAsJsonObject();
		change.accept(seed);
		// A new temp file on each call, so tests with different seeds never share one.
		Path copy = Files.createTempFile("seed", ".json");
		Files.write(copy, seed.toString().getBytes(StandardCharsets.UTF_8));
		return copy;
	}

	/** The header title, or the activity title when the screen has no header. */
	public static String title(Activity a) {
		View logo = a.findViewById(R.id.logo_tv);
		// Screens with no logo_tv, or one that is not a TextView, fall back to the activity title.
		return logo instanceof TextView ? ((TextView) logo).getText().toString()
				: String.valueOf(a.getTitle());
	}

	/** Each row a list, grid or tab bar of the screen shows, as its texts joined by " | ". */
	public static List<String> rows(Activity a) {
		List<String> rows = new ArrayList<>();
		collect(a.getWindow().getDecorView(), rows);
		return rows;
	}

	private static void collect(View v, List<String> rows) {
		// A hidden view is skipped together with everything below it.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Lists are read through their adapter, so rows not on screen count too, and their
		// children are not walked a second time.
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			Adapter adapter = ((AdapterView<?>) v).getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				rows.add(texts(adapter.getView(i, null, (ViewGroup) v)));
			}
			return;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), rows);
			}
		}
	}

	/** The texts a view shows, joined by " | ". */
	public static String texts(View v) {
		List<String> out = new ArrayList<>();
		gather(v, out);
		return String.join(" | ", out);
	}

	private static void gather(View v, List<String> out) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				gather(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/**
	 * The tabs of a tab host. Robolectric's TabHost keeps the specs itself rather than in the
	 * TabWidget, so they are read from it: each spec's indicator view and content intent.
	 */
	public static List<TabHost.TabSpec> tabs(TabActivity host) {
		// "tabSpecs" is a field of Robolectric's TabHost shadow; it is read by name.
		return ReflectionHelpers.getField(shadowOf(host.getTabHost()), "tabSpecs");
	}

	/** The tab's screen, started from the intent the tab holds, as the tab host starts it. */
	public static Activity openTab(TabActivity host, int index) {
		// The current tab is set first, so the host and the opened screen agree.
		host.getTabHost().setCurrentTab(index);
		return start(shadowOf(tabs(host).get(index)).getContentAsIntent());
	}

	/** Prints a screen: its class, title and rows; a tab host prints its tabs. */
	public static void print(Activity a) {
		List<String> rows = rows(a);
		if (a instanceof TabActivity) {
			for (TabHost.TabSpec spec : tabs((TabActivity) a)) {
				rows.add("tab: " + texts(shadowOf(spec).getIndicatorAsView()) + " -> "
						+ shadowOf(spec).getContentAsIntent().getComponent().getShortClassName());
			}
		}
		StringBuilder out = new StringBuilder("screen " + a.getClass().getSimpleName() + " \""
				+ title(a) + "\"\n");
		for (String row : rows) {
			// Rows with no text are left out.
			if (!row.isEmpty()) {
				out.append("  ").append(row).append('\n');
			}
		}
		System.out.print(out);
	}
}

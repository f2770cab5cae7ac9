/*
 * Launches StartActivity with a launcher intent, then follows each activity that gets started and
 * prints the visible text of every screen on the way. GuideActivity is paged through and tapped.
 * The first other screen is given time to settle, printed, and ends the walk. print walks the view
 * tree, listing ListView rows through their adapter and any text view that holds text.
 */
package com.example.all_know;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.sliding.AbSlidingPlayView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: launches the app as Android would (StartActivity, the launcher activity) against the stub app server,
 * follows the screens it opens and prints what each shows. Run with: mvn test -Dtest=StartApp
 */
public class StartApp extends AppCase {

	@Test
	public void start() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity screen = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		print(screen);
		while (screen != null) {
			Activity current = screen;
			// Peeking waits without consuming the intent that getNextStartedActivity takes next.
			waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
			Intent next = shadowOf(current).getNextStartedActivity();
			screen = open(next);
			waitFor(() -> true);
			if (screen instanceof GuideActivity) {
				print(screen);
				AbSlidingPlayView guide = screen.findViewById(R.id.page_guide);
				// 翻到最后一页并点击
				for (int i = 0; i < 4; i++) {
					drag(guide, -200, 0);
				}
				drag(guide, 0, 0);
			} else {
				waitFor(() -> ((ViewGroup) current.getWindow().getDecorView()).getChildCount() > 0);
				// Allows three seconds of wall-clock time, not looper time, before the final
				// screen is printed.
				sleep(3000);
				waitFor(() -> true);
				print(screen);
				screen = null;
			}
		}
	}

	private static Activity open(Intent intent) {
		try {
			// The class is loaded from the name in the intent, so any started activity can be
			// built; an unknown name fails the run.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void sleep(long ms) {
		// Repeats waitFor until the wall clock passes the deadline.
		long end = System.currentTimeMillis() + ms;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	private static void print(Activity screen) {
		System.out.println("==== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// ListView is tested before ViewGroup because a ListView is also a ViewGroup. Its rows are
		// printed from the adapter, indented four spaces deeper, rather than from its laid-out
		// children.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "- 行 " + i + ":");
				print(list.getAdapter().getView(i, null, list), indent + "    ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
	}
}

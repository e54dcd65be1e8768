/*
 * Runs first start to the hub screen in a 360 by 740 dp window with native graphics. Every step is
 * a real touch dispatched through the root view, never performClick. tap checks that each control
 * is shown, has a size, lies on the window and actually receives the touch, then draws frames so
 * animations advance. next takes each queued start in order. It is called on MainActivity once for
 * every screen MainActivity opens, so the expected classes must follow the order the taps start
 * them.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app on a 360 x 740 dp phone, drawn natively and driven only by touches from the launcher: each
 * control it taps must have a size, lie inside the window and be the view that the touch reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest extends StandInTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/** Scrolls the view into sight as a user would, then touches its middle through the window. */
	private static void tap(View v) {
		// Half a second on the main looper first lets pending layouts, slides and delayed posts
		// finish, so the sizes and positions read below are current.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
		assertTrue(name + " is not shown", v.isShown());
		assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
		// Passing true asks the ancestors to scroll at once, so a control below the fold is
		// brought into the window before its position is measured.
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		View root = v.getRootView();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Middle of the view in window coordinates. For example, a 200 by 48 px button at 80,600
		// is touched at 180,624.
		float x = at[0] + v.getWidth() / 2f;
		float y = at[1] + v.getHeight() / 2f;
		assertTrue(name + " is off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
		boolean[] reached = new boolean[1];
		// The listener only records that the touch arrived. It returns false, so the view's own
		// touch and click handling still runs.
		v.setOnTouchListener((view, e) -> {
			reached[0] = true;
			return false;
		});
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Up comes 50 ms after down: a short press that ends as a click.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The listener is removed again, so a view tapped twice is not left with the test's
		// listener.
		v.setOnTouchListener(null);
		assertTrue(name + " is covered: the touch did not reach it", reached[0]);
		draw(root);
	}

	/** Half a second of frames: the window is drawn as the screen draws it, so slides and animations run. */
	private static void draw(View root) {
		Canvas c = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		// 30 frames of 16 ms, about 480 ms, which is roughly 60 frames a second.
		for (int frame = 0; frame < 30; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			root.draw(c);
		}
	}

	private static void type(View field, String text) {
		tap(field);
		((EditText) field).setText(text);
	}

	/** The action bar's home button: the drawer toggle on the hub screen. */
	private static View homeButton(Activity a) {
		// Looks up the platform's action_bar id by name and returns its first ImageButton child.
		ViewGroup bar = (ViewGroup) a.getWindow().getDecorView().findViewById(
				a.getResources().getIdentifier("action_bar", "id", "android"));
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
				return bar.getChildAt(i);
			}
		}
		throw new AssertionError("no home button");
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		HubFixture.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** The list row (or drawer row) whose text view reads text. */
	private static View row(ViewGroup list, int textId, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(textId);
			// contentEquals compares the text's characters, so styled text still matches. Children
			// without the text view are skipped.
			if (t != null && text.contentEquals(t.getText())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text + " is not listed");
	}

	@Test
	public void firstRunThenTheHubScreenItsDrawerAndADeviceAreReachedByTouch() throws Exception {
		HubFixture.pairDevice(hub, hub.getPsn(), HubScreenTest.SBP, "Front lawn");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();

		IntroActivity intro = next(launcher, IntroActivity.class);
		type(intro.findViewById(R.id.intro_name), "Anna");
		tap(intro.findViewById(R.id.intro_next));
		NewHubActivity name = next(intro, NewHubActivity.class);
		type(name.findViewById(R.id.hub_new_name), "Garden");
		tap(name.findViewById(R.id.hub_new_btn));
		NewHubWifiActivity wifi = next(next(name, NewHubConnectActivity.class), NewHubWifiActivity.class);
		tap(wifi.findViewById(R.id.new_hub_wifi_radio_local));
		tap(wifi.findViewById(R.id.new_hub_wifi_btn));
		MainActivity main = next(wifi, MainActivity.class);
		// The hub screen is usable only once it has shown the txt_0052 toast.
		HubFixture.runUntil(() -> ctx.getString(R.string.txt_0052).equals(ShadowToast.getTextOfLatestToast()));
		HubFixture.settle();

		tap(main.findViewById(R.id.hub_refresh_icon));
		HubFixture.settle();
		tap(row((ViewGroup) main.findViewById(R.id.hub_list), R.id.sbx_programador_row_text, "Front lawn"));
		next(main, SbpDetailActivity.class);
		tap(main.findViewById(R.id.action_add));
		AddActivity add = next(main, AddActivity.class);
		tap(add.findViewById(R.id.add_sbx_btn));
		next(add, NewBoxActivity.class);

		// Opens the drawer through the action bar's home button, as a user would.
		tap(homeButton(main));
		tap(main.findViewById(R.id.hub_username_edit));
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		type(d.findViewById(R.id.dialog_edit_username_name), "Ana");
		tap(d.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("Ana", ((TextView) main.findViewById(R.id.hub_username)).getText().toString());
		tap(row((ViewGroup) main.findViewById(R.id.drawer_list), R.id.drawer_list_text, ctx.getString(R.string.txt_0029)));
		// The drawer row with the txt_0029 text must put the fragment tagged ALERTS on screen.
		assertTrue(main.getFragmentManager().findFragmentByTag("ALERTS").isVisible());
	}
}

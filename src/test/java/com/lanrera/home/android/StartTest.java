package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher on a fresh install goes to IntroActivity, which asks the user's name. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void unconfiguredAppAsksTheNameThenAddsTheFirstHub() {
		Context ctx = RuntimeEnvironment.getApplication();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intro = shadowOf(main).getNextStartedActivity();
		assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
		assertTrue(main.isFinishing());
		// By the time the launcher hands over to the intro, it has already created one account of
		// the app's type.
		assertEquals(1, AccountManager.get(ctx).getAccountsByType("com.lanrera.home.android").length);

		IntroActivity a = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
		EditText name = (EditText) a.findViewById(R.id.intro_name);
		// A name of only spaces counts as no name: the click shows toast txt_0034 and starts
		// nothing.
		name.setText("   ");
		a.findViewById(R.id.intro_next).performClick();
		assertEquals(ctx.getString(R.string.txt_0034), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());

		// Surrounding spaces are trimmed, so " Anna " reaches NewHubActivity as "Anna" in
		// user_name.
		name.setText(" Anna ");
		a.findViewById(R.id.intro_next).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(NewHubActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Anna", next.getStringExtra("user_name"));
	}
}

/*
 * Base of the activity tests: before each test it builds and resumes AdHubSampleActivity under
 * Robolectric. It also offers helpers that run or advance the main looper and that read back what
 * the activity logged for Unity and placed on its overlay. Tests keep the order launch, then
 * calls, then idle or idleFor, because the stubs answer only through posted tasks.
 */
package com.sec.android.ad.sample.banner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Launches AdHubSampleActivity as Android does and reads what Unity would receive. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	ActivityController<AdHubSampleActivity> controller;
	AdHubSampleActivity activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, as Android launches it;
		// idle then runs whatever those steps posted.
		controller = Robolectric.buildActivity(AdHubSampleActivity.class).setup();
		idle();
		activity = controller.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(int seconds) {
		// Moves the main looper's clock forward and runs the posts that fall due; the stubs' 1000
		// ms answers need at least one second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** The messages sent to the game object AppManager on this channel, in order. */
	static List<String> messages(String channel) {
		List<String> messages = new ArrayList<String>();
		// For example, channel BannerAd matches the Unity log line AppManager.BannerAd:
		// GoogleBannerAd and keeps GoogleBannerAd.
		String prefix = "AppManager." + channel + ": ";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			if (item.msg.startsWith(prefix))
				messages.add(item.msg.substring(prefix.length()));
		return messages;
	}

	/** The full-screen frame layout that onCreate lays over the game's view. */
	FrameLayout overlay() {
		// Takes child 0 of the content view; a ClassCastException follows if that child is not a
		// FrameLayout.
		return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The overlay's child of this class, or null. */
	<T extends View> T child(Class<T> type) {
		FrameLayout overlay = overlay();
		// Returns the first match in child order.
		for (int i = 0; i < overlay.getChildCount(); i++)
			if (type.isInstance(overlay.getChildAt(i)))
				return type.cast(overlay.getChildAt(i));
		return null;
	}
}

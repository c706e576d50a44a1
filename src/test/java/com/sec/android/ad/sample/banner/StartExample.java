/*
 * Runs one scripted session of the game's calls against the activity and prints each call followed
 * by the Unity messages it caused. The result is a readable trace; nothing is asserted. Each
 * after() moves the clock first, so the stubs' delayed answers appear before the printing.
 */
package com.sec.android.ad.sample.banner;

import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The start: Android launches AdHubSampleActivity, and this does what a game's Unity script does with it,
 * printing every message that Unity would receive. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	/**
	 * Index of the next Unity log item not yet printed, so each after() prints only what arrived
	 * since the previous call.
	 */
	private int printed;

	private void after(String call, int seconds) {
		// The clock moves before printing, so answers due within the given seconds are included;
		// zero seconds moves no time.
		AppTestBase.idleFor(seconds);
		System.out.println(call);
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
		for (; printed < sent.size(); printed++)
			System.out.println("    Unity <- " + sent.get(printed).msg);
	}

	@Test
	public void run() {
		Robolectric.buildActivity(AdHubSampleActivity.class).setup();
		after("launched", 0);
		AdHubSampleActivity game = AdHubSampleActivity.Instance();

		game.controlAdd(1, "google-banner-unit", "samsung-inventory", Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL, "", "", 1, 1);
		after("controlAdd(1, ...): Google-first banner", 2);
		game.AutoRefresh();
		// Ten seconds is one house-banner step, as StartTest checks.
		after("AutoRefresh(): the house banner, 10 s on", 10);
		game.HomeFullAd();
		after("HomeFullAd()", 0);
		// Takes from Robolectric's queue the intent of the screen that HomeFullAd started.
		System.out.println("    starts " + shadowOf(game).getNextStartedActivity());
		game.controlAdd(6, "", "", 0, 0, "google-interstitial-unit", "samsung-interstitial-inventory", 0, 0);
		after("controlAdd(6, ...): the interstitials", 2);
		game.showGoogleFullAd();
		after("showGoogleFullAd()", 0);
		game.InApp(1, "base64-public-key", "gem.pack", "payload");
		// No result is ever delivered to the store screen, so this purchase stays open.
		after("InApp(1, ...): Google Play, waiting for the store's purchase screen", 0);
		game.InApp(2, "item-group", "gem.pack", "test");
		after("InApp(2, ...): Samsung Apps", 0);
		game.InApp(3, "", "gem.pack", "payload");
		after("InApp(3, ...): Amazon Appstore", 0);
	}
}

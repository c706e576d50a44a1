/*
 * Drives the activity's ad calls the way a game would, then checks the views on the overlay and
 * the Unity messages on the BannerAd and FullAd channels. Each test starts ads through one of two
 * helpers and then moves the main looper's clock so the SDK stubs' delayed answers arrive. Every
 * stub load answers after one second, so a failed first network followed by its fallback needs
 * two. Message lists are counted from the first message of the test, so the assertions depend on
 * the order in which the activity reports loads, answers, stops and destroys.
 */
package com.sec.android.ad.sample.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdLayout;
import com.google.ads.AdView;
import com.sec.android.ad.AdHubView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The network banners, their control, and the interstitials. */
public class AdsTest extends AppTestBase {
	/**
	 * Combined as BOTTOM | CENTER_HORIZONTAL, this is the gravity the banner tests pass in and
	 * then expect on the layout parameters of both the network banner and homeAd.
	 */
	private static final int BOTTOM = Gravity.BOTTOM, CENTER = Gravity.CENTER_HORIZONTAL;

	/**
	 * Starts a banner at the bottom centre with a first network id and a fallback id; going by the
	 * tests below, whichAdd 1 tries Google first, 2 Samsung and 3 Amazon. Three seconds cover a
	 * first load that fails after one second and a fallback that answers a second later.
	 */
	private void banner(int whichAdd, String mainId, String secondId, String test, int mainSize, int secondSize) {
		activity.controlAdd(whichAdd, mainId, secondId, BOTTOM, CENTER, null, test, mainSize, secondSize);
		idleFor(3);
	}

	@Test
	public void googleFirstBannerShowsAtTheGravityGiven() {
		// Both ids are set, so Google's stub answers received and Samsung is never asked: no
		// AdHubView is added.
		banner(1, "google-unit", "samsung-inventory", null, 1, 1);
		assertEquals(Arrays.asList("GoogleBannerAd", "GoogleBannerRecieved"), messages("BannerAd"));
		AdView google = child(AdView.class);
		assertEquals(View.VISIBLE, google.getVisibility());
		assertEquals(BOTTOM | CENTER, ((FrameLayout.LayoutParams) google.getLayoutParams()).gravity);
		assertEquals(BOTTOM | CENTER, ((FrameLayout.LayoutParams) activity.homeAd.getLayoutParams()).gravity);
		assertNull(child(AdHubView.class));
	}

	@Test
	public void googleFirstBannerFallsBackToSamsung() {
		// An empty Google unit id makes the stub fail after one second, so the Samsung inventory
		// is loaded next; the Google view stays on the overlay but is set GONE.
		banner(1, "", "samsung-inventory", null, 6, 4);
		assertEquals(Arrays.asList("GoogleBannerAd", "SamsungBannerAd", "SamsungBannerRecieved"), messages("BannerAd"));
		assertEquals(View.GONE, child(AdView.class).getVisibility());
		assertEquals(View.VISIBLE, child(AdHubView.class).getVisibility());
	}

	@Test
	public void samsungFirstBannerFallsBackToGoogle() {
		banner(2, "", "google-unit", null, 1, 3);
		assertEquals(Arrays.asList("SamsungBannerAd", "GoogleBannerAd", "GoogleBannerRecieved"), messages("BannerAd"));
		assertEquals(View.VISIBLE, child(AdView.class).getVisibility());
	}

	@Test
	public void amazonFirstBannerReloadsEvery35SecondsUntilStopped() {
		banner(3, "amazon-app-key", "google-unit", "test", 7, 1);
		assertEquals(Arrays.asList("AmazonBannerAd", "AmazonBannerRecieved"), messages("BannerAd"));
		assertEquals(View.VISIBLE, child(AdLayout.class).getVisibility());
		// After 35 more seconds exactly one more AmazonBannerRecieved has arrived, with no second
		// AmazonBannerAd.
		idleFor(35);
		assertEquals(Arrays.asList("AmazonBannerAd", "AmazonBannerRecieved", "AmazonBannerRecieved"), messages("BannerAd"));

		activity.stopBannerAds();
		// Seventy seconds would cover two more 35-second reloads, so a list that gains only
		// BannerAdStop shows that stopBannerAds ended the reloading.
		idleFor(70);
		assertEquals(Arrays.asList("AmazonBannerAd", "AmazonBannerRecieved", "AmazonBannerRecieved", "BannerAdStop"),
				messages("BannerAd"));
		assertEquals(View.GONE, child(AdLayout.class).getVisibility());
	}

	@Test
	public void amazonFirstBannerFallsBackToGoogle() {
		// With an empty main id, Amazon's load fails and the Google unit is loaded next; the test
		// ends with Google's view visible and Amazon's GONE.
		banner(3, "", "google-unit", "", 1, 1);
		assertEquals(Arrays.asList("AmazonBannerAd", "GoogleBannerAd", "GoogleBannerRecieved"), messages("BannerAd"));
		assertEquals(View.GONE, child(AdLayout.class).getVisibility());
		assertEquals(View.VISIBLE, child(AdView.class).getVisibility());
	}

	@Test
	public void bannerStopsStartsAndIsDestroyed() {
		banner(1, "google-unit", "samsung-inventory", null, 2, 1);
		activity.stopBannerAds();
		idle();
		// Index 2 comes after GoogleBannerAd and GoogleBannerRecieved from the start.
		assertEquals("BannerAdStop", messages("BannerAd").get(2));
		assertEquals(View.GONE, child(AdView.class).getVisibility());

		activity.startBannerAd();
		idleFor(2);
		// Indices 3 and 4: a restart reports BannerAdStart and then a new Google answer after the
		// stub's one-second delay, with no second GoogleBannerAd.
		assertEquals(Arrays.asList("BannerAdStart", "GoogleBannerRecieved"), messages("BannerAd").subList(3, 5));
		assertEquals(View.VISIBLE, child(AdView.class).getVisibility());

		activity.DestroyAd();
		idle();
		assertEquals("BannerAdDestroy", messages("BannerAd").get(5));
		// Destroying removes every view from the overlay rather than only hiding them.
		assertEquals(0, overlay().getChildCount());
	}

	@Test
	public void destroyingTheActivityDestroysTheBanner() {
		banner(2, "samsung-inventory", "google-unit", null, 1, 1);
		// Going through pause and stop before destroy follows the Android lifecycle; the test
		// expects this to report BannerAdDestroy and empty the overlay just as DestroyAd does.
		controller.pause().stop().destroy();
		idle();
		assertEquals(Arrays.asList("SamsungBannerAd", "SamsungBannerRecieved", "BannerAdDestroy"), messages("BannerAd"));
		assertEquals(0, overlay().getChildCount());
	}

	/**
	 * Starts interstitials by passing the two ids as the sixth and seventh arguments, with banner
	 * ids null and gravities and sizes zero. Two seconds let each stub's one-second answer in.
	 */
	private void interstitials(int whichAdd, String mainId, String secondId) {
		activity.controlAdd(whichAdd, null, null, 0, 0, mainId, secondId, 0, 0);
		idleFor(2);
	}

	@Test
	public void googleInterstitialShowsOnceItArrivedElseSamsungLoadsAgain() {
		interstitials(6, "google-full", "samsung-full");
		// The test uses containsAll rather than an ordered list because both networks' answers
		// fall due at the same moment; the Samsung stub reports closed right after received.
		assertTrue(messages("FullAd").containsAll(Arrays.asList("SamsungFullAdReceived", "SamsungFullAdClosed", "GoogleFullAdReceived")));
		activity.showGoogleFullAd();
		idle();
		// The Google stub presents at once and posts the dismiss, which idle then runs.
		assertEquals(Arrays.asList("GoogleFullAdShow", "GoogleFullAdClosed"), tail(2));

		// The stub cleared its ready flag on the first show, so a second call finds no Google ad;
		// the test expects Samsung to load again instead and report its two messages within two
		// seconds.
		activity.showGoogleFullAd();
		idleFor(2);
		assertEquals(Arrays.asList("SamsungFullAdReceived", "SamsungFullAdClosed"), tail(2));
	}

	/**
	 * Returns the last count FullAd messages; if there are fewer than count messages, subList
	 * throws IndexOutOfBoundsException.
	 */
	private static List<String> tail(int count) {
		List<String> all = messages("FullAd");
		return all.subList(all.size() - count, all.size());
	}

	@Test
	public void failedSamsungInterstitialGivesWayToGoogleOrTheHouseAd() {
		// The Samsung id is empty, so its load fails and the received Google ad is shown; no house
		// screen is started.
		interstitials(7, "", "google-full");
		assertTrue(messages("FullAd").containsAll(Arrays.asList("GoogleFullAdReceived", "SamsungFullAdFailed", "GoogleFullAdShow")));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With both ids empty, both loads fail and the test expects HomeFullScreen to be started.
		// The earlier check found the started-activity queue empty, so this call sees the new
		// intent.
		interstitials(7, "", "");
		assertEquals(Arrays.asList("SamsungFullAdFailed", "GoogleFullAdFailed"), tail(2));
		Intent house = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeFullScreen.class.getName(), house.getComponent().getClassName());
	}

	@Test
	public void interstitialsLoadAgainAndGoogleLoadingStops() {
		interstitials(6, "google-full", "samsung-full");
		// Codes 4 and 5 load the networks again without new ids, which raises each network's
		// received count from one to two.
		activity.controlAdd(4, null, null, 0, 0, null, null, 0, 0);
		activity.controlAdd(5, null, null, 0, 0, null, null, 0, 0);
		idleFor(2);
		assertEquals(2, Collections.frequency(messages("FullAd"), "GoogleFullAdReceived"));
		assertEquals(2, Collections.frequency(messages("FullAd"), "SamsungFullAdReceived"));

		activity.startGoogleInterstitialAds();
		// Called right after the start, before the clock moves, so stopLoading drops the stub's
		// pending one-second answer: neither a third GoogleFullAdReceived nor a failure arrives.
		activity.stopGoogleLoadingInterstitialAd();
		idleFor(2);
		assertEquals(2, Collections.frequency(messages("FullAd"), "GoogleFullAdReceived"));
		assertFalse(messages("FullAd").contains("GoogleFullAdFailed"));
	}
}

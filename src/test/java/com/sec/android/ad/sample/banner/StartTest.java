/*
 * Checks the parts of the activity that need no ad network: the overlay and static instance set up
 * at launch, the rotating house banner on homeAd, the HomeFullScreen activity, and the
 * connectivity receiver that reports to Unity on the NetworkState channel. The network test shows
 * that the house banner runs only while disconnected, so the order of its broadcasts matters.
 */
package com.sec.android.ad.sample.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Collections;

/** The start, the house banner, the house full-screen ad and the network state. */
public class StartTest extends AppTestBase {

	@Test
	public void startLaysTheOverlayAndHandsUnityTheRunningActivity() {
		// Instance() must return the launched activity, since StartExample's script reaches the
		// activity only through it.
		assertSame(activity, AdHubSampleActivity.Instance());
		assertNotNull(overlay());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay().getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay().getLayoutParams().height);
		assertTrue(activity.width > 0 && activity.height > 0);
	}

	/** The house banner's image is told by its width: ad<n>.jpg is 300 + n pixels wide. */
	private int houseAdShown() {
		Drawable shown = activity.homeAd.getBackground();
		// For example, a background 310 pixels wide gives ad 10.
		return shown == null ? 0 : shown.getIntrinsicWidth() - 300;
	}

	@Test
	public void houseBannerShowsTheNextAdEveryTenSecondsAndWraps() {
		// The first image appears after one 10-second period, with an animation set on homeAd.
		activity.AutoRefresh();
		idleFor(10);
		assertEquals(1, houseAdShown());
		assertNotNull(activity.homeAd.getAnimation());
		idleFor(10);
		assertEquals(2, houseAdShown());
		// 80 seconds is eight more steps, from 2 to 10; the next step wraps to 1, so the cycle has
		// ten images.
		idleFor(80);
		assertEquals(10, houseAdShown());
		idleFor(10);
		assertEquals(1, houseAdShown());
	}

	@Test
	public void houseBannerHidesTheNetworkBannerAndStopsOnceStopRefreshIsSet() {
		activity.controlAdd(1, "google-unit", "samsung-inventory", Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL, null, null, 1, 1);
		idleFor(2);
		activity.AutoRefresh();
		idleFor(10);
		// Starting the house banner hides the network banner and shows homeAd.
		assertEquals(View.GONE, child(AdView.class).getVisibility());
		assertEquals(View.VISIBLE, activity.homeAd.getVisibility());

		activity.stopBannerAds();
		// One more period passes before the image is recorded, so only later steps are checked:
		// three more periods must leave it unchanged.
		idleFor(10);
		int last = houseAdShown();
		idleFor(30);
		assertEquals(last, houseAdShown());
	}

	@Test
	public void houseFullScreenAdShowsItsImageAndCloses() {
		activity.HomeFullAd();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeFullScreen.class.getName(), intent.getComponent().getClassName());
		// The default of 0 fails the range check, so a missing extra is caught.
		int fullAdNo = intent.getIntExtra("fullAdNo", 0);
		assertTrue(fullAdNo >= 1 && fullAdNo <= 7);

		ActivityController<HomeFullScreen> full = Robolectric.buildActivity(HomeFullScreen.class, intent).setup();
		idle();
		HomeFullScreen screen = full.get();
		// The full-screen image is also identified by its width: 400 + n pixels for fullAdNo n.
		assertEquals(400 + fullAdNo, screen.homeFullAd.getBackground().getIntrinsicWidth());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.homeFullAd.getLayoutParams();
		// 90% of the screen, truncated: a 480 by 800 screen gives 432 by 720.
		assertEquals((int) (screen.width * 0.90), params.width);
		assertEquals((int) (screen.height * 0.90), params.height);
		ImageButton close = screen.bt_close;
		assertNotNull(close.getBackground());
		close.performClick();
		assertTrue(screen.isFinishing());

		// A second instance built from the same intent checks that the back button also finishes
		// the screen.
		HomeFullScreen other = Robolectric.buildActivity(HomeFullScreen.class, intent).setup().get();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}

	private void connectivityChanges(boolean connected) {
		// Subtype is 0; the available flag and both states follow connected.
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, connected,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info)
				.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected);
		activity.sendBroadcast(intent);
		// idle lets the sent broadcast reach the receiver.
		idle();
	}

	@Test
	public void networkStateIsSentAndRulesTheHouseBanner() {
		connectivityChanges(true);
		assertEquals(Collections.singletonList("NetConnected"), messages("NetworkState"));
		// While online, homeAd is GONE and AutoRefresh shows no image after one period.
		assertEquals(View.GONE, activity.homeAd.getVisibility());
		activity.AutoRefresh();
		idleFor(10);
		assertEquals(0, houseAdShown());

		connectivityChanges(false);
		assertEquals(Arrays.asList("NetConnected", "NetDisconnected"), messages("NetworkState"));
		activity.AutoRefresh();
		idleFor(10);
		// While offline, the same call shows image 1 after one period.
		assertEquals(1, houseAdShown());
	}

	@Test
	public void pauseUnregistersTheConnectivityReceiver() {
		controller.pause();
		// After pause, no receiver stays registered with the application, so a broadcast sent
		// afterwards produces no NetworkState message.
		assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
		connectivityChanges(true);
		assertTrue(messages("NetworkState").isEmpty());
	}
}

/*
 * Runs one purchase flow per store through the activity's InApp, whose first argument picks Google
 * Play (1), Samsung Apps (2) or Amazon Appstore (3), and reads the answers on the InappManager
 * channel. The Plasma and PurchasingManager stubs keep paid items in static sets that nothing here
 * clears, so each test uses its own sku. Message indices count across the successive purchases
 * within one test.
 */
package com.sec.android.ad.sample.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.samsungapps.plasma.Plasma;
import com.tech.util.IabHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** A purchase in each store. The stand-in stores answer unpaid unless the test marks an item. */
public class PurchaseTest extends AppTestBase {

	/** Buys on Google Play; the store's screen answers with this result code. */
	private void buyOnGooglePlay(String sku, String payload, int resultCode) {
		activity.InApp(1, "public-key", sku, payload);
		idle();
		// Null when InApp started no store screen; in that case no result is delivered.
		IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		if (screen != null) {
			// The purchase screen must be started with request code 10001; receiveResult sends the
			// chosen result code back to the activity's onActivityResult.
			assertEquals(10001, screen.requestCode);
			shadowOf(activity).receiveResult(screen.intent, resultCode, null);
			idle();
		}
	}

	@Test
	public void googlePlayFailsUnpaidSucceedsWhenPaidThenReportsOwned() {
		// The item is unpaid, so even a RESULT_OK answer ends in Failed, after Success and
		// LaunchPurchaseStart.
		buyOnGooglePlay("gem.google", "payload1", Activity.RESULT_OK);
		assertEquals(Arrays.asList("Success", "LaunchPurchaseStart", "Failed"), messages("InappManager"));

		IabHelper.markPaid("gem.google");
		// Indices 3 to 5 belong to this round; a cancelled screen fails even for a paid item.
		buyOnGooglePlay("gem.google", "payload1", Activity.RESULT_CANCELED);
		assertEquals("Failed", messages("InappManager").get(5));
		buyOnGooglePlay("gem.google", "payload1", Activity.RESULT_OK);
		// Index 8 ends the third round: Purchased, Success and the payload joined without spaces.
		assertEquals("PurchasedSuccesspayload1", messages("InappManager").get(8));
		buyOnGooglePlay("gem.google", "payload1", Activity.RESULT_OK);
		// The fourth round reports Success and then Purchased, with no LaunchPurchaseStart,
		// because the item is now owned; the progress dialog is closed.
		assertEquals(Arrays.asList("Success", "Purchased"), messages("InappManager").subList(9, 11));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void googlePlaySetUpWithoutKeyFailsAndClosesTheDialog() {
		// An empty public key makes setup fail: the test expects only Failed, a closed dialog and
		// no purchase screen.
		activity.InApp(1, "", "gem.nokey", "payload");
		idle();
		assertEquals(Collections.singletonList("Failed"), messages("InappManager"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void resultOfAnotherScreenBeforeAnyPurchaseIsNoBillingResult() {
		Intent other = new Intent(Intent.ACTION_PICK);
		// A result for request 7 while no purchase is open must send nothing on InappManager.
		activity.startActivityForResult(other, 7);
		shadowOf(activity).receiveResult(other, Activity.RESULT_OK, null);
		assertTrue(messages("InappManager").isEmpty());
	}

	@Test
	public void samsungAppsFailsUnpaidAndSucceedsWhenPaid() {
		// The item is unpaid, so the stub initialises with status 0 and finishes with status 1;
		// the test expects LaunchPurchaseStart and then Failed.
		activity.InApp(2, "item-group", "gem.samsung", "test");
		idle();
		assertEquals(Arrays.asList("LaunchPurchaseStart", "Failed"), messages("InappManager"));

		Plasma.markPaid("gem.samsung");
		activity.InApp(2, "item-group", "gem.samsung", "payload2");
		idle();
		// Once the item is paid, the stub finishes with status 0, and the message carries this
		// call's payload.
		assertEquals(Arrays.asList("LaunchPurchaseStart", "PurchasedSuccesspayload2"), messages("InappManager").subList(2, 4));

		// An empty item group makes the stub answer the initialisation with status 1 and no
		// ticket, so only Failed is sent, with no LaunchPurchaseStart.
		activity.InApp(2, "", "gem.samsung", "payload2");
		idle();
		assertEquals(Collections.singletonList("Failed"), messages("InappManager").subList(4, 5));
	}

	@Test
	public void amazonAppstoreFailsUnpaidSucceedsWhenPaidThenReportsOwned() {
		// The item is unpaid, so the stub answers FAILED.
		activity.InApp(3, null, "gem.amazon", "payload3");
		idle();
		assertEquals(Arrays.asList("LaunchPurchaseStart", "Failed"), messages("InappManager"));

		PurchasingManager.markPaid("gem.amazon");
		// The first paid request gets SUCCESSFUL and marks the sku owned; the second gets
		// ALREADY_ENTITLED, which the test expects to be reported as Purchased.
		activity.InApp(3, null, "gem.amazon", "payload3");
		idle();
		activity.InApp(3, null, "gem.amazon", "payload3");
		idle();
		assertEquals(Arrays.asList("LaunchPurchaseStart", "PurchasedSuccesspayload3", "LaunchPurchaseStart", "Purchased"),
				messages("InappManager").subList(2, 6));
	}
}

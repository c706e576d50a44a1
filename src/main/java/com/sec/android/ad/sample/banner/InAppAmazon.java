/*
 * Passes purchase callbacks from the in-app purchasing library to the Unity scene as string
 * messages sent to the "InappManager" method of the "AppManager" game object. Creating an instance
 * reports that a purchase has started. When the SDK reports it is available, a user id request is
 * issued. A purchase result is turned into "Failed", "Purchased" for an already-entitled item, or
 * "PurchasedSuccess" followed by the string given to the constructor. Statuses other than those
 * three send nothing.
 */
package com.sec.android.ad.sample.banner;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.unity3d.player.UnityPlayer;

public class InAppAmazon extends BasePurchasingObserver
{
    private final AdHubSampleActivity mainActivity;
    /**
     * Suffix added to the "PurchasedSuccess" message, set once in the constructor.
     */
    String purchaseSecurity;
    /*
     * Constructor.  Passes the current activity to the BasePurchasingObserver, notifies Unity
     * that the purchase has started and stores that same activity in a field.
     */
    public InAppAmazon(AdHubSampleActivity mainMenuActivity,String securePurchase) 
    {    
       super(mainMenuActivity);       
       purchaseSecurity=securePurchase;
       UnityPlayer.UnitySendMessage("AppManager","InappManager","LaunchPurchaseStart");
    	mainActivity = mainMenuActivity;
    }
    /*
     * Is called when an ItemDataResponse is received from Amazon Appstore
     *
     * @param itemDataResponse itemDataResponse object
     */
    @Override
    public void onItemDataResponse(final ItemDataResponse itemDataResponse) {
        // Item data is only logged and nothing is forwarded to Unity.
        Log.d("devtag", "item response");
    }
    /*
     * Is called when an SDK response is posted from the Amazon Appstore.
     */
    @Override
    public void onSdkAvailable(final boolean isSandboxMode) {
        Log.d("devtag", "onSdkAvailable recieved: Response -" + isSandboxMode);
        // Issued whether or not the SDK is in sandbox mode.
        PurchasingManager.initiateGetUserIdRequest();
    }
    /*
     * Is called once your app makes a purchase request. 
     */
    @Override
    public void onPurchaseResponse(final PurchaseResponse purchaseResponse)
    {
        // Unity game object sync request.
    	if(purchaseResponse.getPurchaseRequestStatus().toString()=="FAILED")
    		UnityPlayer.UnitySendMessage("AppManager","InappManager","Failed");
    	else if(purchaseResponse.getPurchaseRequestStatus().toString()=="ALREADY_ENTITLED")
    		UnityPlayer.UnitySendMessage("AppManager","InappManager","Purchased");
    	else if(purchaseResponse.getPurchaseRequestStatus().toString()=="SUCCESSFUL")
    		UnityPlayer.UnitySendMessage("AppManager","InappManager","PurchasedSuccess"+purchaseSecurity);
    }
 
}

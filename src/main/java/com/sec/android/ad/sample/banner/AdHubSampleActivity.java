/*
 * Bridges a Unity game to banner ads, interstitial ads and in-app purchases from three ad networks
 * and three stores. Each result goes back to the Unity object "AppManager" through
 * UnitySendMessage. Unity calls entry points such as controlAdd, InApp, startBannerAd and
 * DestroyAd, and these post their view work to one main-thread Handler, so it runs in posting
 * order after the frame layout that onCreate builds. The `store` field records which banner
 * network is primary. The listeners of each network read `store` and the start and stop flags to
 * decide whether to fall back to the other network or give the slot back. While offline, a local
 * house image rotates in the banner slot every 10 seconds until a connection is reported.
 */
package com.sec.android.ad.sample.banner;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;
import com.samsungapps.plasma.PlasmaListener;
import com.samsungapps.plasma.PurchaseTicket;
import com.samsungapps.plasma.PurchasedItemInformation;
import com.sec.android.ad.AdHubInterstitial;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdInterstitialListener;
import com.sec.android.ad.AdNotificationListener;
import com.tech.util.IabHelper;
import com.tech.util.IabResult;
import com.tech.util.Inventory;
import com.tech.util.Purchase;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdHubSampleActivity extends UnityPlayerActivity implements PlasmaListener  {
	/**
	 * Returns m_Instance, which onCreate sets to the running activity; if nothing has set it yet,
	 * the field is filled with a newly constructed object.
	 */
	public static  AdHubSampleActivity Instance()
	{
		if(m_Instance==null)
			m_Instance = new AdHubSampleActivity();
		
		return m_Instance;
	}
	private static AdHubSampleActivity m_Instance=null;
	private AdHubInterstitial adHubInterstitial = null;
	ImageView homeAd;
	/**
	 * onCreate configures this alpha 1 to 0 animation with a 3000 ms start offset and a 4800 ms
	 * duration, so each house image is fully visible for 3 s and faded by 7.8 s, which is before
	 * the next 10 s refresh.
	 */
	private Animation fadeOut= new AlphaAnimation(1,0);
	private String homeAds;
	/**
	 * Gates only the rescheduling in AutoRefresh. It is set true on pause, on network connect and
	 * by stop or destroy, and set false in onCreate, on disconnect and in startBannerAd.
	 */
	private boolean stopRefresh=false;
    /**
     * Index 1 to 10 of the current house image; it starts at 0 so the first refresh advances it to
     * 1.
     */
    private int homeadNO;
    private int fullAdNo=0;
    private InterstitialAd interstitial;
    private String purchaseID;
    private String purchaseSecurity;
    private boolean otherAddCall=false;
    private String check="";
    private ProgressDialog progress;
    private Handler handler= new Handler();
    private boolean destroyed=false;
    private InAppAmazon InApp ;
    private boolean aftergoogleStart=false;
    private boolean aftersamsungStart=false;
   
    private AdHubView adhubView=null;
    private AdLayout adLayOut= null;
	private com.google.ads.AdView adView=null;
	/**
	 * Banner scheme chosen by controlAdd: 1 Google primary, 2 Samsung primary, 3 Amazon primary.
	 * DestroyAd resets it to 0, so later listener callbacks fail their store checks and do
	 * nothing.
	 */
	int store=0;
	private FrameLayout layo;
	/**
	 * Set to 6 or 7 by controlAdd and read by the interstitial failure paths to decide which
	 * network backs up the other.
	 */
	int FullAdCase=0;
	
	
	/**
	 * Set by stopBannerAds and DestroyAd so that a late failure callback does not create a
	 * fallback banner; startBannerAd clears them again.
	 */
	boolean stopSamsungCall=false;
	boolean stopGoogleCall=false;
	
	private String googleAppId;
	private String samsungAppId;
	String amazonAppId;
	
	
	int googleAppSize;
	int samsungAppSize;
	int amazonAppSize;

	private String samsungFullId;
	private String googleFullId;
	
	/**
	 * Become true once that network's banner has been requested. Failure listeners create a
	 * fallback view only while the flag is false, so each fallback view is built once and
	 * afterwards only reloaded.
	 */
	boolean startGoogleAd;
	boolean startSamsungAd;
	boolean startAmazon;
	
	int appPos;
	int appPos1;
	
	
    /*Plasma*/
	private int value;
	private Plasma mPlasma;
	String InAppId;
	boolean purchasedStatus=false;
	String ItemId;
	int samsungCount=0;
	
	BroadcastReceiver InternetReciever;
	/**
	 * Kept up to date by the connectivity receiver; fallback paths make a reloaded banner visible
	 * only when this is true.
	 */
	boolean NetWorkStatus=false;
	
	private boolean samsungadded;
	boolean googleAdded;
	
	boolean googleRefresh;
	boolean googleFail;
	
	private Drawable ads = null;

	float xDpi;
	float yDpi;
	int width;
	int height;
	private DisplayMetrics dm = new DisplayMetrics();
	
	/**
	 * Cache for the ten house images, indexed homeadNO - 1, filled lazily from assets and reused
	 * on later cycles.
	 */
	Drawable [] adsd= new Drawable[10];
	
	/**
	 * One refresh step. It hides whichever network banner is visible and shows the house image in
	 * its place, advances homeadNO cyclically, loads that image if not cached, sets it as the
	 * background, starts the fade and re-arms itself through AutoRefresh.
	 */
	Runnable autorefreshRunnable= new Runnable() {
		@Override
		public void run() {
			if(adhubView!=null&&adhubView.getVisibility()==View.VISIBLE)
			{
				adhubView.setVisibility(View.GONE);
				homeAd.setVisibility(View.VISIBLE);
			}
			if(adView!=null&&adView.getVisibility()==View.VISIBLE){

				adView.setVisibility(View.GONE);
				homeAd.setVisibility(View.VISIBLE);
				googleAdded=false;
			}
			if(adLayOut!=null&& adLayOut.getVisibility()==View.VISIBLE){
				adLayOut.setVisibility(View.GONE);
				homeAd.setVisibility(View.VISIBLE);
			}
			
			homeadNO+=1;
			// Wraps 10 to 1, so the sequence runs 1..10, 1..10; for example homeadNO 10 becomes 11
			// and is reset to 1, which selects adsd[0] and ad1.jpg.
			if(homeadNO==11) homeadNO=1;
			if(adsd[homeadNO-1]==null)
			{
				// If the asset cannot be opened, the slot stays null and the load is tried again
				// on the next cycle that reaches this index; try-with-resources closes the stream
				// either way.
				try (InputStream in = getAssets().open("image/zyquedAds/ad"+ homeadNO+ ".jpg")) {
						adsd[homeadNO-1]=Drawable.createFromStream(in, null);
					} catch (IOException e) {
					e.printStackTrace(); }
			}
				homeAd.setBackgroundDrawable(adsd[homeadNO-1]);
				homeAd.startAnimation(fadeOut);
				// Rescheduling at the end makes the cycle self-sustaining; it ends only when
				// stopRefresh is true at this call.
				AutoRefresh();
			}
		};
		
      /**
       * Source for the random full-screen house ad number in HomeFullAd.
       */
      Random r = new Random();
      
      boolean layoutAdded;
      
      
      //InApp
      private IabHelper mHelper;
      /**
       * Request code handed to launchPurchaseFlow; onActivityResult passes results to mHelper,
       * which recognises its own request by this code.
       */
      private int RC_REQUEST = 10001; // Some small number to work with
     
      boolean amazonFail;
      
      boolean amazonRefresh;
      /**
       * Generation counter for the Amazon refresh loop: each amazonADRefresh call increments it,
       * and a pending run whose captured number no longer matches stops, so only the newest chain
       * keeps going.
       */
      int amazonRefreshNo;
      /**
       * Cleared by stopBannerAds and DestroyAd to end the Amazon refresh loop at its next tick;
       * startBannerAd sets it again.
       */
      boolean amazonDestroy;
      
      boolean activityexited=false;
      
      /**
       * Second step of a Google purchase, after setup. On failure it reports "Failed". If the
       * inventory already owns ItemId it reports "Purchased". Otherwise it launches the purchase
       * flow with Payload as the developer payload, and in that branch the progress dialog stays
       * open until the purchase listener closes it.
       */
      IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
          public void onQueryInventoryFinished(IabResult result,
          Inventory inventory) {
              if (result.isFailure()) {
          	 		//unity message 
            	  UnityPlayer.UnitySendMessage("AppManager", "InappManager", "Failed");
            	  	progress.dismiss();
          		Toast.makeText(AdHubSampleActivity.this, "Failed", Toast.LENGTH_SHORT).show();
              } 
              else if (inventory.hasPurchase(ItemId)) {
          		//unity message
            	  UnityPlayer.UnitySendMessage("AppManager", "InappManager", "Purchased");
            	  	progress.dismiss();
            	  Toast.makeText(AdHubSampleActivity.this, "Already Purchased", Toast.LENGTH_SHORT).show();
            	  
            	  
              } 
              else {
            		//unity message
            	  UnityPlayer.UnitySendMessage("AppManager", "InappManager", "LaunchPurchaseStart");
                  mHelper.launchPurchaseFlow(AdHubSampleActivity.this,
                          ItemId, RC_REQUEST, mPurchaseFinishedListener, Payload);
              	}
              }
          };
          // Callback for when a purchase is finished
          IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
          // Reports "Failed" on error. A purchase whose SKU matches ItemId reports
          // "PurchasedSuccess" with the developer payload appended; for example, payload "abc"
          // gives "PurchasedSuccessabc".
          public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
              if (result.isFailure()) {
              		//unity message
            	  UnityPlayer.UnitySendMessage("AppManager", "InappManager", "Failed");
               		progress.dismiss();
              		Toast.makeText(AdHubSampleActivity.this, "Failed", Toast.LENGTH_SHORT).show();
              } 
              else if (purchase.getSku().equals(ItemId)) {
                  //unity message
              		progress.dismiss();
            	  UnityPlayer.UnitySendMessage("AppManager", "InappManager", "PurchasedSuccess"+purchase.getDeveloperPayload());
            	  Toast.makeText(AdHubSampleActivity.this, "Successfully Purchased", Toast.LENGTH_SHORT).show();
              }
          }
      };

      
  		/**
  		 * Set by InAppGoogle before setup starts, so it is in place when the query listener
  		 * launches the purchase flow.
  		 */
  		String Payload;
  		
      IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
      // Only logs whether a consume succeeded; it changes no state.
      public void onConsumeFinished(Purchase purchase, IabResult result) {
          if (result.isSuccess()) {
              Log.d("oskar", "consume product success");
          } else {
        	  Log.d("oskar", "consume handle error");
          }
      }
  };
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so that Instance() returns this activity from then on.
		m_Instance = this;
		super.onCreate(savedInstanceState);
		
		// Setup is posted rather than run inline, so it runs on the main thread after onCreate
		// returns. layo does not exist until this runs, and ad calls posted later queue behind it.
		handler.post(new Runnable() {

			@Override
			public void run() {
				
				Log.d("Oskar","#################MainActivityCreated###########################" );
				
				fadeOut.setInterpolator(new AccelerateInterpolator());
				fadeOut.setStartOffset(3000);
				fadeOut.setDuration(4800);
				
				homeAd = new ImageView(AdHubSampleActivity.this);
				
				homeadNO = 0;
				
				fullAdNo = 0;
				
				fulladAvail=false;
				
				amazonDestroy=true;
				amazonRefresh=false;
				

				
				// Pixel width and height size the house image at 50% by 14% of the screen; for
				// example, 1280x720 gives 640x100, because 720 * 0.14 = 100.8 truncates to 100.
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				 yDpi = dm.ydpi;
				 xDpi = dm.xdpi;
				 width = dm.widthPixels;
				 height = dm.heightPixels;
				 googleRefresh=true;
					googleFail=false;
					
					stopRefresh=false;

					// create new frame layout
					layo= new FrameLayout(AdHubSampleActivity.this);
					// add frame view to screen
					addContentView(layo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					
					
				Log.d("Oskar","#################MainActivityStarted###########################" );
					
				 
			}
		 });
	}
	
	/**
	 * autorefreshRunnable calls this after each run, so one call starts the cycle. Each extra call
	 * while a cycle is running posts another pending run, which adds a parallel cycle.
	 */
	public void AutoRefresh()
	{   
		Log.d("oskar", "##### Refresh Home Ad############");
		if(!stopRefresh)
		handler.postDelayed(autorefreshRunnable, 10000); // refresh time
	}
	
	/**
	 * nextInt(8) gives 0 to 7 and 0 is mapped to 1, so fullAdNo is 1 to 7, with 1 twice as likely
	 * as each other value. The number is passed to HomeFullScreen as the extra "fullAdNo".
	 */
	public void HomeFullAd()
	{
		handler.post(new Runnable() {
		
			@Override
			public void run() {
				fullAdNo = r.nextInt(8);
				 if(fullAdNo == 0) fullAdNo=1;
					Intent intent = new Intent(AdHubSampleActivity.this, HomeFullScreen.class);
					 intent.putExtra("fullAdNo", fullAdNo);
					 startActivity(intent);
				
			}
		});
	
	}
	
	
	/**
	 * Unity entry point that selects an ad scheme. Cases 1 to 3 give the main id and size to the
	 * primary banner network and the second ones to the fallback, record store, add the house
	 * image and start the primary banner. pos and pos1 are OR'd into a single FrameLayout gravity
	 * for every view. Cases 4 and 5 reload existing interstitials; cases 6 and 7 create both
	 * interstitials with main and second ids.
	 */
	public void controlAdd(final int whichAdd, String mainAppId,String secondAppId,final int pos,final int pos1, String maininterstId,String secondinterstId, int mainAppSize,int secondAppsize)
	{
		
		
		switch (whichAdd) {
		
		// 1- Google banner, Samsung fallback
		// 2- Samsung banner, Google fallback
		// 3- Amazon banner, Google fallback
		// 4- Fullscreen Ad- Google
		// 5- Fullscreen Ad- Samsung
		// 6- Fullscreen Ad- Samsung / google
		// 7- Fullscreen Ad- google / Samsung
		

		case 1://google 
			
			samsungadded=false;
		
			
			startGoogleAd=true;
			googleAdded=true;
			startSamsungAd=false;
			
			store=whichAdd;
			 
			googleAppSize=mainAppSize;
			samsungAppSize= secondAppsize;
		
			googleAppId=mainAppId;
			samsungAppId=secondAppId;
			
			appPos=pos;
			appPos1=pos1;
			
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					// The house image is added before the banner, and FrameLayout draws later
					// children on top, so a visible banner covers it at the same gravity.
					layo.addView(homeAd, new FrameLayout.LayoutParams((int)(width*0.5), (int)(height*0.14), appPos| appPos1));
					googleBannerAds();
				}
			});
			
			
		       
			break;
		case 2://samsung
			googleAdded=false;

			samsungadded=true;
			startGoogleAd=false;
			startSamsungAd=true;
			
			googleAppId=secondAppId;
			
			googleAppSize=secondAppsize;
			samsungAppSize=mainAppSize;
			
			appPos=pos;
			
			
			store=whichAdd;
			
			samsungAppId=mainAppId;
			
			
			appPos1=pos1;
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					layo.addView(homeAd, new FrameLayout.LayoutParams((int)(width*0.5), (int)(height*0.14), appPos| appPos1));
					samsungBannerAds();
				}
			});
			
			
			
			break;
			
		// In this case secondinterstId is stored in check, where the value "test" turns on Amazon
		// test mode and logging in amazonAds.
		case 3://amazon
			
			googleAdded=false;
			store=whichAdd;
			
			startGoogleAd=false;
			
			googleAppId=secondAppId;
			
			startAmazon=false;
			
			appPos1=pos1;
			
			check= secondinterstId;
			amazonAppSize=mainAppSize;
			 amazonAppId=mainAppId;
			
			googleAppSize=secondAppsize;
			 
			
			appPos=pos;
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					layo.addView(homeAd, new FrameLayout.LayoutParams((int)(width*0.5), (int)(height*0.14), appPos| appPos1));
					amazonAds();
				}
			});
		
			
		    break;
		
		case 4:
			
			//Full AD ADHub-GO
			handler.post(new Runnable() {
				
				@Override
				public void run() {
						startGoogleInterstitialAds();
					
				}
			});
			
			break;
			
		case 5://full ADHub-SO
			
			//Full AD ADHub-SO
			handler.post(new Runnable() {
				
				@Override
				public void run() {
						startSamsungInterstitialAds();
					
				}
			});
				
			break;
			
		case 6://Google-SO
			// Google is primary here. When Google has no ad ready, showGoogleFullAd falls back to
			// reloading the Samsung interstitial.
			FullAdCase=6;
			this.googleFullId = maininterstId;
			this.samsungFullId = secondinterstId;
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
						samsungInterstitialAds();
						googleInterstitialAds();
					
				}
			});
			
			break;
			
		case 7://SO-Google
			// Samsung is primary here. A Samsung failure shows the Google interstitial if one is
			// ready.
			FullAdCase=7;
			this.samsungFullId = maininterstId;
			this.googleFullId = secondinterstId;
			handler.post(new Runnable() {
				
				@Override
				public void run() {
						googleInterstitialAds();
						samsungInterstitialAds();
					
				}
			});
			
			break;
			
		}
		
	}
	
	
	/**
	 * Maps googleAppSize 1 to 6 to a Google AdSize, and any other value leaves the size null. It
	 * creates the AdView with googleAppId, loads it, adds it at the banner gravity and attaches a
	 * listener that handles fallback to and from the Samsung banner.
	 */
	public void googleBannerAds(){
		
		 handler.post(new Runnable() {
				
				@Override
				public void run() {
					AdSize banner=null;
					 
					 switch (googleAppSize) {
					case 1:
						 banner=AdSize.BANNER;
						break; 
						
					case 2:
						banner=AdSize.IAB_BANNER;
						break; 
						
					case 3:
						banner=AdSize.IAB_LEADERBOARD;
						break; 
						
					case 4:
						banner=AdSize.IAB_MRECT;
						break; 
						
					case 5:
						banner=AdSize.IAB_WIDE_SKYSCRAPER;
						break; 
						
					case 6:
						banner=AdSize.SMART_BANNER;
						break; 
						

					default:
						break;
					}
					 // Create an ad.
					adView = new AdView(AdHubSampleActivity.this, banner,googleAppId);
	     					 
	     	     				
	     	        // Create an ad request.
	     	        AdRequest adRequest = new AdRequest();
	     	        
	     	        
	     	        // Start loading the ad.
	     	        adView.loadAd(adRequest);
	     	        startGoogleAd=true;
	     			UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "GoogleBannerAd");
	     	        // Add the adView to it
			        layo.addView(adView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, appPos| appPos1));
			        Log.d("Oskar","#################Google call Occured###########################" );
			        
			        // need to add listener in case of failure..
			        adView.setAdListener(new AdListener() {
						
						@Override
				        public void onDismissScreen(Ad arg0) {
							Log.d("Oskar","#################Google Banner dismissScree###########################" );
				        }

				        // Only when Google is primary (store 1): the first failure creates the
				        // Samsung fallback and hides Google, and later failures restart a hidden
				        // Samsung view and show it if online. Google is then reloaded while
				        // hidden, so it keeps trying and can take the slot back in onReceiveAd.
				        public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
				        	Log.d("Oskar","#################Google Banner Failed###########################" );
				        	googleFail=true;
				        	if(!startSamsungAd && store==1&& !stopSamsungCall) 
				        		{Log.e("oskar","****samsungADstartCall******");
				        		 samsungadded=true;
					        	 samsungBannerAds();
					        	 adView.setVisibility(View.GONE);
				        		}
				        	if(adhubView!=null&&store==1&& adhubView.getVisibility()==View.GONE)
				        		{
				        			handler.post(new Runnable() {
									
				        				@Override
				        				public void run() {
				        					samsungadded=true;
						        			adView.setVisibility(View.GONE);
				        					adhubView.startAd();
						        			if(NetWorkStatus)adhubView.setVisibility(View.VISIBLE);
						        			Log.e("oskar","****samsungstartad and visible******");
				        				};
				        			
				        			});
				        		}
				        	if(store==1&&adView.getVisibility()==View.GONE)
				        		adView.loadAd(new AdRequest());
				        	}

				        public void onLeaveApplication(Ad arg0) {
				        	 Log.d("Oskar","#################Google Banner Leave Application###########################" );

				        }

				        public void onPresentScreen(Ad arg0) {
				        	Log.d("Oskar","#################Google Banner presentScreen###########################" );
				        	
				        }

				        // Shows the Google banner. When Google is primary and the Samsung fallback
				        // is visible, Samsung is stopped and hidden, returning the slot to Google.
				        public void onReceiveAd(Ad arg0) {
				        	Log.d("Oskar","#################Google Banner Recieve###########################" );
				        	UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "GoogleBannerRecieved");
				        	
				        	if(adView!=null&&adView.getVisibility()==View.GONE)
				        		adView.setVisibility(View.VISIBLE);
				        	
				        	if(adhubView!=null&&store==1&&	adhubView.getVisibility()==View.VISIBLE)
				        	{
				        		handler.post(new Runnable() {
								
				        			@Override
				        			public void run() {
				        				adhubView.stopAd();
				        				adhubView.setVisibility(View.GONE);
		        						adView.setVisibility(View.VISIBLE);
				        				samsungadded=false;
				        			}
				        		});
				        		
				        	}
				        }
					});
				}
			});
	}
	
	/**
	 * Maps samsungAppSize 1 to 4 to an AdHub size, with other values left null. It initialises and
	 * starts the view with samsungAppId before adding it to the layout, then registers a listener
	 * for fallback to and from Google.
	 */
	public void samsungBannerAds(){
		
		
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					
						adhubView = new AdHubView(AdHubSampleActivity.this);
						com.sec.android.ad.info.AdSize Banner=null;
						
						switch (samsungAppSize) {
						case 1:
							Banner=com.sec.android.ad.info.AdSize.BANNER;
							break;
							
						case 2:
							Banner=com.sec.android.ad.info.AdSize.TABLET_300x250;
							break;
							
						case 3:
							Banner=com.sec.android.ad.info.AdSize.TABLET_480x60;
							break;
							
						case 4:
							Banner=com.sec.android.ad.info.AdSize.TABLET_728x90;
							break;
						

						default:
							break;
						}
						adhubView.init(AdHubSampleActivity.this, samsungAppId,Banner);
			   			adhubView.startAd();
			   			startSamsungAd=true;
			   			
			   			UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "SamsungBannerAd");
			   			
					 	// Add the adView to it    	        
			        layo.addView(adhubView,  new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, appPos| appPos1));
			        	Log.d("Oskar","#################Samsung call Occured###########################" );
			        	 
			        adhubView.setListener(new AdNotificationListener() {
							
				
					
					// Only when Samsung is primary (store 2): the first failure creates the Google
					// fallback, and later failures reload an existing hidden Google view, show it
					// if online and hide Samsung.
					public void onAdFailed( AdHubView arg0, Exception arg1) {
												
						Log.d("Oskar","#################Samsung Banner Failed###########################" );
						if(!startGoogleAd && store==2 && !stopGoogleCall) 
						{
							googleAdded=true;
							googleBannerAds();
		        	    }
						if(adView!=null&&store==2&& adView.getVisibility()==View.GONE)
		        		{			            
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									 googleAdded=true;		        
							        adView.loadAd(new AdRequest());
							        if(NetWorkStatus)adView.setVisibility(View.VISIBLE);
							        adhubView.setVisibility(View.GONE);
								}
							});
							
		        		}
							

					}
					
					// When Samsung is primary and the Google fallback is visible, Google loading
					// is stopped and the view hidden so Samsung takes the slot back.
					@Override
					public void onAdReceived(AdHubView arg0) {
						
						Log.d("Oskar","#################Samsung Banner Recieve###########################" );
			        	UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "SamsungBannerRecieved");
						if(adView!=null&&store==2&& adView.getVisibility()==View.VISIBLE)
	        			 {
		        			
		        			
		        			handler.post(new Runnable() {
		        				
								@Override
				        		public void run() {
									adView.stopLoading();
									adView.setVisibility(View.GONE);
									adhubView.setVisibility(View.VISIBLE);
									 googleAdded=false;	
									
			        				}
			        		});
		        			
	        			 	}  
						
					}
				});
					
				}
			});
	}
	
	/**
	 * Reloads the Amazon banner every 35000 ms. For example, if startBannerAd calls this while a
	 * tick is pending, the counter moves from 1 to 2, the pending run captured 1 and exits, and
	 * only the new chain continues. A reload happens only while amazonRefresh is true.
	 */
	void amazonADRefresh(){
		final int refreshNo = ++amazonRefreshNo;
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
					
					if(amazonDestroy && refreshNo == amazonRefreshNo)
					{
						if(amazonRefresh)
							adLayOut.loadAd(new AdTargetingOptions());
		        
						Log.d("oskar", "amazon banner refresh");
						amazonADRefresh();
					}
			}
		}, 35000);
	}
	
	/**
	 * Sets the app key, turns on testing and logging when check is "test", registers the app, and
	 * maps amazonAppSize 1 to 7 to an Amazon size. It then creates and loads the AdLayout, starts
	 * the refresh loop, adds the view and registers the fallback listener.
	 */
	public void amazonAds(){
		
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				AdRegistration.setAppKey(amazonAppId);
				if(check.equals("test"))
				{	    
					AdRegistration.enableTesting(true);
					AdRegistration.enableLogging(true);
				}
				AdRegistration.registerApp(AdHubSampleActivity.this);
				com.amazon.device.ads.AdSize banner=null;
				 
				 switch (amazonAppSize) {
				case 1:
					banner=com.amazon.device.ads.AdSize.SIZE_300x50;
					break; 
					
					
				case 2:
					banner=com.amazon.device.ads.AdSize.SIZE_320x50;
					break; 
					
				case 3:
					banner=com.amazon.device.ads.AdSize.SIZE_300x250;
					break; 
					
				case 4:
					banner=com.amazon.device.ads.AdSize.SIZE_600x90;
					break; 
					
				case 5:
					banner=com.amazon.device.ads.AdSize.SIZE_728x90;
					break; 
					
				case 6:
					banner=com.amazon.device.ads.AdSize.SIZE_AUTO;
					break; 

				case 7:
					banner=com.amazon.device.ads.AdSize.SIZE_1024x50;
					break; 
					
				default:
					break;
				}
				
				adLayOut = new AdLayout(AdHubSampleActivity.this,banner);
		        adLayOut.loadAd(new AdTargetingOptions());
		        amazonRefresh=true;
		        amazonADRefresh();
		        startAmazon=true;
		        Log.d("Oskar","#################Amazon call Occured###########################" );

			    layo.addView(adLayOut, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, appPos| appPos1));
			    UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "AmazonBannerAd");
			    
			    // REgister Listener
		        adLayOut.setListener(new com.amazon.device.ads.AdListener() {
					
					@Override
					public void onAdCollapsed(AdLayout arg0) {
						Log.d("Oskar","#################Amazon BannerAd Collapsed###########################" );
					}
					
					@Override
					public void onAdExpanded(AdLayout arg0) {
						Log.d("Oskar","#################Amazon BannerAd Expanded###########################" );
					}
					
					// Always hides the Amazon view. When Amazon is primary (store 3), the first
					// failure creates the Google fallback, and later failures reload a hidden
					// Google view and show it if online.
					@Override
					public void onAdFailedToLoad(AdLayout arg0, AdError error) {
						Log.d("Oskar","#################Amazon BannerFailed###########################  "+error.getMessage()+"   "+error.getCode());
						amazonFail=true;
						adLayOut.setVisibility(View.GONE);
						if(!startGoogleAd && store==3 && !stopGoogleCall) 
						{
							googleAdded=true;
							googleBannerAds();
		        	    }
						if(adView!=null&&store==3&& adView.getVisibility()==View.GONE)
		        		{			
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									 googleAdded=true;		        
							        adView.loadAd(new AdRequest());
							        if(NetWorkStatus)adView.setVisibility(View.VISIBLE);
								}
							});
							
		        		}
					}
					
					// Shows the Amazon view and, when Amazon is primary, stops and hides a visible
					// Google fallback.
					@Override
					public void onAdLoaded(AdLayout arg0, AdProperties arg1) {
						Log.d("Oskar","#################Amazon BannerLoad###########################" );
			        	UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "AmazonBannerRecieved");
						if(adLayOut!=null&&adLayOut.getVisibility()==View.GONE)
							adLayOut.setVisibility(View.VISIBLE);
						if(adView!=null&&store==3&& adView.getVisibility()==View.VISIBLE)
	        			 {
		        			
		        			
		        			handler.post(new Runnable() {
		        				
								@Override
				        		public void run() {
									adView.stopLoading();
									adView.setVisibility(View.GONE);
						        	adLayOut.setVisibility(View.VISIBLE);
									 googleAdded=false;	
									
			        				}
			        		});
		        			
	        			 	}
					}
				});
				
			}
		});
	}
		
	/**
	 * Creates a new Samsung interstitial with samsungFullId on each call, replacing the previous
	 * one. "SamsungFullAdCalled" is sent immediately, before the posted creation runs.
	 */
	public void samsungInterstitialAds() {
		
	
		handler.post(new Runnable() {
			@Override
			public void run() {
				adHubInterstitial = new AdHubInterstitial(
					AdHubSampleActivity.this, samsungFullId);
				
				// Add Listeners
				Log.d("Oskar","#################Samsung Full AD###########################" );
				adHubInterstitial.setListener(new AdInterstitialListener() {

				@Override	
				public void onAdInterstitialReceived(AdHubInterstitial ad) {
					// Invoked when interstitial is ready to be shown
					Log.d("Oskar","#################Samsung FullAd Recieved###########################" );
					UnityPlayer.UnitySendMessage("AppManager", "FullAd", "SamsungFullAdReceived");
				}
			
				// In case 7, a Google interstitial that is already ready is shown. In every other
				// case Unity receives "GoogleFullAdFailed" in addition to the Samsung failure, and
				// the house full-screen ad opens instead.
				@Override
				public void onAdInterstitialFailed(AdHubInterstitial ad, Exception e) {
						// Invoked when it fails to fetch interstitial
						Log.d("Oskar","#################Samsung FullAd Failed###########################" );
						UnityPlayer.UnitySendMessage("AppManager", "FullAd", "SamsungFullAdFailed");
					
						if(fulladAvail && FullAdCase==7)
							showGoogleFullAd();
						
						else
						{
							
							UnityPlayer.UnitySendMessage("AppManager", "FullAd", "GoogleFullAdFailed");
							 Log.d("Oskar","#################Google FullAd Failed###########################" );
						   HomeFullAd(); // call Home full ad
						}
					}
					
					@Override
					public void onAdInterstitialClosed(AdHubInterstitial ad) {
						// Invoked when user taps Close button
						 Log.d("Oskar","#################Samsung FullAd Closed###########################" );
						UnityPlayer.UnitySendMessage("AppManager", "FullAd", "SamsungFullAdClosed");
					}
				});
				adHubInterstitial.startAd();
			}
		});
		
		UnityPlayer.UnitySendMessage("AppManager", "FullAd", "SamsungFullAdCalled");
	}
	
	
	
	/**
	 * Reloads the existing Google interstitial; it does nothing if googleInterstitialAds has not
	 * created one yet.
	 */
	public void startGoogleInterstitialAds(){
		handler.post(new Runnable() {
			
			@Override
			public void run() {
			
			if(interstitial!=null)
				{			Log.d("Oskar","#################Google fullAd Refresh###########################" );
					interstitial.loadAd(new AdRequest());
			    }
			}
		});
		
		
	}
	
	/**
	 * Reloads the existing Samsung interstitial; it does nothing until samsungInterstitialAds has
	 * created one.
	 */
	public void startSamsungInterstitialAds(){
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if (adHubInterstitial != null)
					{Log.d("Oskar","#################Samsung fullAd Refresh###########################" );
						adHubInterstitial.startAd(); // Load
				}
			}
		});
		
		
	}
	/**
	 * True only between a ready Google onReceiveAd and the next show or dismiss; onCreate clears
	 * it.
	 */
	boolean fulladAvail;
	/**
	 * Shows the Google interstitial if one is ready and then clears availability. Otherwise, in
	 * case 6 it reloads the Samsung interstitial; in any other case it does nothing.
	 */
	public void showGoogleFullAd(){
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if(fulladAvail)
				{   interstitial.show();
					googleRefresh=true;
					UnityPlayer.UnitySendMessage("AppManager", "FullAd", "GoogleFullAdShow");
				 	Log.d("Oskar","#################Goolgle Full Ad Show###########################" );
					fulladAvail=false;
				}
				else if(FullAdCase==6)
				{
					startSamsungInterstitialAds();
				}
					
			}
		});
		
		
	}
	/**
	 * Creates a Google interstitial with googleFullId and loads it. "GoogleFullAdCalled" is sent
	 * before the posted creation runs.
	 */
	public void googleInterstitialAds(){
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				interstitial= new InterstitialAd(AdHubSampleActivity.this, googleFullId);
				interstitial.loadAd(new AdRequest());
				Log.d("Oskar","#################Google Full AD###########################" );
				interstitial.setAdListener(new AdListener() {
					
					@Override
					public void onReceiveAd(Ad ad) {
						// The identity check ignores callbacks from an interstitial that a later
						// call has already replaced.
						if (ad == interstitial) {

							if(interstitial.isReady())
							{
								UnityPlayer.UnitySendMessage("AppManager", "FullAd", "GoogleFullAdReceived");
								fulladAvail=true;
								Log.d("Oskar","#################Google fullAd Recieved###########################" );
							}
							else fulladAvail=false;
						}
					}
					
					@Override
					public void onPresentScreen(Ad arg0) {
						Log.d("Oskar","#################Google fullAd presentScreen###########################" );
					}
					
					@Override
					public void onLeaveApplication(Ad arg0) {
						Log.d("Oskar","#################Google fullAd leaveApplication###########################" );
					}
					
					@Override
					public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
						
						Log.d("Oskar","#################Google fullAd Failed###########################" );
						UnityPlayer.UnitySendMessage("AppManager", "FullAd", "GoogleFullAdFailed");
					
					}
					
					@Override
					public void onDismissScreen(Ad arg0) {
						Log.d("Oskar","#################Google fullAd dismisscreen###########################" );
						UnityPlayer.UnitySendMessage("AppManager", "FullAd", "GoogleFullAdClosed");
						
						
						fulladAvail=false;
					}
				});
				
			}
		});
	
		UnityPlayer.UnitySendMessage("AppManager", "FullAd", "GoogleFullAdCalled");
			
		
	}
	
	
	/**
	 * Stops the house image cycle at its next reschedule and unregisters the receiver registered
	 * in onResume. The two calls must stay paired, because the receiver is only created in
	 * onResume.
	 */
	@Override
	public void onPause(){
	  super.onPause();
	  Log.d("Oskar","################# onPause ###########################" );
	  stopRefresh=true;
	  
	  unregisterReceiver(InternetReciever);
	  
	}

	  
	  @Override
		public void onResume(){
		  super.onResume();
		  Log.d("Oskar","################# onResume ###########################" );
		
		  // A new receiver is registered on every resume. On connect it marks the device online,
		  // stops the house cycle and hides the house image. Going offline only allows the cycle
		  // again; it restarts only when AutoRefresh is next called.
		  registerReceiver(InternetReciever=new BroadcastReceiver() {
			    @Override
			    public void onReceive(Context context, Intent intent) {
			        Log.d("oskar","Network connectivity change");
			        if(intent.getExtras()!=null) {
			            NetworkInfo ni=(NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
			            if(ni!=null && ni.getState()==NetworkInfo.State.CONNECTED) {
			            	NetWorkStatus=true;
			            	stopRefresh=true;
			                Log.i("oskar", "Network "+ni.getTypeName()+" connected");
			                UnityPlayer.UnitySendMessage("AppManager", "NetworkState", "NetConnected");
			                if(homeAd!=null&&homeAd.getVisibility()==View.VISIBLE)
			                {
			                	homeAd.setVisibility(View.INVISIBLE);
			                	// The later call wins, so the house image ends GONE and takes no
			                	// layout space.
			                	homeAd.setVisibility(View.GONE);

			                }
			                
			            }
			            
			        }    
			        // EXTRA_NO_CONNECTIVITY defaults to false, so only an explicit true marks the
			        // device offline.
			        if(intent.getExtras().getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE))
			        {
			            Log.d("oskar","There's no network connectivity");
			            stopRefresh=false;
			            NetWorkStatus=false;
			            
			            UnityPlayer.UnitySendMessage("AppManager", "NetworkState", "NetDisconnected");
			           
			        }
			    }
			}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	  

	  
	  /**
	   * The empty body consumes the back key, so back never finishes this activity.
	   */
	  @Override
	  public void onBackPressed() {
	  }


	
		/**
		 * Disposes the billing helper and queues banner teardown for active schemes 1 to 3.
		 * DestroyAd posts again, so teardown runs two handler hops later.
		 */
		@Override
		protected void onDestroy() {
			super.onDestroy();
			Log.d("Oskar","#################On Android Destroy###########################" );
			 if (mHelper != null) mHelper.dispose();
		     mHelper = null;
		     
			 handler.post(new Runnable() {
					
					@Override
					public void run() {
						
						Log.d("Oskar","#################OnDISTROY###########################" );
						if(store==1||store==2||store==3)
							DestroyAd();
						
						//destroy Amazon / Google/ Samsung
						
					}
				});
			
		}
		
		/**
		 * Stops an in-progress Google interstitial load; it expects googleInterstitialAds to have
		 * created the interstitial.
		 */
		public void stopGoogleLoadingInterstitialAd(){
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					Log.d("Oskar","#################Google fullAd stopload###########################" );
					interstitial.stopLoading();
				}
			});
			
			 
		}
		
		
		
		/**
		 * Stops and destroys each banner that exists and sets the stop flags, so failure callbacks
		 * arriving later create no fallback. It ends the Amazon loop, removes every child
		 * including the house image, and resets store to 0.
		 */
		public void DestroyAd(){
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					stopRefresh=true;
					if(adView!=null)
					{
						adView.stopLoading();
						 stopSamsungCall=true;
						adView.destroy();
						Log.d("Oskar","#################Google BannerAd Destroy###########################" );
						UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdDestroy");
					}
					if(adhubView!=null)
					{
						adhubView.stopAd();
						 stopGoogleCall=true;
						adhubView.destroyDrawingCache();
						Log.d("Oskar","#################Samsung BannerAd Destroy###########################" );
						UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdDestroy");

					}
					if(adLayOut!=null)
					{
						amazonRefresh=false;
						amazonDestroy=false;
						adLayOut.collapseAd();
						adLayOut.destroy();
						 stopGoogleCall=true;
						 Log.d("Oskar","#################Amazon BannerAd Destroy###########################" );
						 UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdDestroy");
					}
					destroyed=true;
					layo.removeAllViews();
					
					store=0;
					
					layo.destroyDrawingCache();
				
				}
			});
			
		}
		
		
	/**
	 * Like DestroyAd but only hides the views and stops their loading, keeping them and store so
	 * startBannerAd can resume them.
	 */
	public void stopBannerAds(){
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					stopRefresh=true;
					if(adView!=null)
					{
						stopSamsungCall=true;
						adView.stopLoading();
						adView.setVisibility(View.GONE);
						Log.d("Oskar","#################Google BannerAd Stop###########################" );
						UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdStop");
					}
					if(adhubView!=null)
					{
						adhubView.stopAd();
						 stopGoogleCall=true;
						adhubView.setVisibility(View.GONE);
						Log.d("Oskar","#################Samsung BannerAd stop###########################" );
						UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdStop");
					}
					if(adLayOut!=null)
					{
						amazonRefresh=false;
						amazonDestroy=false;
						adLayOut.collapseAd();
						adLayOut.setVisibility(View.GONE);
						 stopGoogleCall=true;
						 Log.d("Oskar","#################Amazon BannerAd stop###########################" );
						 UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdStop");
					}
				}
			});
		
			
		}

	/**
	 * Restarts the banners of the current scheme, clears the stop flags and allows the house cycle
	 * again.
	 */
	public void startBannerAd(){
		
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				
				stopRefresh=false;
				// && binds tighter than ||, so this is store 1, or store 2 or 3 when the Google
				// fallback was already requested.
				if(store==1|| (store==2||store==3) && startGoogleAd){
					if(store==2&&startGoogleAd)
						googleAdded=true;
					
					adView.loadAd(new AdRequest());
					stopSamsungCall=false;
					adView.setVisibility(View.VISIBLE);
					Log.d("Oskar","#################Google BannerAd start###########################" );
					UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdStart");
				}
				
				// Samsung resumes when it is primary (store 2) or when it was requested as the
				// fallback for Google in store 1.
				if(store==2|| store==1&&startSamsungAd)
				{
					if(store ==1&&startSamsungAd)
						samsungadded=true;
					adhubView.startAd();
					stopGoogleCall=false;
					adhubView.setVisibility(View.VISIBLE);
					Log.d("Oskar","#################samsung BannerAd start###########################" );
					UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdStart");
				}	
				if(store==3)
				{
					stopGoogleCall=false;
					amazonRefresh=true;
					amazonDestroy=true;
					// Starts a new refresh generation, so any chain still pending from before the
					// stop exits.
					amazonADRefresh();
					adLayOut.setVisibility(View.VISIBLE);
					Log.d("Oskar","#################Amazon BannerAd start###########################" );
					UnityPlayer.UnitySendMessage("AppManager", "BannerAd", "BannerAdStart");

				}
				
			}
		});
	}
		
	/**
	 * Stores the payload for the store callbacks and dispatches by store: 1 is Google with a
	 * progress dialog, 2 is Samsung with InAppId as the item group id, and 3 is Amazon. For Amazon
	 * the observer is registered before the user id and purchase requests so that it receives
	 * their responses.
	 */
	public void InApp(int InappStore,String InAppId,String item, String PayloadData){
		handler.post(new Runnable() {		
			@Override
			public void run() {

					purchaseSecurity=PayloadData;
				switch (InappStore)
				{//store

					case 1:	
			        progress=  ProgressDialog.show(AdHubSampleActivity.this,"Purchase Loading", "dialog message", true);
					InAppGoogle(InAppId,  item,PayloadData);
						break;
				
					case 2:
					InAppSamsung(InAppId,item);
						break;
					case 3:					
						InApp = new InAppAmazon(AdHubSampleActivity.this,purchaseSecurity);
						PurchasingManager.registerObserver(InApp);
						PurchasingManager.initiateGetUserIdRequest();
						PurchasingManager.initiatePurchaseRequest(item);
						break;
				
				
				}
			}
		});
		
	}
	
	
	
	/**
	 * BaseAppId is used as the public key for IabHelper. Any previous helper is disposed first, so
	 * only one is ever active. Successful setup reports "Success" and queries the inventory with
	 * ItemId added, which continues in mQueryFinishedListener.
	 */
	public void InAppGoogle(String BaseAppId,String item, String PayloadData){
		Payload=PayloadData;
		String base64EncodedPublicKey=BaseAppId;
		
		ItemId=item;
		Log.e("Oskar","#################InAppcalled###########################" );
	
		if (mHelper != null)
		    {	mHelper.dispose();
		    	mHelper = null;
		    }
		mHelper = new IabHelper(AdHubSampleActivity.this, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
	        if (!result.isSuccess()) {
	              //unity message
	        	UnityPlayer.UnitySendMessage("AppManager", "InappManager", "Failed");
	        	progress.dismiss();
	            Toast.makeText(AdHubSampleActivity.this, "Failed", Toast.LENGTH_SHORT).show();
	        } 
	        else
	        {

	        	//unity message
	        	UnityPlayer.UnitySendMessage("AppManager", "InappManager", "Success");
	        	Log.e("InappBilling Status", "In-app Billing status: " + result);
	        	List<String> additionalSkuList = new ArrayList<String>();
	        	additionalSkuList.add(ItemId);
	        	mHelper.queryInventoryAsync(true, additionalSkuList,mQueryFinishedListener);
	        }
	    }
		});
	}
	
	/**
	 * Lets mHelper take the purchase result for its request code; any result it does not handle
	 * goes to the default handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Pass on the activity result to the helper for handling
	    Log.i("oskar", "onActivityResult("+requestCode+","+resultCode+","+data);

		    if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data)) {
		        // not handled, so handle it ourselves (here's where you'd
		        // perform any handling of activity results not related to in-app
		        // billing...
		        super.onActivityResult(requestCode, resultCode, data);
		    }
		    else {
		    	Log.i("oskar", "onActivityResult handled by IABUtil.");
		    }
	
	}
	/* SamsungInApp ...
	 * 
	 * */
	
	private static int transactionId = 0;
	/**
	 * The static counter is passed and then incremented on each request, so transaction ids run 0,
	 * 1, 2 and so on across all instances in the process. A new Plasma is created per call, with
	 * developer flag 1 when the payload is "test".
	 */
	public void InAppSamsung(String ITEM_GROUP_ID,String ITEM_ID){
		Log.e("Oskar","#################InAppcalled###########################" );
		mPlasma = new Plasma(ITEM_GROUP_ID, this);
		mPlasma.setPlasmaListener(this);

	    if(purchaseSecurity.equals("test"))
	    {
	     mPlasma.setDeveloperFlag(1);
	    }
	    mPlasma.requestPurchaseItem(transactionId++, ITEM_ID);
	   
	}


	/**
	 * Purchases the first item of the received list, so the list must hold at least one entry.
	 */
	@Override
	public void onItemInformationListReceived(int arg0, int arg1,ArrayList<ItemInformation> itemList) {
		String itemid=itemList.get(0).getItemId();
		mPlasma.requestPurchaseItem(transactionId++, itemid);
	}


	// on Purchase Complete
	@Override
	public void onPurchaseItemFinished(int transactionId, int statusCode,PurchasedItemInformation purchaseInformation) {

			// Status 0 is treated as success, which reports "PurchasedSuccess" plus the stored
			// payload in the same form the Google flow uses; any other status reports "Failed".
			if(statusCode==0)
			{
				Toast.makeText(AdHubSampleActivity.this, "Purchased Successfully", Toast.LENGTH_SHORT).show();
				//unity
				UnityPlayer.UnitySendMessage("AppManager", "InappManager", "PurchasedSuccess"+purchaseSecurity);
			}
			else {
				UnityPlayer.UnitySendMessage("AppManager", "InappManager", "Failed");
				Toast.makeText(AdHubSampleActivity.this, "Failed  "+statusCode, Toast.LENGTH_SHORT).show();
				Log.d("oskar", "Failed  "+statusCode+"  "+purchaseInformation);
			}		
	}


	// on purchase initiation
	@Override
	public void onPurchaseItemInitialized(int transactionId, int statusCode,PurchaseTicket purchaseTicket) {
			// On status 0 the purchase id is kept and "LaunchPurchaseStart" is sent, the same
			// message the Google flow sends before its purchase screen.
			if(statusCode==0)
			{
				purchaseID=purchaseTicket.getPurchaseId();
				//unity
				UnityPlayer.UnitySendMessage("AppManager", "InappManager", "LaunchPurchaseStart");
			}
			else
			{
				UnityPlayer.UnitySendMessage("AppManager", "InappManager", "Failed");
				Log.d("oskar", "onPurchaseItemInitialized  "+statusCode);
				Toast.makeText(AdHubSampleActivity.this, "Failed "+statusCode, Toast.LENGTH_SHORT).show();
			}

	}


	/**
	 * Only logs; purchased-item lists are not used.
	 */
	@Override
	public void onPurchasedItemInformationListReceived(int arg0, int arg1,ArrayList<PurchasedItemInformation> arg2) {
		Log.d("oskar", "onPurchasedItemInformationListReceived");
	}
	
}

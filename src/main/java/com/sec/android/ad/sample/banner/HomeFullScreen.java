/*
 * Shows one full-screen image ad with a close button, with the whole layout built in code.
 * onCreate posts a single runnable. It reads the ad number from the launching intent, measures the
 * screen and loads the close icon and the numbered ad image from assets. It then lays both out
 * inside a RelativeLayout added as content. The close button and the Back key both end the
 * activity.
 */
package com.sec.android.ad.sample.banner;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

public class HomeFullScreen extends Activity {
	DisplayMetrics dm = new DisplayMetrics();
	float xDpi,yDpi;
    int width,height;
    int appPos,appPos1,homeadNO;
	RelativeLayout fulladLayout;
	ImageButton bt_close;
	Drawable closeads;
	RelativeLayout homeFullAd;
	/**
	 * Per-instance cache of ad images, indexed by ad number minus one, so ad numbers 1 to 7 each
	 * have a slot.
	 */
	Drawable[] ads = new Drawable[7];
	Handler handler = new Handler();
    	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		 // The handler was created on the main thread when the activity was built, so this layout
		 // work runs on that thread once onCreate has returned.
		 handler.post(new Runnable() 
	     {
			@Override
			public void run() 
			{
				// Falls back to ad 1 when the intent carries no "fullAdNo" extra.
				homeadNO=getIntent().getIntExtra("fullAdNo", 1);
				getWindowManager().getDefaultDisplay().getMetrics(dm);
	    		xDpi = dm.xdpi;
	    		yDpi = dm.ydpi;
	    		width = dm.widthPixels;
	    		height = dm.heightPixels;

				homeFullAd=new RelativeLayout(HomeFullScreen.this);
				fulladLayout = new RelativeLayout(HomeFullScreen.this);
				bt_close = new ImageButton(HomeFullScreen.this);
				addContentView(fulladLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				
				try (InputStream in = getAssets().open("image/zyquedAds/close.png"))
				{
					if(closeads==null)
						closeads= Drawable.createFromStream(in, null);
					bt_close.setBackgroundDrawable(closeads);
				}
				catch (IOException e1) 
				{
					e1.printStackTrace();
				}
				// On a 1080x1920 screen this box is 972x1728 and is centred, which leaves a 54x96
				// margin on each side.
				RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(
						(int)(width*0.90),(int)(height*0.90));
				paramsImage.addRule(RelativeLayout.CENTER_IN_PARENT);
				// Number 8 wraps round to 1, which keeps the index inside the seven-slot array.
				if(homeadNO == 8)
					homeadNO = 1;
				if(ads[homeadNO - 1] == null)
				try (InputStream in = getAssets().open("image/zyquedAds/fullad"+homeadNO+".jpg")) {
					ads[homeadNO - 1] = Drawable.createFromStream(in, null);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// If the image failed to load, the slot stays null and the layout gets no
				// background.
				homeFullAd.setBackgroundDrawable(ads[homeadNO - 1]);
				fulladLayout.removeAllViews();
				// On the same screen 5% is 54x96, the size of the margin around the image, so the
				// top-left button sits just clear of it.
				RelativeLayout.LayoutParams paramsCloseButton = new RelativeLayout.LayoutParams(
						(int)(width*0.05),(int)(height*0.05));
				paramsCloseButton.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				fulladLayout.addView(bt_close,paramsCloseButton);
				bt_close.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						finish();
					}
				});
				fulladLayout.addView(homeFullAd,paramsImage);	
			}
	     });
	} 

	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}
}

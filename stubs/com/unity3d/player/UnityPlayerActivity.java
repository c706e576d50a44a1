// Stand-in for Unity's UnityPlayerActivity, the activity that Unity's player runs in: a plain Activity here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}

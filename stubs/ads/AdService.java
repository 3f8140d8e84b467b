// Stand-in for the ad service that the game calls; an ad service is not rebuilt here. It shows
// nothing and logs each request.
package ads;

import android.util.Log;

public class AdService {
	public static void request(String ad) {
		Log.i("AdService", "ad requested, none shown: " + ad);
	}
}

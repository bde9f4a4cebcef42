package com.zenbefen.android.factory.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.baidu.location.BDLocation;
import com.zenbefen.android.factory.listeners.CurrentLocationListener;
import com.zenbefen.android.factory.variable.Variable;

/** One-off location fix: the newest last-known location of the device, stored in Variable.LAT / LNG. */
public class LocationUtil {

	public static void getLocation(Context context, CurrentLocationListener listener) {
		Location best = null;
		boolean granted = Build.VERSION.SDK_INT < 23
				|| context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (granted && lm != null) {
			try {
				for (String provider : lm.getProviders(true)) {
					Location l = lm.getLastKnownLocation(provider);
					if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
				}
			} catch (SecurityException e) {
				best = null;
			}
		}
		if (best == null) {
			if (listener != null) listener.onReceiveLocationFail();
			return;
		}
		Variable.LAT = String.valueOf(best.getLatitude());
		Variable.LNG = String.valueOf(best.getLongitude());
		BDLocation location = new BDLocation();
		location.setLatitude(best.getLatitude());
		location.setLongitude(best.getLongitude());
		if (listener != null) listener.onReceiveLocationSuccess(location);
	}
}

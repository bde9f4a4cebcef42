/*
 * Turns a location request into one callback: getLocation settles the permission question, then
 * readLocation picks among the enabled providers' cached fixes and reports success or failure to
 * the listener. No new fix is requested from any provider, so a device with nothing cached reports
 * failure. The lasting effect is the pair of coordinate strings in Variable, written only on
 * success.
 */
package com.zenbefen.android.factory.location;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.baidu.location.BDLocation;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;
import com.selrovel.core.utils.UIUtils;
import com.zenbefen.android.factory.listeners.CurrentLocationListener;
import com.zenbefen.android.factory.variable.Variable;

import java.util.List;

/**
 * One-off location fix: the newest last-known location of the device, stored in Variable.LAT / LNG. Without the location
 * permission it is asked for first from the shown screen (the context's, else the top one), as the app's other location
 * callers ask; the fix is read once the user has answered.
 */
public class LocationUtil {

	public static void getLocation(Context context, CurrentLocationListener listener) {
		// Fine and coarse are asked for together; readLocation is satisfied by either one being
		// granted.
		List<IPermission> permissions = PermissionUtils.asArrayList(new IPermission[]{PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()});
		// A non-Activity context, such as the application, falls back to the top screen to host
		// the request dialog.
		Activity activity = context instanceof Activity ? (Activity) context : UIUtils.getTopActivity();
		// With no screen to ask from, the read happens at once and readLocation's own check turns
		// a missing permission into onReceiveLocationFail.
		if (activity == null || XXPermissions.isGrantedPermissions(context, permissions)) {
			readLocation(context, listener);
			return;
		}
		// The callback ignores the granted and denied lists and reads in every case, so a refusal
		// ends in the failure callback via readLocation's check.
		XXPermissions.with(activity)
				.permissions(permissions)
				.interceptor(new PermissionInterceptor())
				.description(new PermissionDescription())
				.request((granted, denied) -> readLocation(context, listener));
	}

	private static void readLocation(Context context, CurrentLocationListener listener) {
		Location best = null;
		// Before Android 6 permissions are granted at install time, so no runtime check is made.
		boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (granted && lm != null) {
			try {
				// Only enabled providers are asked, and the fix with the larger getTime wins: gps
				// at 5000 ms and network at 9000 ms gives the network fix.
				for (String provider : lm.getProviders(true)) {
					Location l = lm.getLastKnownLocation(provider);
					if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
				}
			} catch (SecurityException e) {
				// A refused read counts as no fix, so the listener hears onReceiveLocationFail.
				best = null;
			}
		}
		if (best == null) {
			if (listener != null) listener.onReceiveLocationFail();
			return;
		}
		// Stored before the callback, so a listener reading Variable.LAT / LNG already sees the
		// new values.
		Variable.LAT = String.valueOf(best.getLatitude());
		Variable.LNG = String.valueOf(best.getLongitude());
		// Only latitude and longitude are copied into the BDLocation; its other fields keep their
		// defaults.
		BDLocation location = new BDLocation();
		location.setLatitude(best.getLatitude());
		location.setLongitude(best.getLongitude());
		if (listener != null) listener.onReceiveLocationSuccess(location);
	}
}

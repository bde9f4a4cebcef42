package com.baidu.location;

/**
 * Stand-in for Baidu's location result (the Baidu location SDK is not served): a fix's latitude and
 * longitude, filled by the project's LocationUtil from Android's own location service.
 */
public class BDLocation {
	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}

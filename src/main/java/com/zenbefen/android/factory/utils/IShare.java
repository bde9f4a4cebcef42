package com.zenbefen.android.factory.utils;

/** A share platform that this device can share to (its name and the app that does it). */
public class IShare {
	private final String name;
	private final String packageName;

	public IShare(String name, String packageName) {
		this.name = name;
		this.packageName = packageName;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}
}

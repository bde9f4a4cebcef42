package com.zenbefen.android.factory.tencentlive;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotUserInfo implements Serializable {
}

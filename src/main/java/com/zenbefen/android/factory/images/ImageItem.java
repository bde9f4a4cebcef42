package com.zenbefen.android.factory.images;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class ImageItem implements Serializable {
}

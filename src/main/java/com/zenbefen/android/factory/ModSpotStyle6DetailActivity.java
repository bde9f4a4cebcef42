/*
 * Style-6 detail screen that inherits all behaviour from ModSpotDefaultDetailActivity.
 */
package com.zenbefen.android.factory;

public class ModSpotStyle6DetailActivity extends ModSpotDefaultDetailActivity {


}

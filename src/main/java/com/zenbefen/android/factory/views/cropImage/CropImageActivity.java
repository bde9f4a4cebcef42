package com.zenbefen.android.factory.views.cropImage;

/** The module's crop screen: the cropper's screen (crops the picture and answers its Uri). */
public class CropImageActivity extends com.theartofdev.edmodo.cropper.CropImageActivity {
}

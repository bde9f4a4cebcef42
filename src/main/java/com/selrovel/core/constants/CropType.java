/*
 * Crop-mode ints limited by @IntDef to two values for lint checks; SOURCE retention drops the
 * annotation once compiled.
 */
package com.selrovel.core.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CropType.CROP_NONE, CropType.CROP_DEFAULT})
@Retention(RetentionPolicy.SOURCE)
public @interface CropType {
    int CROP_NONE = 0; //不裁切
    int CROP_DEFAULT = 1;//默认

}

/*
 * Caps the text in an input field at mMax chars: as an InputFilter it trims each edit so the field
 * never grows past the cap, and shows the tip toast whenever an edit has to be cut or dropped.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import cn.com.jalvimex.biz.core.R;

import com.selrovel.core.utils.ZBToast;

public class MaxInputFilter implements InputFilter {
  private final int mMax;
  private String mToastTip;
  private Context mContext;

  public MaxInputFilter(Context context, int max) {
    // The default tip comes from formatting the string resource with the cap.
    this(context, max, String.format(context.getString(R.string.module_biz_input_max_characters), max));
  }

  public MaxInputFilter(Context context, int max, String toastTip) {
    mContext = context;
    this.mMax = max;
    this.mToastTip = toastTip;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart,
                             int dEnd) {

    // Room left once the replaced range is removed. For example, with a cap of 10, a field holding
    // 8 chars and 5 chars inserted with nothing replaced, keep = 10 - (8 - 0) = 2, so only the
    // first 2 chars are kept.
    int keep = mMax - (dest.length() - (dEnd - dStart));

    if (keep < end - start) {
        ZBToast.showShortText(mContext,mToastTip);
    }

    if (keep <= 0) {
      return "";
    } else if (keep >= end - start) {
      return null; // keep original
    } else {
      // Returning null keeps the whole edit and returning "" drops it. Here the cut falls inside
      // the source, so the last kept char must not be the first half of a pair.
      if (!Character.isHighSurrogate(source.charAt(start + keep - 1))) {
        return source.subSequence(start, start + keep);
      } else {
        // drop the trailing high surrogate so a surrogate pair is not split
        if (--keep == 0) {
          return "";
        } else {
          return source.subSequence(start, start + keep);
        }
      }
    }
  }

  public int getMax() {
    return mMax;
  }
}

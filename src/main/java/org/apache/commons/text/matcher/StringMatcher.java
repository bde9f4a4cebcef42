package org.apache.commons.text.matcher;

import org.apache.commons.lang3.CharSequenceUtils;

/**
 * Only the abstract b is implemented per matcher; a, c and d reach it by converting or widening
 * their arguments.
 */
public interface StringMatcher
{
  public abstract int b(char[] buffer, int start, int bufferStart, int bufferEnd);
  
  public default int a(CharSequence buffer, int index)
  {
    return c(buffer, index, 0, buffer.length());
  }
  
  public default int c(CharSequence buffer, int index, int start, int end)
  {
    // the end index is passed for both buffer bounds
    return b(CharSequenceUtils.toCharArray(buffer), index, end, end);
  }
  
  public default int d(char[] buffer, int start)
  {
    // Passes 0 and the array length, so b sees the whole array.
    return b(buffer, start, 0, buffer.length);
  }
  
  public default int size()
  {
    return 0;
  }
  
  public default StringMatcher e(StringMatcher next)
  {
    return StringMatcherFactory.INSTANCE.andMatcher(this, next);
  }
}

package org.apache.commons.text.matcher;

import org.apache.commons.lang3.CharSequenceUtils;

/**
 * Only the abstract isMatch(char[], int, int, int) is implemented per matcher; the other isMatch
 * forms reach it by converting or widening their arguments.
 */
public interface StringMatcher
{
  public abstract int isMatch(char[] buffer, int start, int bufferStart, int bufferEnd);
  
  public default int isMatch(CharSequence buffer, int index)
  {
    return isMatch(buffer, index, 0, buffer.length());
  }
  
  public default int isMatch(CharSequence buffer, int index, int start, int end)
  {
    // the end index is passed for both buffer bounds
    return isMatch(CharSequenceUtils.toCharArray(buffer), index, end, end);
  }
  
  public default int isMatch(char[] buffer, int start)
  {
    // Passes 0 and the array length, so the matcher sees the whole array.
    return isMatch(buffer, start, 0, buffer.length);
  }
  
  public default int size()
  {
    return 0;
  }
  
  public default StringMatcher andThen(StringMatcher next)
  {
    return StringMatcherFactory.INSTANCE.andMatcher(this, next);
  }
}

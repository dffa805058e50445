/*
 * Converts dp to whole pixels for a context, and gives 0 when the context is null.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Context;

public class DisplayUtils
{
  private static int cachedHeight = 0;
  private static int cachedWidth = 0;

  public static int dpToPx(Context context, float dp)
  {
   int px=0;
   if (context == null) {
         px = 0;
     } else {
         // Adding 0.5 before the int cast rounds the result: 3 dp at density 1.5 is 4.5, which
         // becomes 5.
         px = (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
     }
        return px;
    }

}

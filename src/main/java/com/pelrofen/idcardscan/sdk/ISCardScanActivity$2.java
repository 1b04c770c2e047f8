/*
 * Plays a tone each time it runs, creating one ToneGenerator on first use and keeping it in a
 * static field shared by every instance.
 */
package com.pelrofen.idcardscan.sdk;

import android.media.ToneGenerator;

class ISCardScanActivity$2
  implements Runnable
{
  private static ToneGenerator toneGenerator;
  
  ISCardScanActivity$2(ISCardScanActivity paramISCardScanActivity) {}
  
  public void run()
  {
    if (toneGenerator == null) {
      toneGenerator = new ToneGenerator(3, 100);
    }
    ToneGenerator localToneGenerator = toneGenerator;
    localToneGenerator.startTone(24);
  }
}

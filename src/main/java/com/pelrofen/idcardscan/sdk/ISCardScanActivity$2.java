package com.pelrofen.idcardscan.sdk;

import android.media.ToneGenerator;

/**
 * Plays a single beep when run.
 */
class ISCardScanActivity$2
  implements Runnable
{
  ISCardScanActivity$2(ISCardScanActivity paramISCardScanActivity) {}
  
  public void run()
  {
    // Volume 100 is the highest level ToneGenerator accepts.
    ToneGenerator localToneGenerator = new ToneGenerator(3, 100);
    localToneGenerator.startTone(24);
  }
}

/*
 * Runnable that sets the activity's tips text to a fixed prompt to place the back of the ID card
 * in the preview frame, and skips this if tips is null.
 */
package com.pelrofen.idcardscan.sdk.key;

class ISBaseScanActivity$DetectThread$2
  implements Runnable
{
  final ISBaseScanActivity.DetectThread detectThread;

  ISBaseScanActivity$DetectThread$2(ISBaseScanActivity.DetectThread paramDetectThread)
  {
    this.detectThread = paramDetectThread;
  }
  
  public void run()
  {
    if (this.detectThread.activity.tips != null) {
      this.detectThread.activity.tips.setText("注意：请将身份证反面放入预览框");
    }
  }
}

/*
 * Fills a table at class load that turns each bd constant's ordinal into a fixed number from 1 to
 * 6, so switch code can branch on bd.
 */
package com.xiaomi.mipush.sdk;

// Maps each bd constant to its switch case index
class BdOrdinalMap
{
  /**
   * Sized by bd.values().length so every ordinal is a valid index; a slot that is never assigned
   * stays 0.
   */
  static final int[] $SwitchMap$com$xiaomi$mipush$sdk$bd = new int[bd.values().length];

  static
  {
    // Each entry has its own try so a constant missing at run time (NoSuchFieldError) leaves only
    // its slot at 0.
    try
    {
      $SwitchMap$com$xiaomi$mipush$sdk$bd[bd.a.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError1)
    {
    }
    try
    {
      $SwitchMap$com$xiaomi$mipush$sdk$bd[bd.b.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError2)
    {
    }
    try
    {
      $SwitchMap$com$xiaomi$mipush$sdk$bd[bd.c.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError3)
    {
    }
    try
    {
      $SwitchMap$com$xiaomi$mipush$sdk$bd[bd.d.ordinal()] = 4;
    }
    catch (NoSuchFieldError localNoSuchFieldError4)
    {
    }
    try
    {
      $SwitchMap$com$xiaomi$mipush$sdk$bd[bd.e.ordinal()] = 5;
    }
    catch (NoSuchFieldError localNoSuchFieldError5)
    {
    }
    try
    {
      $SwitchMap$com$xiaomi$mipush$sdk$bd[bd.f.ordinal()] = 6;
    }
    catch (NoSuchFieldError localNoSuchFieldError6)
    {
    }
  }
}

package com.airbnb.lottie.utils;

/**
 * For full gamma compatibility, we need to do a non-linear interpolation between two colors.
 * The color channels are converted from sRGB to linear, interpolated, and converted back.
 */
public class GammaEvaluator {
  /**
   * Alpha is blended directly, while the color channels are converted from sRGB to linear,
   * blended, and converted back.
   */
  public static int evaluate(float progress, int startInt, int endInt) {
    float oR = ((startInt >> 24) & 0xFF) / 255f;
    float or = ((startInt >> 16) & 0xFF) / 255f;
    float og = ((startInt >> 8) & 0xFF) / 255f;
    float ob = (startInt & 0xFF) / 255f;

    float tR = ((endInt >> 24) & 0xFF) / 255f;
    float tr = ((endInt >> 16) & 0xFF) / 255f;
    float tg = ((endInt >> 8) & 0xFF) / 255f;
    float tb = (endInt & 0xFF) / 255f;

    float oblR = b(or);
    float oblG = b(og);
    float oblB = b(ob);

    float tblR = b(tr);
    float tblG = b(tg);
    float tblB = b(tb);

    // Blending in linear space, halfway from black to white gives linear 0.5, which converts back
    // to about 0.735, so 188 rather than 128.
    float interpolatedR = oblR + (tblR - oblR) * progress;
    float interpolatedG = oblG + (tblG - oblG) * progress;
    float interpolatedB = oblB + (tblB - oblB) * progress;
    interpolatedR = a(interpolatedR);
    interpolatedG = a(interpolatedG);
    interpolatedB = a(interpolatedB);

    float rA = oR + (tR - oR) * progress;
    return (Math.round(rA * 0xFF)) << 24
        | (Math.round(interpolatedR * 0xFF)) << 16
        | (Math.round(interpolatedG * 0xFF)) << 8
        | (Math.round(interpolatedB * 0xFF));
  }

  // sRGB to linear
  private static float b(float channel) {
    // At or below this threshold the sRGB curve is a straight line.
    if (channel <= 0.04045f) {
      return channel / 12.92f;
    } else {
      return (float) Math.pow((channel + 0.055f) / 1.055f, 2.4f);
    }
  }

  // linear to sRGB
  private static float a(float linear) {
    if (linear <= 0.0031308f) {
      return 12.92f * linear;
    } else {
      return (float) (1.055f * Math.pow(linear, 1 / 2.4f) - 0.055f);
    }
  }
}

package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.BannerAdBase;

/** Scales an ad's ECPM value by a fixed factor. */
class GainFunction2 extends ZeroValueFunction {
  final float factor;

  GainFunction2(float value) {
    factor = value;
  }

  /**
   * Applies the factor to the given ad's ECPM value, passing through negative values unchanged.
   */
  @Override
  public Double apply(BannerAdBase ad) {
    if (ad.getEcpmValue() < 0.0) {
      return ad.getEcpmValue();
    }
    return ad.getEcpmValue() * factor;
  }
}

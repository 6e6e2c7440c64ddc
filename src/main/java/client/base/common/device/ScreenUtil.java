package client.base.common.device;

/** The screen-orientation helpers (ScreenOrientationManager) under the name AdManager uses. */
public class ScreenUtil extends zenvoRo.passBenefitBit.bandReference.invokeStac.ScreenOrientationManager {
}

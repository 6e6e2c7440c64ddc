package zenvoRo.moDeviIn.multiEqu;

/** The cache ad manager (app.ads.manager.CacheAssignment) under the name some of the ad code uses. */
public class CacheChecker extends app.ads.manager.CacheAssignment {
}

package zenvoRo.moDeviIn.multiEqu;

/** The network operator (client.sdk.manager.AdManager) under the name some of the ad code uses. */
public class operatorGenericPr extends client.sdk.manager.AdManager {
}

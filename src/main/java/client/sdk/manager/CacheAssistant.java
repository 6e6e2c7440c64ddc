package client.sdk.manager;

/** The cache ad manager (app.ads.manager.CacheAssignment) under the name AdManager uses. */
class CacheAssistant extends app.ads.manager.CacheAssignment {
}

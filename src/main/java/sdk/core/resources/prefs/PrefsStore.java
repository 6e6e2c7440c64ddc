package sdk.core.resources.prefs;

/** The prefs store (ConfigStore) under the name the ranking store uses. */
public class PrefsStore extends zenvoRo.moDeviIn.resources.prefs.ConfigStore {
}

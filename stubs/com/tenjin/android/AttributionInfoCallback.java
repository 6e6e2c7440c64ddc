package com.tenjin.android;

import java.util.Map;

/** Stand-in for the Tenjin SDK's attribution callback (see {@link TenjinSDK}). */
public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> attributionInfo);
}

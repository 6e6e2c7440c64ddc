/*
 * Wraps the Google Play Billing client in one process-wide instance that connects a shared
 * BillingClient, queries SKU details, purchases and purchase history, and consumes or acknowledges
 * purchases for activities. Each activity is keyed by its local class name. That key selects the
 * registered BillingListeners and is handed to the asynchronous callback objects, so results reach
 * the right activity's listeners. connect must run first: it builds the client and, once the
 * client is ready, starts the detail and purchase queries. Most other calls return, report false
 * or send a CONNECTION event while the client is null or not ready. SKU lists and purchase-state
 * maps are stored as Gson JSON strings in a preference store.
 */
package zenvoRo.moDeviIn.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.moDeviIn.resources.storage.ObfuscatedPrefs;
import zenvoRo.moDeviIn.resources.crypto.AppLogger;
import zenvoRo.moDeviIn.resources.crypto.TextChecks;
import zenvoRo.moDeviIn.gp6fxe.http.ResultListener;
import zenvoRo.moDeviIn.gp6fxe.http.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class BillingManager {
    private final static String logTag = StringDecoder.decodeFirst((byte) 94,
            new byte[]{},
            new byte[]{});
    /**
     * Both SKU type constants are passed as the product type to BillingClient queries and compared
     * with equals in indexOfSku, getSkuType and handlePurchases to pick a branch.
     */
    public static final String skuTypeInApp = StringDecoder.decodeMiddle(new byte[]{}, (byte) 94,
            new byte[]{});
    public static final String skuTypeSubs = StringDecoder.decodeLast(new byte[]{},
            new byte[]{},
            (byte) 94);
    /**
     * Key of the token-to-state map that loadStoredPurchases reads and saveStoredMap writes;
     * handlePurchases and connect change that map only through this pair.
     */
    private static final String storageKey = StringDecoder.decodeMiddle(new byte[]{},
            (byte) 94,
            new byte[]{});
    /**
     * State values written into that map: statePending for a pending purchase token in
     * handlePurchases, and stateConsumed for every stored token when connect runs.
     */
    public static final String stateConsumed = StringDecoder.decodeFirst((byte) 94,
            new byte[]{},
            new byte[]{});
    public static final String statePending = StringDecoder.decodeFirst((byte) 94,
            new byte[]{},
            new byte[]{});

    /**
     * Kept after build so that connect, the SKU detail queries and release can set or clear its
     * update listener again.
     */
    private static BillingClient.Builder billingBuilder;
    /**
     * Shared static client, null until connect builds it and again after disconnect, so callers
     * check it before each use.
     */
    static BillingClient billingClient;

    static boolean debugEnabled = false;
    /**
     * The setters replace these references instead of copying. A list from Arrays.asList is
     * fixed-size, and a list passed in stays shared with its caller.
     */
    static List<String> inAppSkus = new ArrayList<>();
    static List<String> subsSkus = new ArrayList<>();
    /**
     * Kept in registration order; handlePurchases and the CONNECTION events match each listener's
     * activityKey against the caller's key.
     */
    static List<BillingListener> listeners = new ArrayList<>();
    private static Map<String, BillingListener> listenerMap = new HashMap<>();
    private PurchasesUpdateHandler purchasesUpdateHandler;
    /**
     * While true, handlePurchases acknowledges unacknowledged purchases that are not consumed.
     */
    static boolean autoAcknowledge = true;
    /**
     * While true, a purchased item only triggers onPurchaseOnly, and handlePurchases neither
     * consumes nor acknowledges it.
     */
    static boolean purchaseCallbackOnly = true;

    private static final BillingManager instance;
    private ExecutorService executor;

    static {
        // Created eagerly when the class loads, so getInstance never returns null.
        instance = new BillingManager();
    }

    private BillingManager() {
        purchasesUpdateHandler = new PurchasesUpdateHandler(this);
        // A single thread runs the submitted token fetches one at a time, in the order they were
        // submitted.
        executor = Executors.newSingleThreadExecutor();
    }

    public static BillingManager getInstance() {
        return instance;
    }

    /**
     * A null argument leaves that list unchanged, so either list can be replaced on its own.
     */
    public static void setSkuLists(@Nullable String[] inApp, @Nullable String[] subs) {
        if (inApp != null) {
            inAppSkus = Arrays.asList(inApp);
        }
        if (subs != null) {
            subsSkus = Arrays.asList(subs);
        }
    }

    /**
     * Returns an empty list when there is no preference store or no value under the key; otherwise
     * it parses the JSON with the type from StringListTypeToken.
     */
    public static List<String> loadStringList(String key) {
        List<String> data = new ArrayList<String>();
        ObfuscatedPrefs prefs = ConfigStore.getConfig(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
        if (prefs == null) {
            return data;
        }
        String stringValue = prefs.getString(key,null);
        if (stringValue == null) {
            return data;
        }
        Gson gson = new Gson();
        data = gson.fromJson(stringValue, new StringListTypeToken().getType());
        return data;
    }

    /**
     * Copies every key of json2 into json1, overwriting duplicates, and returns json1 itself.
     * optString turns each value into text, so merging {"n":1} stores the string "1".
     */
    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2)
            throws JSONException {
        Iterator<String> keys = json2.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            json1.put(key, json2.optString(key));
        }

        return json1;
    }

    public static void setDebugEnabled(boolean e) { debugEnabled = e; }

    /**
     * Writes only when debugEnabled is set, and then at error level.
     */
    static void logDebug(String message) {
        if (debugEnabled) {
            AppLogger.error(logTag, message);
        }
    }

    public static boolean isBillingReady() {
        return billingClient != null && billingClient.isReady();
    }

    public static BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Returns false when there is no current activity or no preference store. Otherwise it returns
     * true only if putString did not throw.
     */
    public static boolean saveString(String content) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null) {
            return false;
        }

        ObfuscatedPrefs prefs = ConfigStore.getConfig(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
        if (prefs == null) {
            return false;
        }

        boolean result = false;
        try {
            AppLogger.debug(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + content);
            prefs.putString(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94), content);
            result = true;
        } catch (Exception e) {
            AppLogger.error(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + result);
        }

        return result;
    }

    public static void saveStringList(String key, List<String> data) {
        // A null or empty list is not written, so it never overwrites a list already stored.
        if (data != null && data.size() > 0) {
            ObfuscatedPrefs prefs = ConfigStore.getConfig(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
            if (prefs == null) {
                return;
            }
            Gson gson = new Gson();
            prefs.putString(key, gson.toJson(data));
        }
    }

    public static void setInAppSkus(@Nullable String[] list) {
        if (list != null) {
            inAppSkus = Arrays.asList(list);
        }
    }

    public static void setInAppSkusList(@Nullable List<String> list) {
        if (list != null) {
            inAppSkus = list;
        }
    }

    /**
     * Serializes the map as a JSON object under the key and has the same false cases as
     * saveString.
     */
    private static boolean saveMapWithKey(String key, Map<String, String> data) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null) {
            return false;
        }

        ObfuscatedPrefs prefs = ConfigStore.getConfig(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
        if (prefs == null) {
            return false;
        }
        boolean result = false;
        try {
            Gson gson = new Gson();
            String jsonContent = gson.toJson(data);
            AppLogger.debug(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + jsonContent);
            prefs.putString(key, jsonContent);
            result = true;
        } catch (Exception e) {
            AppLogger.error(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + result);
        }

        return result;
    }

    /**
     * Returns an empty map when there is no current activity, no preference store or a blank
     * value.
     */
    private static HashMap<String, String> loadMapForKey(String key) {
        HashMap<String, String> data = new HashMap<String, String>();
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null) {
            return data;
        }

        ObfuscatedPrefs prefs = ConfigStore.getConfig(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
        if (prefs == null) {
            return data;
        }

        // An absent key reads as an empty string, which the blank check below turns into an empty
        // map.
        String stringValue = prefs.getString(key, "");
        AppLogger.error(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94) + stringValue);
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        if (TextChecks.isBlank(stringValue)) {
            return data;
        }
        // Throws if the stored text is not a JSON object. The raw HashMap.class target leaves each
        // value with whatever type Gson picks for it.
        JsonElement element = parser.parse(stringValue);
        return gson.fromJson((JsonElement) element.getAsJsonObject(), HashMap.class);
    }

    public static boolean saveStoredMap(Map<String, String> data) {
        return saveMapWithKey(storageKey, data);
    }

    public static boolean saveStoredPurchases(Map<String, String> data) {
        return saveMapWithKey(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94), data);
    }

    /**
     * Returns an empty string for no activity, no preference store or no stored value.
     */
    public static String loadStoredString() {
        HashMap<String, String> data = new HashMap<String, String>();
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null) {
            return "";
        }

        ObfuscatedPrefs prefs = ConfigStore.getConfig(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
        if (prefs == null) {
            return "";
        }

        String stringValue = prefs.getString(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94), "");
        AppLogger.debug(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + stringValue);
        return stringValue;
    }

    public static HashMap<String, String> loadStoredPurchases() {
        return loadMapForKey(storageKey);
    }

    public static HashMap<String, String> loadStoredStates() {
        return loadMapForKey(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
    }

    // Returns true only when the client is ready; otherwise starts connecting and returns false.
    private boolean ensureConnected(String key) {
        // With no client nothing can connect; that case waits until connect builds one.
        if (billingClient == null) {
            logDebug(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
            return false;
        } else if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingConnectionListener(this, key));
            return false;
        } else {
            return true;
        }
    }

    public boolean ensureConnectedFor(Activity activity) {
        return this.ensureConnected(getActivityKey(activity));
    }

    /**
     * Runs the task on the calling thread only when the client is already ready. The task itself
     * is not queued here.
     */
    private void runWhenConnected(String key, Runnable task) {
        if (this.ensureConnected(key)) {
            task.run();
        }
    }

    public void runSubsQueryFor(Activity activity) {
        runSkuDetailsQuery(getActivityKey(activity), skuTypeSubs);
    }

    final void runInAppQuery(String key) {
        runSkuDetailsQuery(key, skuTypeInApp);
    }

    public void runSubsQuery(String key) {
        runSkuDetailsQuery(key, skuTypeSubs);
    }

    private void runSkuDetailsQuery(String key, String skuType) {
        runWhenConnected(key, new QuerySkuDetailsForProductTask(this, key, skuType));
    }
    
    public static void setAutoAcknowledge(boolean state) {
        autoAcknowledge = state;
    }

    public static void setPurchaseCallbackOnly(boolean set) { purchaseCallbackOnly = set; }

    /**
     * A client that exists but is not ready is neither ended nor cleared.
     */
    public static void disconnect() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Returns the position in the list for the given type, or -1 when the SKU is absent or the
     * type matches neither constant; with inAppSkus ["a","b"], sku "b" gives 1.
     */
    private int indexOfSku(String sku, String skuType) {
        int index = 0;
        if (skuType.equals(skuTypeInApp)) {
            for (String key : inAppSkus) {
                if (key.equals(sku)) {
                    return index;
                }
                index++;
            }
        } else if (skuType.equals(skuTypeSubs)) {
            for (String key : subsSkus) {
                if (key.equals(sku)) {
                    return index;
                }
                index++;
            }
        }

        return -1;
    }

    public int getInAppSkuIndex(String sku) {
        return indexOfSku(sku, skuTypeInApp);
    }

    /**
     * Out-of-range indexes, including -1 from getInAppSkuIndex, return null.
     */
    public String getInAppSkuAt(int index) {
        if (index >= 0 && index < inAppSkus.size()) {
            return inAppSkus.get(index);
        }

        return null;
    }

    public int getSubsSkuIndex(String sku) {
        return indexOfSku(sku, skuTypeSubs);
    }

    public String getSubsSkuAt(int index) {
        if (index >= 0 && index < subsSkus.size()) {
            return subsSkus.get(index);
        }

        return null;
    }

    /**
     * The in-app list is checked first, so a SKU listed in both lists reports the in-app type; a
     * SKU in neither returns null.
     */
    public String getSkuType(String sku) {
        logDebug(StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + sku);
        logDebug(StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + BillingManager.inAppSkus);
        logDebug(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94) + BillingManager.subsSkus);
        if (BillingManager.inAppSkus.contains(sku)) {
            return skuTypeInApp;
        }
        if (BillingManager.subsSkus.contains(sku)) {
            return skuTypeSubs;
        }

        return null;
    }

    public static void setSkuListsFromLists(@Nullable List<String> inApp, @Nullable List<String> subs) {
        if (inApp != null) {
            inAppSkus = inApp;
        }
        if (subs != null) {
            subsSkus = subs;
        }
    }

    public static void setSubsSkus(@Nullable String[] list) {
        if (list != null) {
            subsSkus = Arrays.asList(list);
        }
    }

    public static void setSubsSkusList(@Nullable List<String> list) {
        if (list != null) {
            subsSkus = list;
        }
    }

    /**
     * Two instances of the same activity class share one key, so the second instance's listener
     * replaces the first's.
     */
    public String getActivityKey(Activity activity) {
        return activity.getLocalClassName();
    }

    // Registers the listener for the activity, replacing any earlier listener of the same activity.
    public BillingManager addListener(Activity activity, BillingListener listener) {
        String key = this.getActivityKey(activity);
        listener.activityKey = key;
        listenerMap.put(getActivityKey(activity), listener);
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited.
        for (int index = listeners.size()-1; index >= 0; index--) {
            BillingListener current = listeners.get(index);
            if (current.activityKey.equals(key)) {
                listeners.remove(current);
            }
        }
        listeners.add(listener);

        return this;
    }

    public void removeListener(BillingListener listener) {
        listeners.remove(listener);
    }

    public void removeListeners(Activity activity) {
        int index;
        String key = this.getActivityKey(activity);
        // Backward walk for the same reason as in addListener. The map entry is removed once for
        // each match, which is harmless.
        for (index = listeners.size()-1; index >= 0; index--) {
            BillingListener current = listeners.get(index);
            if (current.activityKey.equals(key)) {
                this.removeListener(current);

                listenerMap.remove(key);
            }
        }
    }

    /**
     * The AccessTokenFetchTask runs on the single-thread executor and reports to the callback from
     * there.
     */
    public void fetchInBackground(String packageName, TokenCallback callback) {
        if (TextUtils.isEmpty(packageName)) {
            callback.onError(StringDecoder.decodeFirst((byte) 94,
                new byte[]{},
                new byte[]{}));
        }

        executor.submit(new AccessTokenFetchTask(this, packageName, callback));
    }

    public static void fetchPackageData(Context context,
                                        String packageName,
                                        String apiName,
                                        String apiKey,
                                        ResultListener listener) throws IOException {
        // The format pattern gets the app's own package name first, then the target package, the
        // API name and the key, in that order.
        String url = String.format(StringDecoder.decodeMiddle(new byte[]{},
            (byte) 94,
            new byte[]{}), context.getPackageName(), packageName, apiName, apiKey);

        AppLogger.error(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + url);
        ArrayMap<String, String> extras = new ArrayMap<>();
        StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{});
        HttpUtil.getAsync(url, listener);
    }

    public void consumePurchaseFor(Activity activity, Purchase purchase, @Nullable String productId) {
        this.consumePurchaseAsync(getActivityKey(activity), purchase, productId);
    }

    /**
     * Does nothing while the client is null. The result goes to a ConsumeListener that holds the
     * activity key and the purchase.
     */
    private void consumePurchaseAsync(String key, Purchase purchase, @Nullable String productId) {
        if (billingClient == null) {
            return;
        }
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        billingClient.consumeAsync(params, new ConsumeListener(this, key, purchase));
    }

    public void consumeForActivity(Activity activity, Purchase purchase) {
        this.consumePurchaseAsync(getActivityKey(activity), purchase, null);
    }

    final void consumePurchase(String key, Purchase purchase) {
        this.consumePurchaseAsync(key, purchase, null);
    }

    public void acknowledgePurchaseFor(Activity activity, Purchase purchase) {
        this.acknowledgePurchase(getActivityKey(activity), purchase);
    }

    /**
     * Does nothing while the client is null. The result goes to an AcknowledgeHandler bound to the
     * activity key and the purchase.
     */
    final void acknowledgePurchase(String key, Purchase purchase) {
        if (billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.getPurchaseToken())
            .build();
        billingClient.acknowledgePurchase(params, new AcknowledgeHandler(this, key, purchase));
    }

    /**
     * Returns true only when the query was sent. When the client is not ready it starts a
     * connection and returns false, so the caller must ask again.
     */
    private boolean queryPurchases(String key, String skuType, PurchasesResponseListener listener) {
        if (billingClient == null) {
            AppLogger.error(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}));
            return false;
        } else if (!billingClient.isReady()) {
            this.ensureConnected(key);
            return false;
        } else {
            QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder()
                .setProductType(skuType);
            billingClient.queryPurchasesAsync(paramsBuilder.build(), listener);
            return true;
        }
    }

    /**
     * Behaves like queryPurchases and adds an error log on both refusal paths.
     */
    private boolean queryPurchasesSafe(String key, String skuType, PurchasesResponseListener listener) {
        if (billingClient == null) {
            AppLogger.error(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
            return false;
        } else if (!billingClient.isReady()) {
            this.ensureConnected(key);
            AppLogger.error(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));
            return false;
        } else {
            QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder()
                    .setProductType(skuType);
            billingClient.queryPurchasesAsync(paramsBuilder.build(), listener);
            return true;
        }
    }

    /**
     * Queries subscription purchases only, through queryActiveSubs.
     */
    public boolean queryActivePurchases(Activity activity, PurchasesResponseListener listener) {
        return this.queryActiveSubs(activity, listener);
    }

    public boolean queryActiveSubs(Activity activity, PurchasesResponseListener listener) {
        return this.queryPurchases(getActivityKey(activity), skuTypeSubs, listener);
    }

    public boolean querySubsHistory(Activity activity) {
        return this.queryPurchaseHistory(getActivityKey(activity), skuTypeSubs);
    }

    public boolean queryInAppHistory(Activity activity) {
        return this.queryPurchaseHistory(getActivityKey(activity), skuTypeInApp);
    }

    /**
     * Unlike queryPurchases, this does not start a connection when the client is not ready; it
     * just returns false.
     */
    private boolean queryPurchaseHistory(String key, String skuType) {
        if (this.isBillingReady()) {
            billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryHandler(this, key));
            return true;
        }

        return false;
    }

    private boolean queryPurchaseHistoryWith(String key, String skuType, PurchaseHistoryResponseListener listener) {
        if (this.isBillingReady()) {
            billingClient.queryPurchaseHistoryAsync(skuType, listener);
            return true;
        }

        return false;
    }

    public boolean queryInAppPurchasesSafe(Activity activity, PurchasesResponseListener listener) {
        return this.queryPurchasesSafe(this.getActivityKey(activity), skuTypeInApp, listener);
    }

    public boolean querySubsPurchasesSafe(Activity activity, PurchasesResponseListener listener) {
        return this.queryPurchasesSafe(this.getActivityKey(activity), skuTypeSubs, listener);
    }

    public boolean queryInAppPurchaseHistory(Activity activity, PurchaseHistoryResponseListener listener) {
        return this.queryPurchaseHistoryWith(this.getActivityKey(activity), skuTypeInApp, listener);
    }

    public boolean querySubsPurchaseHistory(Activity activity, PurchaseHistoryResponseListener listener) {
        return this.queryPurchaseHistoryWith(this.getActivityKey(activity), skuTypeSubs, listener);
    }

    final boolean queryInAppPurchases(String key, PurchasesResponseListener listener) {
        return this.queryPurchases(key, skuTypeInApp, listener);
    }

    public boolean queryInAppPurchasesFor(Activity activity, PurchasesResponseListener listener) {
        return this.queryPurchases(getActivityKey(activity), skuTypeInApp, listener);
    }

    public void restoreInApp(Activity activity) {
        this.runInAppQuery(getActivityKey(activity));
    }

    // Dispatches purchases to the listeners of the given activity and consumes or acknowledges them.
    public void handlePurchases(String key, String skuType, List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        if (purchases.isEmpty()) {
            return;
        }

        for (Purchase purchase : purchases) {
            for (BillingListener listener : listeners) {
                boolean res = listener.activityKey.equals(key);
                // shouldSkip is evaluated for every listener, including those of other activities,
                // with res telling the listener whether its activity matches.
                boolean shouldSkip = listener.shouldSkip(skuType, purchase, res);

                if (!res) {
                    continue;
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // In this mode the listener gets the purchase and nothing is consumed or
                    // acknowledged here.
                    if (purchaseCallbackOnly) {
                        listener.onPurchaseOnly(purchase);
                        continue;
                    }
                    // In-app items the listener marks to skip are consumed; other in-app items and
                    // subscriptions are acknowledged only if autoAcknowledge is on and they are
                    // not yet acknowledged.
                    if (skuType.equals(skuTypeInApp)) {
                        if (shouldSkip) {
                            consumePurchase(key, purchase);
                        } else if (autoAcknowledge && !purchase.isAcknowledged()) {
                            acknowledgePurchase(key, purchase);
                        }
                    } else if (skuType.equals(skuTypeSubs)) {
                        if (autoAcknowledge && !purchase.isAcknowledged()) {
                            acknowledgePurchase(key, purchase);
                        }
                    }
                    continue;
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    // Records the pending token in the stored state map; connect later resets
                    // every recorded state to consumed.
                    HashMap<String, String> data = BillingManager.loadStoredPurchases();
                    data.put(purchase.getPurchaseToken(), BillingManager.statePending);
                    BillingManager.saveStoredMap(data);
                    AppLogger.error(logTag, StringDecoder.decodeFirst((byte) 94,
                            new byte[]{},
                            new byte[]{}) + purchase.getSkus().toString());
                }
                // Reached for matching listeners when the purchase is pending or in any other
                // non-purchased state.
                BillingManager.logDebug(StringDecoder.decodeFirst((byte) 94,
                        new byte[]{},
                        new byte[]{}) + purchase.getSkus().toString());
            }
        }
    }

    public void queryProductDetailsFor(Activity activity, @NonNull String... productIdList) {
        if (billingClient == null) {
            return;
        }
        
        // All ids are treated as in-app products, and the subscription list is passed as null.
        List<String> allProducts = Arrays.asList(productIdList);
        this.queryProductDetails(activity, allProducts, null);
    }

    public void queryProductDetails(Activity activity, @NonNull List<String> inApp, @Nullable List<String> subs) {
        if (billingClient == null) {
            return;
        }
        // Only an in-app purchases query is sent here. PurchasesQueryListener receives the product
        // lists along with the result.
        this.queryInAppPurchasesFor(activity, new PurchasesQueryListener(this, activity, inApp, subs));
    }

    public void querySkuDetailsInApp(Activity activity, String sku) {
        this.querySkuDetailsFor(activity, sku, BillingManager.skuTypeInApp);
    }

    private void querySkuDetailsFor(Activity activity, String sku, String skuType) {
        String key = getActivityKey(activity);
        if (billingClient == null) {
            // Each listener gets a CONNECTION event; the flag is true only for listeners of the
            // calling activity.
            for (BillingListener listener : listeners) {
                listener.onEvent(BillingRequestType.CONNECTION, listener.activityKey.equals(key));
            }
            return;
        } else if (this.ensureConnected(key)) {
            // Records this activity's key as the update handler's owner before the details query
            // is sent.
            purchasesUpdateHandler.owner = key;
            billingBuilder.setListener(purchasesUpdateHandler);

            List<String> skuList = new ArrayList<String>();
            skuList.add(sku);

            SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
            paramsBuilder.setSkusList(skuList).setType(skuType);
            // One SKU per request. The response goes to SkuDetailsLaunchListener together with the
            // activity.
            billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsLaunchListener(this, activity));
        } else {
            for (BillingListener listener : listeners) {
                listener.onEvent(BillingRequestType.CONNECTION, listener.activityKey.equals(key));
            }
        }
    }

    public void checkSubsSupport(Activity activity, String sku) {
        String key = this.getActivityKey(activity);
        if (billingClient == null) {
            for (BillingListener listener : listeners) {
                listener.onEvent(BillingRequestType.CONNECTION, listener.activityKey.equals(key));
            }
            return;
        }
        // Only FEATURE_NOT_SUPPORTED stops here; any other response code goes on to the
        // subscription details query.
        BillingResult result = billingClient.isFeatureSupported(StringDecoder.decodeFirst((byte) 94,
                new byte[]{},
                new byte[]{}));
        if (BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED == result.getResponseCode()) {
            for (BillingListener listener : listeners) {
                listener.onEvent(BillingRequestType.CONNECTION, listener.activityKey.equals(key));
            }
            if (debugEnabled) {
                logDebug(StringDecoder.decodeFirst((byte) 94,
                        new byte[]{},
                        new byte[]{})
                        + result.getResponseCode() + StringDecoder.decodeMiddle(new byte[]{}, (byte) 94, new byte[]{}) + result.getDebugMessage());
            }
        } else {
            this.querySkuDetailsFor(activity, sku, BillingManager.skuTypeSubs);
        }
    }

    public void querySkuDetailsForPurchase(Activity activity, Purchase purchase, String sku) {
        String key = this.getActivityKey(activity);
        if (billingClient == null) {
            for (BillingListener listener : listeners) {
                listener.onEvent(BillingRequestType.CONNECTION, listener.activityKey.equals(key));
            }
            return;
        } else if (this.ensureConnected(key)) {
            purchasesUpdateHandler.owner = key;
            billingBuilder.setListener(purchasesUpdateHandler);

            List<String> skuList = new ArrayList<String>();
            skuList.add(sku);

            SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
            // The type is always subscription, whatever SKU is given. SubscriptionFlowListener
            // receives the purchase and the activity with the response.
            paramsBuilder.setSkusList(skuList).setType(BillingManager.skuTypeSubs);
            billingClient.querySkuDetailsAsync(
                paramsBuilder.build(),
                new SubscriptionFlowListener(this, purchase, activity));
        } else {
            for (BillingListener listener : listeners) {
                listener.onEvent(BillingRequestType.CONNECTION, listener.activityKey.equals(key));
            }
        }
    }

    public void querySkuDetailsWithListener(
        Activity activity,
        String sku,
        String skuType,
        SkuDetailsResponseListener listener
    ) {
        // The task runs only if the client is ready. Otherwise a connection is started and the
        // request is not repeated here.
        QuerySingleSkuTask task = new QuerySingleSkuTask(this, skuType, sku, listener);
        runWhenConnected(getActivityKey(activity), task);
    }

    public void registerListenerFor(Activity activity, String skuType, BillingListener listener) {
        // The type picks which SKU details QuerySkuDetailsTask fetches for this listener, and it
        // runs only when the client is ready.
        QuerySkuDetailsTask task = new QuerySkuDetailsTask(this, listener, skuType);
        runWhenConnected(getActivityKey(activity), task);
    }

    public void registerInAppListener(Activity activity, BillingListener listener) {
        this.registerListenerFor(activity, BillingManager.skuTypeInApp, listener);
    }

    public void registerSubsListener(Activity activity, BillingListener listener) {
        this.registerListenerFor(activity, BillingManager.skuTypeSubs, listener);
    }

    public BillingManager connect(Activity activity) {
        // Every stored purchase state is reset before the client (re)connects.
        HashMap<String, String> purchaseStates = BillingManager.loadStoredPurchases();
        Set<String> keys = purchaseStates.keySet();
        for (String key : keys) {
            purchaseStates.put(key, BillingManager.stateConsumed);
        }
        BillingManager.saveStoredMap(purchaseStates);
        AppLogger.error(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 94));

        purchasesUpdateHandler.owner = this.getActivityKey(activity);
        // Checked again inside the lock so that two concurrent first calls do not build two
        // clients. A later call only moves the update listener to the new owner.
        if (billingClient == null) {
            synchronized (instance) {
                if (BillingManager.billingClient == null) {
                    billingBuilder = BillingClient.newBuilder(activity);
                    billingClient = billingBuilder
                        .setListener(purchasesUpdateHandler)
                        .enablePendingPurchases()
                        .build();
                } else {
                    billingBuilder.setListener(purchasesUpdateHandler);
                }
            }
        } else {
            billingBuilder.setListener(purchasesUpdateHandler);
        }

        synchronized (instance) {
            // When the client is not ready yet, this starts a connection, and the three queries
            // below are skipped on this call.
            if (instance.ensureConnectedFor(activity)) {
                instance.runInAppQuery(getActivityKey(activity));
                instance.runSubsQuery(getActivityKey(activity));
                // In-app and subscription SKU details are requested first, then active in-app
                // purchases go to a PurchasesQueryHandler for this activity.
                instance.queryInAppPurchases(getActivityKey(activity), new PurchasesQueryHandler(this, activity));
            }
        }

        return instance;
    }

    /**
     * Clears the builder's listener and this activity's listeners but leaves the shared client
     * connected; disconnect ends it.
     */
    public void release(Activity activity) {
        if (billingBuilder != null) {
            billingBuilder.setListener(null);
        }
        removeListeners(activity);
    }
}

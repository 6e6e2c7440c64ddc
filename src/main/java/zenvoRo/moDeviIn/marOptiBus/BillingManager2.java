/*
 * Connects a host activity, a shared BillingManager instance and a set of native callbacks for
 * in-app and subscription purchases, all through static members. Public entry points check that an
 * activity is known and that Play services were confirmed, then post a task object to the activity
 * with runOnUiThread. Outcomes flow back through the notify and post helpers, which wrap a
 * response code and description in a task and queue it on the activity. State is shared through
 * static fields: activity is assigned only by onResume, servicesAvailable is set only by a
 * successful checkPlayServices, and clearState releases the manager and drops three of the lists.
 * So checkPlayServices and onResume must run before the other entry points do any work.
 */
package zenvoRo.moDeviIn.marOptiBus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.GooglePlayServicesUtil;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;
import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import zenvoRo.moDeviIn.resources.crypto.LogUtil;
import zenvoRo.moDeviIn.resources.crypto.TextChecks;
import zenvoRo.moDeviIn.billing.BillingManager;
import zenvoRo.passBenefitBit.bandReference.crypto.AssetCrypto;
import zenvoRo.passBenefitBit.bandReference.instAssert;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class BillingManager2 {
    static boolean subsDetailsLoaded;
    private static final boolean debugEnabled;
    static BillingManager billingManager;
    private static final boolean loggingEnabled = true;
    static BillingResult lastResult;
    static CountDownLatch initLatch;

    /**
     * Joins the current timestamp and the message through a format pattern applied with the
     * default locale, then writes the result at verbose level.
     */
    static void logWithTimestamp(String message) {
        String timestamp = currentTimestamp();
        String logMessage = String.format(Locale.getDefault(),
                StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}),
                timestamp, message);
        LogUtil.verbose(TAG, logMessage);
    }

    /**
     * Like the other notify and post helpers, this dereferences activity without a check, so it
     * needs onResume to have set a non-null activity first.
     */
    static void notifyRestored(Purchase purchaseInfo, String originalJson) {
        activity.queueTask(new PurchaseTask(purchaseInfo, originalJson));
    }

    /**
     * Assigned only in onResume from PlatformBridge.getCurrentActivity; every queued and UI-thread
     * task goes through this reference.
     */
    static HostActivity activity;
    private static final String TAG = BillingManager2.class.getSimpleName();
    static boolean running;

    static boolean inAppDetailsLoaded;
    /**
     * Starts false in the static block and becomes true only when checkPlayServices sees a success
     * code; nothing shown here sets it back to false.
     */
    private static boolean servicesAvailable;
    /**
     * Guards callbackFunctor so that only one query task is in flight at a time; clearState resets
     * it.
     */
    static boolean callbackPending;
    /**
     * These lists start empty in the static block. clearState empties and nulls skuIds,
     * pendingTokens and restoredSkus but leaves productIds in place.
     */
    static List<String> skuIds;
    static List<String> restoredSkus;
    static List<String> pendingTokens;
    static List<String> productIds;
    private static final String encodedKey = StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{});
    private static final String encodedLabel = StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{});
    static String lastError;
    static String developerPayload;
    private static final String encodedExtra =
            StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{});

    /**
     * Read together by logRestoreStatus: historyEmpty is set when no stored purchase string
     * exists.
     */
    static boolean historyLoaded, historyEmpty;

    private static final String encodedField =
            StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{});

    /**
     * Starts a subscription history query; a false return means the query could not be started,
     * and that is reported as error code -1.
     */
    static void queryPurchaseHistory(final HostActivity activity) {
        if (!billingManager.querySubsPurchaseHistory(activity, new PurchaseHistoryListener())) {
            notifyError(-1, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order: a missing activity is only logged because the notify helpers
     * would need it, then unavailable services are reported, then a query already in progress is
     * rejected.
     */
    public static void callbackFunctor() {
        if (activity == null) {
            LogUtil.warn(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
            return;
        }

        if (!servicesAvailable) {
            notifyNotReady(-1, StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
            return;
        }

        if (callbackPending) {
            LogUtil.warn(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
            return;
        }

        // Set before posting, so a second call that arrives before QueryTask runs is still
        // rejected.
        callbackPending = true;
        LogUtil.warn(TAG,
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
        activity.runOnUiThread(new QueryTask());
    }

    static void registerInApp(final HostActivity activity) {
        // Cleared before registering so that in-app details count as not loaded until the new
        // listener reports back.
        inAppDetailsLoaded = false;
        logWithTimestamp(StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
        billingManager.registerInAppListener(activity, new BillingListener());
    }

    static void flushPendingUi() {
        activity.queueTask(new PurchaseRefreshTask());
    }

    static void registerSubs(final HostActivity activity) {
        // Same pattern as registerInApp, but for subscription details and their loaded flag.
        subsDetailsLoaded = false;
        logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
        billingManager.registerSubsListener(activity, new BillingCallbackAdapter());

    }

    public static void onResume() {
        LogUtil.debug(TAG, StringDecoder.decodeKeyFirst((byte) -80,
                new byte[]{}, new byte[]{}));

        // The only place activity is refreshed, so entry points called before the first onResume
        // return early with activity null.
        activity = (HostActivity) PlatformBridge.getCurrentActivity();
        if (activity == null) {
            LogUtil.warn(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
            return;
        }

        // If it's not configured return error
        if (!servicesAvailable) {
            notifyFailure(-1,
                    StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
            return;
        }

        activity.runOnUiThread(new InitTask());
    }

    static void reportState() {
        activity.queueTask(new StatusReportTask());
    }

    /**
     * Follows the same guard order as the other entry points: activity must be known, then
     * services must be available, before ResetTask is posted to the UI thread.
     */
    public static void resetBilling() {
        LogUtil.warn(TAG, StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
        if (activity == null) {
            LogUtil.warn(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
            return;
        }

        // If it's not configured return error
        if (!servicesAvailable) {
            notifyError(-1,
                    StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
            return;
        }

        activity.runOnUiThread(new ResetTask());
    }

    /**
     * The JSON text is passed through to ProductListUpdateTask unchanged; it is not parsed here.
     */
    public static void updateProductList(String productJson) {
        if (activity == null) {
            LogUtil.warn(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
            return;
        }

        // If it's not configured return error
        if (!servicesAvailable) {
            postNotice(-1,
                    StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
            return;
        }

        // All good now add
        LogUtil.warn(TAG, StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
        activity.runOnUiThread(new ProductListUpdateTask(productJson));
    }

    public static void requestProductDetails(String productId) {
        if (activity == null) {
            LogUtil.warn(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
            return;
        }

        // If it's not configured return error
        if (!servicesAvailable) {
            postNotice(-1,
                    StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
            return;
        }

        LogUtil.warn(TAG, StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
        activity.runOnUiThread(new ProductDetailsTask(productId));
    }

    /**
     * Returning true only means that SkuPurchaseTask was posted, not that the purchase finished.
     * The services check comes before the activity check here, which is the reverse of the other
     * entry points.
     */
    public static boolean purchaseSku(String sku, String devel_payload) {
        if (!servicesAvailable) {
            LogUtil.debug(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
            return false;
        }

        if (activity == null) {
            LogUtil.warn(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
            return false;
        }

        // All good now purchase
        LogUtil.warn(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
        activity.runOnUiThread(new SkuPurchaseTask(sku));
        return true;
    }

    static void reportSkuDetails(SkuDetails skuDetails) {
        activity.queueTask(new SkuDetailsTask(skuDetails));
    }

    public static boolean checkPlayServices(HostActivity activity) {
        // A result of 0 is ConnectionResult.SUCCESS; any other code leaves servicesAvailable
        // unchanged and returns false.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != 0) {
            LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
            return false;
        }
        LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
        servicesAvailable = true;
        return true;
    }

    /**
     * Reads one field of the purchase JSON and keeps only the text before the last occurrence of a
     * marker. For example, if the marker's last occurrence starts at index 7, substring(0, 7)
     * keeps characters 0 through 6. A value without the marker comes back unchanged, and a missing
     * field gives the empty string from optString.
     */
    static String stripTrailingId(JSONObject pair) {
        String sku = pair.optString(StringDecoder.decodeKeyMiddle(new byte[]{},
                (byte) -80, new byte[]{}));

        if (sku.lastIndexOf(StringDecoder.decodeKeyMiddle(new byte[]{},
                (byte) -80, new byte[]{})
        ) > -1) {
            sku = sku.substring(0, sku.lastIndexOf(
                    StringDecoder.decodeKeyMiddle(new byte[]{},
                            (byte) -80, new byte[]{})));
        }

        return sku;
    }

    static void logRestoreStatus() {
        LogUtil.warn(TAG,
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80)
                        + historyEmpty);
        LogUtil.warn(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{})
                + historyLoaded);
        LogUtil.warn(TAG,
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}) + productIds.size());

        // An error is reported only when all three hold: no stored purchase was found, the history
        // has been loaded, and no product ids were collected. If any of these fails, nothing is
        // sent.
        if (historyEmpty && historyLoaded && productIds.size() == 0) {
            notifyError(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
        }
    }

    /**
     * Builds an asset name by appending a fixed suffix to the value returned by
     * instAssert.inMagicLevel, then returns whatever AssetCrypto reads from the path built from
     * that name.
     */
    static String buildDeviceKey(Activity activity) {
        String packageName = instAssert.inMagicLevel(activity);
        String filename = packageName + StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{});
        return AssetCrypto.readEncryptedAsset(activity, AssetCrypto.createDirectoryPath(filename));
    }

    static void verifyPurchase(
            HostActivity activity,
            Purchase purchase,
            final String sku,
            final String originalJson) {
        LogUtil.verbose(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));

        try {
            // A null billingManager is reported as error -1 rather than thrown. Any exception
            // raised while starting the background fetch is also turned into notifyError with its
            // message.
            if (billingManager != null) {
                // developerPayload starts as the empty string from the static block; the callback
                // receives the activity, product, purchase and original JSON to finish
                // verification.
                billingManager.fetchInBackground(developerPayload,
                        new PurchaseVerifyCallback(activity, sku, purchase, originalJson));
            } else {
                notifyError(-1, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
            }
        } catch (Exception e) {
            notifyError(-1, e.getMessage());
            LogUtil.verbose(TAG, e.getMessage());
        }
    }

    // Consumes a new purchase, or acknowledges it when its product is one that is kept.
    static void handlePurchased(Purchase purchase) {
        // Only the first product is checked. restoredSkus must be non-null here, which no longer
        // holds after clearState. An already acknowledged kept purchase is left alone.
        if (purchase.getProducts().size() > 0 && restoredSkus.contains(purchase.getProducts().get(0))) {
            if (!purchase.isAcknowledged()) {
                billingManager.acknowledgePurchaseFor(activity, purchase);
            }
        } else {
            billingManager.consumeForActivity(activity, purchase);
        }
    }

    static void notifyFailure(int responseCode, String errorDesc) {
        activity.queueTask(new MaintainTask(errorDesc, responseCode));
    }

    public static void onStart() {
    }

    static void restoreFromStorage(final HostActivity activity) {
        logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));

        // Restores from the string kept by BillingManager when the live query cannot be used. A
        // blank string marks the history as empty and runs the restore status check.
        String jsonString = BillingManager.loadStoredString();
        if (!TextChecks.isBlank(jsonString)) {
            try {
                JSONObject pair = new JSONObject(jsonString);
                String sku = stripTrailingId(pair);

                // Writes the shortened product id back into the same field, so that the Purchase
                // built from this JSON lists the trimmed id.
                pair.put(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}), sku);

                LogUtil.verbose(TAG,
                        StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}) + pair.toString());

                // The stored copy carries no signature, so an empty one is passed. The Purchase
                // constructor can itself throw JSONException, which is caught below.
                Purchase purchase = new Purchase(pair.toString(), "");

                // A purchase that has not expired is accepted locally and its products are
                // recorded for logRestoreStatus. An expired one, or one with no expiry, is checked
                // again through verifyPurchase using its first product.
                if (isNotExpired(pair)) {
                    productIds.addAll(purchase.getProducts());
                    notifyRestored(purchase, jsonString);
                } else {

                    LogUtil.debug(TAG,
                            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80)
                                    + purchase.getProducts().size());

                    if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                        notifyError(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
                    } else {
                        String prod = purchase.getProducts().get(0);
                        verifyPurchase(activity, purchase, prod, purchase.getOriginalJson());
                    }
                }
            } catch (JSONException e) {
                LogUtil.verbose(TAG, e.getMessage());
            }
        } else {
            historyEmpty = true;
            logRestoreStatus();
        }
    }

    static void notifyPurchase(Purchase purchaseInfo) {
        activity.queueTask(new PurchaseLogTask(purchaseInfo));
    }

    static void queryActivePurchases() {
        final HostActivity activity = BillingManager2.activity;
        if (activity == null) {
            LogUtil.warn(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
            return;
        }

        // The response listener posts back to the UI thread before handing the list to
        // handlePurchases. An empty list is only logged, and a false return from
        // queryActivePurchases means the query was never started.
        if (!billingManager.queryActivePurchases(activity, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                BillingManager2.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        billingManager.handlePurchases(billingManager.getActivityKey(BillingManager2.activity), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 73, new byte[]{}), list);
                        if (list.size() == 0) {
                            LogUtil.debug(getTag(),
                                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 73, new byte[]{}));
                        } else {
                            LogUtil.debug(getTag(),
                                    StringDecoder.decodeKeyFirst((byte) 73, new byte[]{}, new byte[]{}) +
                                            list.size() +
                                            StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 73, new byte[]{})
                                    );

                        }
                    }
                });
            }
        })) {
            LogUtil.debug(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
        }
    }

    static void notifyError(int responseCode, String errorDesc) {
        activity.queueTask(new SoftwareAssignTask(errorDesc, responseCode));
    }

    /**
     * A blank expiry field counts as expired. Otherwise the field must hold a decimal millisecond
     * value, because Long.parseLong throws on anything else. For example, now = 1000 and expiry =
     * 2000 gives true, while now = 2000 and expiry = 2000 gives false, since the comparison is
     * strict.
     */
    static boolean isNotExpired(JSONObject json) {
        if (TextChecks.isBlank(json.optString(
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80)))) {
            return false;
        }

        long timeNow = System.currentTimeMillis();
        long expiryTime = Long.parseLong(json.optString(
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80)));

        LogUtil.verbose(TAG,
                StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{})
                        + timeNow + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80) + expiryTime);

        if (timeNow < expiryTime) {
            return true;
        }

        return false;
    }

    static void notifyPurchaseHistory(PurchaseHistoryRecord purchaseHistoryRecord) {
        activity.queueTask(new RestorePurchaseTask(purchaseHistoryRecord));
    }

    /**
     * A new SimpleDateFormat is built on each call because instances of that class are not
     * thread-safe and this is a static helper.
     */
    private static String currentTimestamp() {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));
        return sdf.format(now);
    }

    public static void clearState() {
        LogUtil.warn(TAG,
                StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));

        // The manager is released only when an activity is known, and a failure there is only
        // logged. BillingManager.disconnect runs in both cases once a manager exists.
        if (billingManager != null) {
            try {
                if (activity == null) {
                    LogUtil.warn(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
                } else {
                    billingManager.release(activity);
                }
            } catch (Exception ex) {
                LogUtil.verbose(TAG, ex.getMessage());
            }
            BillingManager.disconnect();
        }

        // These three lists are left null afterwards, so code that adds to or reads them, such as
        // handlePurchased, needs them created again before it runs.
        if (skuIds != null) {
            skuIds.clear();
            skuIds = null;
        }
        if (pendingTokens != null) {
            pendingTokens.clear();
            pendingTokens = null;
        }
        if (restoredSkus != null) {
            restoredSkus.clear();
            restoredSkus = null;
        }
        // servicesAvailable and activity are left as they are, so entry points still pass their
        // guards after clearState.
        running = false;
        callbackPending = false;
    }

    static String getTag() {
        return TAG;
    }

    static void postFailure(int responseCode, String errorDesc) {
        activity.queueTask(new ErrorReportTask(errorDesc, responseCode));
    }

    static void notifyNotReady(int responseCode, String errorDesc) {
        activity.queueTask(new PropLinkTask(errorDesc, responseCode));
    }

    static void restoreSubscriptions(HostActivity activity) {
        // Fall back to the locally stored purchase when the query could not be started
        if (!billingManager.queryActiveSubs(activity, new PurchasesQueryListener(activity))) {
            restoreFromStorage(activity);
        }
    }

    /**
     * These native declarations must be bound by a loaded library before any queued task calls
     * them; otherwise the call throws UnsatisfiedLinkError.
     */
    static native void recuRecord(final int responseCode, final String errorDesc);

    static native void createMes(final String responseCode, final String errorDesc, final String errorDesc1);

    static native void enNetworkBre();

    static native void schMemb(final int responseCode, final String errorDesc);

    static native void propLink(final int responseCode, final String errorDesc);

    static native void soluDeCla(final int responseCode, final String errorDesc);

    static native void parallelRes();

    static native void charDestroy(
            final String email,
            final String skuid,
            final String title,
            final String price,
            final String currency);

    static native void assignSoftware(final int responseCode, final String errorDesc);

    static native void proSmartAr();

    static native void staGuardMaintain(final int responseCode, final String errorDesc);

    static void postNotice(int responseCode, String errorDesc) {
        activity.queueTask(new RecordTask(errorDesc, responseCode));
    }

    static void postAlert(int responseCode, String errorDesc) {
        activity.queueTask(new ScheduledLogTask(errorDesc, responseCode));
    }

    /**
     * Unlike the other post helpers, this one passes its result code as a string together with two
     * JSON texts.
     */
    static void postPurchaseEvent(final String resultCode, String ownedSkusJson, String purchaseDataList) {
        activity.queueTask(new MessageCreator(resultCode, ownedSkusJson, purchaseDataList));
    }

    static native void equalInsRa(String developerPayload, String sku, String transactionId, String purchaseTime);

    static {
        // Sets the starting state before any static method runs: no services, no pending callback,
        // empty lists, empty error and payload strings, and both history flags false.
        debugEnabled = loggingEnabled;
        running = false;
        servicesAvailable = false;
        callbackPending = false;
        skuIds = new ArrayList<>();
        restoredSkus = new ArrayList<>();
        pendingTokens = new ArrayList<>();
        productIds = new ArrayList<>();
        lastError = "";
        developerPayload = "";
        historyLoaded = false;
        historyEmpty = false;
    }

    public static void onStop() {
    }

    public static boolean handleActivityResult(int requestCode, int responseCode, Intent data) {
        return false;
    }

    /**
     * The purchase flows through the same steps as restoreFromStorage: parse, trim the product id,
     * write it back, then build a Purchase, this time with the caller's signature.
     */
    public static void handlePurchaseJson(String purchaseData, String dataSignature) throws JSONException {
        if (!servicesAvailable) {
            LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
                    (byte) -80));
            return;
        }

        if (activity == null) {
            LogUtil.info(TAG, StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) -80));
            return;
        }

        try {
            LogUtil.debug(TAG, StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}) + purchaseData);
            LogUtil.debug(TAG, StringDecoder.decodeKeyMiddle(new byte[]{},
                            (byte) -80, new byte[]{})
                    + dataSignature);

            JSONObject pair = new JSONObject(purchaseData);
            String sku = stripTrailingId(pair);
            LogUtil.debug(TAG, StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}) + sku);
            pair.put(StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) -80, new byte[]{}), sku);

            Purchase purchase = new Purchase(pair.toString(), dataSignature);
            LogUtil.debug(TAG, StringDecoder.decodeKeyFirst((byte) -80,
                    new byte[]{}, new byte[]{}) + purchase.getProducts().toString());

            // A Purchase that lists no products is reported as failure -1; otherwise
            // PurchaseJsonTask handles it on the UI thread.
            if (purchase.getProducts().size() == 0) {
                postFailure(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80));
            } else {
                activity.runOnUiThread(new PurchaseJsonTask(purchase, pair));
            }
        } catch (Exception e) {
            postFailure(-1, e.getMessage());
            LogUtil.verbose(TAG, e.getMessage());
        }
    }
}

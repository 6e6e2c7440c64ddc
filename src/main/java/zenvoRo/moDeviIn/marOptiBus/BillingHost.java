/*
 * Routes billing-client callbacks from the BillingListener base into the static state and helpers
 * of BillingManager2, and posts follow-up work to the host activity. A successful connection sets
 * BillingManager2.running, posts a NetworkRetryTask and queries active purchases. shouldSkip
 * filters purchases against BillingManager2.restoredSkus, and shouldConsume branches on the SKU
 * type of the first product: it either persists the purchase JSON and posts a
 * PurchaseStateHandler, or fetches in the background with an OrderCallback. onPurchased later
 * removes product ids from the same stored map that BillingManager.loadStoredStates and
 * saveStoredPurchases share. Errors are dispatched by request type, but only once
 * BillingManager2.activity is set.
 */
package zenvoRo.moDeviIn.marOptiBus;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.functorPerformance.textClFlush.UsageTracker;
import zenvoRo.moDeviIn.billing.BillingListener;
import zenvoRo.moDeviIn.billing.BillingManager;
import zenvoRo.moDeviIn.billing.BillingRequestType;
import zenvoRo.moDeviIn.resources.crypto.LogUtil;

/**
 * 计费监听器实现
 * 处理计费相关回调
 */
class BillingHost extends BillingListener {
    /**
     * 宿主引用
     */
    HostActivity host;

    /**
     * 构造器
     * @param host 宿主实例
     */
    public BillingHost(HostActivity host) {
        // The host is the target of postTask in onConnectionState and shouldConsume, and the first
        // argument to querySkuDetailsWithListener.
        this.host = host;
    }

    /**
     * 获取购买状态文本描述
     * @param state 购买状态码
     * @return 状态描述
     */
    private String purchaseStateText(int state) {
        // Turns a Purchase.PurchaseState code into a decoded label, and codes outside the known
        // states fall to the default case; shouldSkip is the only caller, and uses the label only
        // in its log line.
        switch (state) {
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1);
            case Purchase.PurchaseState.PURCHASED:
                return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1);
            case Purchase.PurchaseState.PENDING:
                return StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{});
            default:
                return StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{});
        }
    }

    /**
     * 连接状态回调
     * @param state 连接状态
     */
    @Override
    public void onConnectionState(boolean state) {
        BillingManager2.logWithTimestamp(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}));

        // The shared flag is set before the retry task is posted and the active-purchase query
        // starts, so both run with running already true.
        BillingManager2.running = true;
        host.postTask(new NetworkRetryTask(BillingHost.this));
        BillingManager2.queryActivePurchases();
    }

    /**
     * 请求事件回调
     * @param type 请求类型
     * @param error 标志位
     */
    @Override
    public void onEvent(@NonNull BillingRequestType type, boolean error) {
        BillingManager2.logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1) + type.name());
    }

    /**
     * 是否跳过购买过程
     * @param o1 标识字符串
     * @param p 购买对象
     * @param o3 标志位
     * @return 是否跳过
     */
    @Override
    public boolean shouldSkip(@NonNull String o1, @NonNull Purchase p, boolean o3) {
        // Although the parameter is marked @NonNull, a null purchase is still handled: it is
        // logged and treated as skipped by returning true.
        if (p == null) {
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}));
            return true;
        } else {
            // 构造日志信息
            StringBuffer sb = new StringBuffer().append(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}) + o1
                    + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}) + p.getProducts().toString()
                    + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1) + purchaseStateText(p.getPurchaseState()) + StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}));
            // After this log line the result is true (skip) when the product list is empty or its
            // first id is not in restoredSkus; only the first id decides, so with products
            // ["a","b"] and restoredSkus {"b"} the purchase is skipped.
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}) + sb.toString());

            // 没有商品或首个商品不在列表中时跳过
            return p.getProducts().size() <= 0 || !BillingManager2.restoredSkus.contains(p.getProducts().get(0));
        }
    }

    /**
     * 计费错误回调
     * @param type 请求类型
     * @param result 请求结果
     * @param error 标志位
     * @param code 附加信息
     */
    @Override
    public void onBillingError(@NonNull BillingRequestType type, BillingResult result, boolean error, String code) {
        // The log line is written before the activity check, so errors that arrive before
        // BillingManager2.activity is set still leave a trace.
        BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}) + type.name()
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}) + result.getResponseCode()
                + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1) + result.getDebugMessage()
                + StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}) + code);

        // 未初始化时只记录警告
        if (BillingManager2.activity == null) {
            // With no activity, nothing is dispatched; the error is only logged as a warning and
            // the method returns.
            LogUtil.warn(BillingManager2.getTag(), StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}));
            return;
        }
        // SETUP and CONNECTION go to notifyNotReady, QUERY only warns with the code,
        // PURCHASE_UPDATE and PURCHASE go to postFailure, CONSUME goes to postAlert, and any other
        // type is ignored; for example, PURCHASE with response code 7 becomes postFailure(7,
        // debugMessage).
        switch (type) {
            case SETUP:
            case CONNECTION:
                BillingManager2.notifyNotReady(result.getResponseCode(), result.getDebugMessage());
                break;
            case QUERY:
                LogUtil.warn(BillingManager2.getTag(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1) + code);
                break;
            case PURCHASE_UPDATE:
            case PURCHASE:
                BillingManager2.postFailure(result.getResponseCode(), result.getDebugMessage());
                break;
            case CONSUME:
                BillingManager2.postAlert(result.getResponseCode(), result.getDebugMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 购买成功回调
     * @param p 购买对象
     * @param skuDetails 附加信息
     * @param exists 标志位
     */
    @Override
    public void onPurchased(Purchase p, @NonNull String skuDetails, boolean exists) {
        BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}) + skuDetails);

        // For each product id there are two reports, a purchase event, and a removal from the
        // stored map; the map is loaded and saved once per id, so each pass sees the removal made
        // by the pass before.
        for (String id : p.getProducts()) {
            EventBridge.report(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1), id);
            EventBridge.report(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}), p.getOrderId());

            BillingManager2.postPurchaseEvent(id, p.getOrderId(), p.getDeveloperPayload());

            // 从保存的记录中移除该商品
            Map map = BillingManager.loadStoredStates();
            // This undoes the map.put that shouldConsume makes for the same id; an id that is not
            // present leaves the map unchanged, and the map is saved anyway.
            map.remove(id);
            BillingManager.saveStoredPurchases(map);
        }
    }

    /**
     * 连接断开回调
     */
    @Override
    public void onDisconnected() {
        BillingManager2.logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1));
    }

    /**
     * 处理购买更新回调
     * @param p 购买对象
     * @param query 标志位
     * @return 总是返回true
     */
    @Override
    public boolean shouldConsume(@NonNull Purchase p, boolean query) {
        // Collects a status summary that is logged at the end and is also handed to
        // PurchaseStateHandler in the first type branch.
        StringBuffer sb = new StringBuffer();

        // 检查是否包含商品
        if (p.getProducts().size() == 0) {
            // A purchase with no products is reported as a failure with code -1, none of the later
            // steps run, and the method still returns true.
            BillingManager2.postFailure(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1));
        } else {
            // 获取商品对应的类型
            String sku = BillingManager2.billingManager.getSkuType(p.getProducts().get(0));
            String originalJson = p.getOriginalJson();
            String signature = p.getSignature();

            String id = p.getProducts().get(0);

            // 处理购买状态
            if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED ||
                    p.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                // Both PURCHASED and PENDING reach this point; the first type branch below accepts
                // either state, while the second branch also requires PURCHASED.
                sb.append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1));
                UsageTracker.getInstance().onEventRecorded(id);

                // 记录购买和处理信息
                LogUtil.log(
                        BillingManager2.getTag(),
                        StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1) + sku + StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}) + id + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}) + p.getPurchaseToken() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}) + p.getDeveloperPayload()
                );
                LogUtil.log(BillingManager2.getTag(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}) + p.getOriginalJson());

                // These reports and the SKU-details query run before the type check, so they
                // happen for either type and also when neither type matches.
                EventBridge.report(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1), id);
                EventBridge.report(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}), p.getOrderId());

                // 查询SKU详情
                BillingManager2.billingManager.querySkuDetailsWithListener(host, sku, id,
                        new SkuPriceListener(BillingHost.this, p, id, originalJson, signature));

                // In the first type branch, originalJson is stored under the id and saved before
                // PurchaseStateHandler is posted, so the entry already exists when the handler
                // runs.
                if (StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1).equals(sku)) {
                    try {
                        // 保存购买数据
                        Map map = BillingManager.loadStoredStates();
                        map.put(id, originalJson);
                        BillingManager.saveStoredPurchases(map);

                        host.postTask(new PurchaseStateHandler(BillingHost.this, p, id, sb));
                    } catch (Exception e) {
                        // Any exception while loading, saving or posting is reported as failure -1
                        // with the exception message, and in that case the handler may not have
                        // been posted.
                        BillingManager2.postFailure(-1, e.getMessage());
                        LogUtil.log(BillingManager2.getTag(), e.getMessage());
                    }
                } else if (StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}).equals(sku) && p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    LogUtil.log(BillingManager2.getTag(), StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}));

                    EventBridge.report(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}), id);
                    EventBridge.report(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}), p.getOrderId());

                    try {
                        // fetchInBackground receives the shared developerPayload and an
                        // OrderCallback that carries the id, the purchase and its JSON; when
                        // billingManager is null, failure -1 is posted instead.
                        if (BillingManager2.billingManager != null) {
                            BillingManager2.billingManager.fetchInBackground(BillingManager2.developerPayload, new OrderCallback(BillingHost.this, id, p, originalJson));
                        } else {
                            BillingManager2.postFailure(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1));
                        }
                    } catch (Exception e) {
                        BillingManager2.postFailure(-1, e.getMessage());
                        LogUtil.log(BillingManager2.getTag(), e.getMessage());
                    }
                }
            } else {
                // Any other state, for example UNSPECIFIED_STATE (0), is posted as a failure with
                // the raw state as its code, so that case becomes postFailure(0, ...).
                sb.append(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}));
                BillingManager2.postFailure(p.getPurchaseState(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1));
            }
            // The summary is formatted with the first product id in the default locale and logged
            // whatever branch ran before.
            sb.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}), p.getProducts().get(0)));
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}) + sb.toString());
        }
        // Returns true for every input, including an empty product list and failed states.
        return true;
    }

    /**
     * SKU详情回调
     * @param type SKU类型
     * @param list SKU详情列表
     * @param error 标志位
     */
    @Override
    public void onSkuDetails(@NonNull String type, @NonNull List<SkuDetails> list, boolean error) {
        // Only calls where error is true go on to log and report the details; when error is false
        // the method returns at once.
        if (!error) return;

        // A null list is only logged; no details are reported.
        if (list == null) {
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}));
        } else {
            StringBuffer sb = new StringBuffer();
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}) + list.size());
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1) + list.toString());
            sb.append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1) + type + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1));

            // 处理SKU详情
            for (int i = 0; i < list.size(); i++) {
                SkuDetails details = list.get(i);
                // Each entry adds its SKU and price, with a newline between entries but not after
                // the last, so three details give two newlines; every entry is also passed to
                // reportSkuDetails.
                sb.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}), details.getSku(), details.getPrice()));
                if (i != list.size() - 1) sb.append("\n");

                // 报告SKU详情
                BillingManager2.reportSkuDetails(details);
            }

            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}) + sb.toString());
        }
    }

    /**
     * 购买历史回调
     * @param history 购买记录列表
     */
    @Override
    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> history) {
        // History records are not processed here; only null or the count is logged.
        if (history == null) {
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1));
        } else {
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}) + history.size());
        }
    }

    /**
     * 处理购买对象
     * @param p 购买对象
     */
    @Override
    public void onPurchaseOnly(Purchase p) {
        // 记录购买信息
        BillingManager2.logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1) + p.getOriginalJson()
        );

        // After the JSON is logged, the purchase is handed to notifyPurchase as it is; this
        // callback does no consuming, acknowledging or persisting.
        BillingManager2.notifyPurchase(p);
    }

    /**
     * 购买完成回调
     * @param p 购买对象
     * @param query 标志位
     */
    @Override
    public void onAcknowledged(Purchase p, boolean query) {
        // Reports and posts a purchase event for each product id like onPurchased does, but leaves
        // the stored map alone, so an entry saved by shouldConsume is not removed here.
        for (String id : p.getProducts()) {
            EventBridge.report(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 1), id);
            EventBridge.report(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}), p.getOrderId());
            BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}));

            BillingManager2.postPurchaseEvent(id, p.getOrderId(), p.getDeveloperPayload());
        }
    }
}

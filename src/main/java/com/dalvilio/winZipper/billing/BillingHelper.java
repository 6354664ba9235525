/*
 * Tracks whether the user has paid, through two separate Play Billing paths. The constructor's
 * client connects at once, asks for subscriptions and then one-time purchases, and hands the
 * result to setPro, which updates both the pro LiveData and the stored pro flag. Product queries,
 * launchBillingFlow and onPurchasesUpdated all use that same client. checkAndUpdateAppUserType and
 * clearPurchasedItem each build a new client in billingClient and write the stored user type
 * (Const.PaidUser or FreeUser) instead. The two answers are kept apart, so a call on one path
 * never changes what the other reports.
 */
package com.dalvilio.winZipper.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;
import com.dalvilio.winZipper.utility.Const;
import com.dalvilio.winZipper.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's subscriptions and purchases. isPro() follows them, and SharedPrefs.setPro keeps the
 * same answer for the screens and ads that read it; with no store to ask, the user is not pro.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Client for the user-type check and the purchase clearing; each of those calls replaces it
     * with a new, newly connected client.
     */
    BillingClient billingClient;
    Context mContext;
    SharedPrefs mPrefs;
    /**
     * Holds the latest purchase list answered to clearPurchasedItem; it stays empty until that
     * query returns.
     */
    List<Purchase> purchaseList = new ArrayList<>();
    /**
     * Created and connected once in the constructor; every product query, purchase flow and
     * purchase update goes through it.
     */
    private final BillingClient client;
    /**
     * Empty until the first setPro, so observers get nothing before the store answers or setup
     * fails.
     */
    private final MutableLiveData<Boolean> pro = new MutableLiveData<>();
    private final MutableLiveData<BillingResult> skuQueryError = new MutableLiveData<>();

    /**
     * Receives the product details of a successful query; it is not called when the query fails.
     */
    public interface SkuDetailsCallback {
        void onSkuDetails(List<SkuDetails> details);
    }

    public BillingHelper(Context context) {
        mContext = context;
        mPrefs = new SharedPrefs(context);
        client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        // The purchase queries are started from the setup answer, so they run only on a connected
        // client.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Subscriptions are queried first and one-time purchases inside that answer,
                    // so both lists are present when pro is decided. For example, no subscription
                    // plus one purchased in-app item gives true. Response codes are not checked;
                    // each list is only searched for a PURCHASED entry.
                    client.queryPurchasesAsync(BillingClient.SkuType.SUBS, (subsResult, subs) ->
                            client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (inAppResult, inApp) ->
                                    setPro(hasPurchase(subs) || hasPurchase(inApp))));
                } else {
                    setPro(false);
                }
            }

            // A lost connection is not retried and leaves pro as it was.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public LiveData<Boolean> isPro() {
        return pro;
    }

    /**
     * Holds the result of the last product query that failed, or null.
     */
    public LiveData<BillingResult> getSkuQueryError() {
        return skuQueryError;
    }

    /**
     * Shorthand for a subscription product query.
     */
    public void querySubSku(List<String> ids, SkuDetailsCallback callback) {
        querySubSku(ids, BillingClient.SkuType.SUBS, callback);
    }

    /**
     * Clears the last query error first. An empty id list is answered with no products, without
     * asking the store.
     */
    public void querySubSku(List<String> ids, String type, SkuDetailsCallback callback) {
        // setValue runs on the calling thread, so this overload is to be called from the main
        // thread, as LiveData requires for setValue.
        skuQueryError.setValue(null);
        if (ids.isEmpty()) {
            callback.onSkuDetails(new ArrayList<>());
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(type).build();
        // The answer comes on a billing callback, which is why the error is posted rather than
        // set.
        client.querySkuDetailsAsync(params, (billingResult, details) -> {
            // A failure or a null list goes to skuQueryError and the callback is not called, so
            // callers learn of errors only by observing it.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
                callback.onSkuDetails(details);
            } else {
                skuQueryError.postValue(billingResult);
            }
        });
    }

    /**
     * The outcome is delivered later to onPurchasesUpdated, since this helper is the client's
     * purchase listener.
     */
    public void launchBillingFlow(Activity activity, SkuDetails details) {
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Canceled flows, errors and updates holding only pending purchases change nothing; pro is
        // never set false here.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && hasPurchase(purchases)) {
            for (Purchase purchase : purchases) {
                // Each purchased item not yet acknowledged is acknowledged here; the
                // acknowledgment answer is ignored and pending items are skipped.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                    });
                }
            }
            // Pro becomes true without waiting for any acknowledgment to answer.
            setPro(true);
        }
    }

    /**
     * True as soon as any entry is in the PURCHASED state; pending or unspecified states don't
     * count, and an empty list gives false.
     */
    private static boolean hasPurchase(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the stored flag first, then posts to the LiveData, which works from any thread; a
     * reader of the prefs can therefore see the value before observers do.
     */
    private void setPro(boolean isPro) {
        mPrefs.setPro(isPro);
        pro.postValue(isPro);
    }

    /**
     * Sets the stored user type from one-time purchases, using a client of its own whose
     * connection is ended after the query answers.
     */
    public void checkAndUpdateAppUserType() {
        // Purchases reported to this client's listener can only raise the user to paid; the match
        // against Const.Item_SKU_Product ignores case.
        billingClient = BillingClient.newBuilder(mContext).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                if (list != null) {
                    for (Purchase purchase : list) {
                        ArrayList<String> sku = purchase.getSkus();
                        for (int i = 0; i < sku.size(); i++) {
                            if (sku.get(i).equalsIgnoreCase(Const.Item_SKU_Product)) {
                                mPrefs.setAppUserType(Const.PaidUser);
                                Utility.logCatMsg("already purchase item... paid user");
                            }
                        }
                    }
                }
            }
        }).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Utility.logCatMsg("check Is Free Or Paid");
                    // When setup does not answer OK, nothing is queried and the stored type is
                    // left unchanged.
                    billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            // The response code is not looked at, so an empty list answered by a
                            // failed query also marks the user free. When purchases exist but none
                            // carries Const.Item_SKU_Product, the stored type stays as it was.
                            if (list.size() == 0) {
                                Utility.logCatMsg("No Purchases is done by user.... Change user status to free ");
                                mPrefs.setAppUserType(Const.FreeUser);
                            } else {
                                for (Purchase purchase : list) {
                                    ArrayList<String> sku = purchase.getSkus();
                                    for (int i = 0; i < sku.size(); i++) {
                                        if (sku.get(i).equalsIgnoreCase(Const.Item_SKU_Product)) {
                                            mPrefs.setAppUserType(Const.PaidUser);
                                            Utility.logCatMsg("User Purchases  Item named ' " + sku.get(i) + " ' item .... so change user status to paid");
                                        }
                                    }
                                }
                            }
                            // Ends the connection in every answer, after the stored type has been
                            // written.
                            billingClient.endConnection();
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    /**
     * Consumes every one-time purchase and marks the user free; a consumed item can then be bought
     * again.
     */
    public void clearPurchasedItem() {
        Utility.logCatMsg("request to clearing purchased item");
        // This client's purchase listener ignores updates; only the query and the consumptions
        // below act.
        billingClient = BillingClient.newBuilder(mContext).enablePendingPurchases().setListener((billingResult, list) -> {
        }).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            purchaseList = list;
                            // The purchases are only known once the query has answered.
                            Utility.logCatMsg("Purchases purchaseList size " + purchaseList.size());
                            if (purchaseList.size() == 0) {
                                Utility.logCatMsg("No Purchases is done by user.... Change user status to free ");
                                mPrefs.setAppUserType(Const.FreeUser);
                            }
                            // Every returned purchase is consumed, whatever its product id.
                            for (Purchase purchase : purchaseList) {
                                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                                // Each successful consumption writes FreeUser again; a failure is
                                // only logged with its code and purchase token, leaving the stored
                                // type as it was.
                                billingClient.consumeAsync(consumeParams, (billingResult1, s) -> {
                                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        Utility.logCatMsg("onConsumeResponse : History  Cleared .... so change user status to free ");
                                        mPrefs.setAppUserType(Const.FreeUser);
                                    } else {
                                        Utility.logCatMsg("onConsumeResponse : else condition Response Code : " + billingResult1.getResponseCode() + "  Response message " + s);
                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Utility.logCatMsg("onBillingServiceDisconnected Clear Purchased ");
            }
        });

    }

}

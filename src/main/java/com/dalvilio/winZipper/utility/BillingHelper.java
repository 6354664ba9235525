package com.dalvilio.winZipper.utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper {

    BillingClient billingClient;
    Context mContext;
    SharedPrefs mPrefs;
    List<Purchase> purchaseList = new ArrayList<>();

    public BillingHelper(Context context) {
        mContext = context;
        mPrefs = new SharedPrefs(context);
    }

    public void checkAndUpdateAppUserType() {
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
                    billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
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

    public void clearPurchasedItem() {
        Utility.logCatMsg("request to clearing purchased item");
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
                            for (Purchase purchase : purchaseList) {
                                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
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

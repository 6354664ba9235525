/*
 * Sells a single in-app product that removes ads, using the Play Billing library. onCreate builds
 * the client with this activity as the purchase listener and connects. Once setup succeeds,
 * loadAllSKUs queries the product, shows its price and wires the buy button to launch the billing
 * flow. The flow's results arrive in onPurchasesUpdated, which acknowledges each purchased item. A
 * successful acknowledgement marks the user as paid in SharedPrefs and offers a return to
 * MainActivity, while an already-owned response marks the user as paid directly.
 */
package com.dalvilio.winZipper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;
import com.dalvilio.winZipper.utility.Const;
import com.dalvilio.winZipper.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import zip.unzip.fileextractor.zipx.R;

public class RemoveAdActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    SharedPrefs prefs;
    /**
     * Built in setupBillingClient; the product query and acknowledgement both go through this one
     * client.
     */
    BillingClient billingClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ad);
        prefs = new SharedPrefs(this);
        setupBillingClient();
        findViewById(R.id.cancel).setOnClickListener(v -> {
            finish();
        });
    }

    void setupBillingClient() {
        // Pending purchases are allowed, so a purchase can arrive in a state other than PURCHASED;
        // onPurchasesUpdated acts only on PURCHASED ones.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // Connecting is asynchronous; product details are requested only from this callback once
        // setup reports OK, and a disconnect is only logged.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                } else {
                    Utility.logCatMsg("onBillingSetupFinished with Error : Response " + billingResult.getResponseCode() + " message " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Utility.logCatMsg("onBillingServiceDisconnected");
            }
        });
    }

    void loadAllSKUs() {
        // Only the one product id from Const is queried, as an in-app (non-subscription) item.
        List<String> skuList = new ArrayList<>();
        skuList.add(Const.Item_SKU_Product);

        // When the client is not ready, nothing is queried and the buy button is never wired.
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();


            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                    // The results update views, so they are applied on the UI thread.
                    RemoveAdActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.logCatMsg("onSkuDetailsResponse result " + (skuDetailsList == null ? 0 : skuDetailsList.size()) + " billingResult " + billingResult.getResponseCode());
                            // Unless the query is OK and returns the expected product, the
                            // progress bar stays visible and the buy button does nothing.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    Utility.logCatMsg("title " + skuDetails.getTitle() + " product " + skuDetails.getSku());
                                    if (skuDetails.getSku().equals(Const.Item_SKU_Product)) {
                                        findViewById(R.id.progressBar).setVisibility(View.GONE);
                                        ((TextView) findViewById(R.id.priceTv)).setText("just in "+skuDetails.getPrice());
                                        findViewById(R.id.btnRemoveAd).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetails)
                                                        .build();
                                                // The outcome of this flow comes back through
                                                // onPurchasesUpdated, the listener set in
                                                // setupBillingClient.
                                                billingClient.launchBillingFlow(RemoveAdActivity.this, billingFlowParams);
                                            }
                                        });
                                    }

                                }
                            }

                        }
                    });
                }
            });
        } else {
            Utility.logCatMsg("Billing Client is not ready");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                Utility.logCatMsg("purchase detail..  getPurchaseState : " + purchase.getPurchaseState() + " purchase " + purchase.toString());
                // Pending purchases are skipped here and receive no acknowledgement.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    acknowledgePurchase(purchase.getPurchaseToken());
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Utility.logCatMsg("user cancel the purchase flow");
            // user canceled the purchase
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Utility.Toast(this, "You are already premium member ");
            prefs.setAppUserType(Const.PaidUser);
        } else {
            Utility.logCatMsg("Error onPurchasesUpdated :  Response Code " + billingResult.getResponseCode() + " Debug Message " + billingResult.getDebugMessage());
            // handle errors
        }
    }

    /**
     * Play refunds purchases that are not acknowledged, so the paid state is stored only after
     * this call reports OK.
     */
    void acknowledgePurchase(String purchaseToken) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // On failure nothing is stored and no dialog is shown.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Utility.logCatMsg("Error onAcknowledgePurchaseResponse :  Response Code " + billingResult.getResponseCode() + " Debug Message " + billingResult.getDebugMessage());
                            return;
                        }

                        new AlertDialog.Builder(RemoveAdActivity.this)
                                .setTitle("Congratulations")
                                .setMessage("Now you are a premium member and can enjoy ad-free app.")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                        // CLEAR_TOP reuses an existing MainActivity in the task,
                                        // then finishAffinity closes this activity and those below
                                        // it that share its affinity; ActivityCompat covers
                                        // versions before JELLY_BEAN.
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            finishAffinity();
                                        } else {
                                            ActivityCompat.finishAffinity(RemoveAdActivity.this);
                                        }
                                    }
                                })
                                .create()
                                .show();

                        // show() does not block, so the paid state is saved right away, before the
                        // user taps Ok.
                        prefs.setAppUserType(Const.PaidUser);
                    }
                });

    }


}

/*
 * Process-wide setup that runs before any activity. It hands the configured service URL to Source.
 * It then registers the listed device ids as ad test devices before initializing the Mobile Ads
 * SDK.
 */
package com.lanrevo.android.versicherung;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import data.Source;

import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application {
    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        Source.setBaseUrl(getString(R.string.product_service_url));
        List<String> testDeviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "B5CEE5F090F0C3E5441C82BE4B1BE366", "59B22240AE31CD2CDC36C46371B7B26C");
        // The configuration is set before initialize, so requests from these devices receive test
        // ads.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
}

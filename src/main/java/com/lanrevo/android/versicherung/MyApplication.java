package com.lanrevo.android.versicherung;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import data.Source;

import i0.t_2;

import java.util.Arrays;
import java.util.List;

import o0.c_2;

public class MyApplication extends Application {
    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        Source.setBaseUrl(getString(R.string.product_service_url));
        List<String> testDeviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "B5E5BFDA3FFBED4D1B26805F20C77556", "59E3B7D9E9D3AFD3158F6672919D6B1E");
        // The test device ids go into the request configuration. It is applied before MobileAds
        // initialization, so it covers the first ad requests.
        t_2 requestConfiguration = new t_2.a_2().b(testDeviceIds).a();
        MobileAds.b(requestConfiguration);
        MobileAds.a(this, new c_2() {
            @Override // o0.c_2
            public void a(o0.b_2 initializationStatus) {
            }
        });
    }
}

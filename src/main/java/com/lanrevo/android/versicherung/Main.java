/*
 * Start screen: it lists every Source, handles consent and interstitial ads, and opens Form for
 * the tapped entry. The item list is filled once, when the class loads. onCreate asks for a
 * consent update and, if ads may not be requested, loads the consent form and keeps showing it
 * while consent is required. An interstitial is loaded at start and kept in a static field. Each
 * list tap shows the ad if one is ready, then starts Form with the entry's id as the "source"
 * extra.
 */
package com.lanrevo.android.versicherung;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.consent.ConsentForm;
import app.consent.ConsentForms;
import app.consent.ConsentManager;
import app.consent.ConsentRequestParameters;
import app.consent.FormError;

import data.Source;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.web.HtmlUtils;
import app.web.MenuActivity;

public class Main extends MenuActivity implements View.OnClickListener {
    /**
     * The field is static, so every Main instance shares the loaded ad, which the load and dismiss
     * callbacks set and clear.
     */
    private static InterstitialAd interstitialAd;
    private static final List items = new ArrayList();
    private ConsentManager consentInformation;

    static {
        // The list follows the key-set iteration order of Source.sources.
        Set<String> set = Source.sources.keySet();
        for (String source : set) {
            items.add(Source.get(source));
        }
    }

    private InterstitialAd loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so this method returns the field as it stands now; onAdLoaded
        // stores the loaded ad later.
        InterstitialAd.load(this, getString(R.string.home_ad_interstitial), adRequest, new InterstitialAdLoadCallback() {
            public void setInterstitial(InterstitialAd interstitial) {
                Main.interstitialAd = interstitial;
                Main.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the field after dismissal keeps the same ad from being shown
                        // twice.
                        Main.interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failed load there is no ad, so taps go straight to the form.
                Main.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                setInterstitial(ad);
            }
        });
        return interstitialAd;
    }

    private void showExitDialog() {
        // The negative button has no listener, so it only closes the dialog.
        AlertDialog.Builder menu_exit = new AlertDialog.Builder(this).setMessage(R.string.menu_exit).setNegativeButton(R.string.cancel, null);
        menu_exit.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                Main.this.finish();
            }
        }).show();
    }

    public void checkConsent() {
        ConsentForms.loadAndShowConsentForm(this, new ConsentForms.ConsentFormLoadListener() {
            @Override // app.consent.ConsentForms.ConsentFormLoadListener
            public void onConsentFormLoaded(ConsentForm consentForm) {
                // 2: consent is required
                if (Main.this.consentInformation.getConsentStatus() == 2) {
                    consentForm.show(Main.this, new ConsentForm.DismissListener() {
                        @Override // app.consent.ConsentForm.DismissListener
                        public void onDismiss(FormError error) {
                            Main.this.consentInformation.getConsentStatus();
                            // After dismissal the check runs again, reloading the form and showing
                            // it once more while the status is still required.
                            Main.this.checkConsent();
                        }
                    });
                }
            }
        }, new ConsentForms.ConsentFormErrorListener() {
            @Override // app.consent.ConsentForms.ConsentFormErrorListener
            public void onConsentFormError(FormError error) {
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            // The ad is shown first and Form is started at once, without waiting for the ad to
            // close.
            ad.show(this);
        }
        Intent intent = new Intent(this, Form.class);
        Bundle bundle = new Bundle();
        // The tag is the Source id set in getView, which Form uses to look up its layout and
        // fields.
        bundle.putString("source", (String) v.getTag());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogo(R.drawable.ic_launcher);
        // Requests are sent as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        this.consentInformation = ConsentForms.getConsentInformation(this);
        this.consentInformation.requestConsentInfoUpdate(this, params, new ConsentManager.ConsentUpdateSuccessListener() {
            @Override // app.consent.ConsentManager.ConsentUpdateSuccessListener
            public void onUpdateSuccess() {
                // The consent form is checked while ads may not be requested yet.
                if (!Main.this.consentInformation.canRequestAds()) {
                    Main.this.checkConsent();
                }
            }
        }, new ConsentManager.ConsentUpdateFailureListener() {
            @Override // app.consent.ConsentManager.ConsentUpdateFailureListener
            public void onUpdateFailure(FormError error) {
            }
        });
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Main.this.showExitDialog();
            }
        };
        // Binding the callback to this activity's lifecycle makes back show the exit dialog
        // instead of closing the screen.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // The field is assigned the return value, which is whatever it held when load was called.
        interstitialAd = loadInterstitial();
        ListView lv_items = (ListView) findViewById(R.id.lv_main);
        ItemAdapter adapter = new ItemAdapter(this, R.layout.list_main, items);
        lv_items.setAdapter(adapter);
        HtmlUtils.showAdBanner(this);
        if (getActionBar() != null) {
            // Both the platform action bar and the support action bar get an up arrow, and here it
            // opens the exit dialog.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ItemAdapter extends ArrayAdapter<Source> {
        private final int layoutResId;

        public ItemAdapter(Context context, int layoutResourceId, List items) {
            super(context, layoutResourceId, items);
            this.layoutResId = layoutResourceId;
        }

        @Override // android.widget.ArrayAdapter, android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            // Items are read from the static list, the same one passed to the adapter.
            Source item = (Source) Main.items.get(position);
            View view;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) Main.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new row is inflated only when no recycled view is offered.
                view = inflater.inflate(this.layoutResId, parent, false);
            } else {
                view = convertView;
            }
            ImageView iv_item = (ImageView) view.findViewById(R.id.iv_item);
            iv_item.setBackgroundResource(item.icon);
            iv_item.setOnClickListener(Main.this);
            // The icon, the title and the row all carry the id and this listener, so a tap
            // anywhere on the row opens the same source.
            iv_item.setTag(item.id);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
            tv_item.setText(item.title);
            tv_item.setOnClickListener(Main.this);
            tv_item.setTag(item.id);
            view.setOnClickListener(Main.this);
            view.setTag(item.id);
            return view;
        }
    }
}

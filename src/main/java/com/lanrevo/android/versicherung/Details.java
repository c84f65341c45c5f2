/*
 * Screen that shows one entry passed in the launching Intent's extras. onCreate fills in a link,
 * an optional seal image and a logo. It then builds an HTML summary by walking CoverageItem.ITEMS
 * and reading each item's key from the extras. Clickable views carry their URL as a tag, and
 * onClick uses that tag to open either ImageActivity or an ACTION_VIEW Intent.
 */
package com.lanrevo.android.versicherung;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import data.Source;

import java.util.List;

import app.web.HtmlUtils;
import app.web.MenuActivity;

public class Details extends MenuActivity implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View button) {
        String url = (String) button.getTag();
        // Tags that don't begin with "http" are ignored, so a missing or empty link does nothing
        // when tapped.
        if (url == null || !url.startsWith("http")) {
            return;
        }
        Intent intent = null;
        // The seal image opens in ImageActivity through the "image" extra; both link views go to
        // ACTION_VIEW instead.
        if (button.getId() == R.id.iv_testsiegel) {
            intent = new Intent(this, ImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("image", url);
            intent.putExtras(bundle);
        } else {
            Uri link = Uri.parse(url);
            intent = new Intent(Intent.ACTION_VIEW, link);
        }
        startActivity(intent);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details);
        Bundle extras = getIntent().getExtras();
        // getExtras() is dereferenced directly, so this screen needs extras in its Intent.
        String link = extras.getString("link");
        String sealUrl = extras.getString("testsiegel");
        String logoUrl = extras.getString("logo");
        Button btn_link = (Button) findViewById(R.id.btnLink);
        btn_link.setTag(link);
        btn_link.setOnClickListener(this);
        View btn_link2 = findViewById(R.id.btnLink2);
        // Both link views carry the same URL, so either one opens the same page.
        btn_link2.setTag(link);
        btn_link2.setOnClickListener(this);
        setTitle(Source.get(extras.getString("source")).title);
        ImageView sealView = (ImageView) findViewById(R.id.iv_testsiegel);
        // Without a seal URL the image is hidden and gets no click listener.
        if (sealUrl != null && !sealUrl.isEmpty()) {
            Picasso.get().load(sealUrl).fit().centerInside().into(sealView);
            sealView.setTag(sealUrl);
            sealView.setOnClickListener(this);
        } else {
            sealView.setVisibility(View.GONE);
        }
        ImageView logoView = (ImageView) findViewById(R.id.iv_logo);
        Picasso.get().load(logoUrl).fit().centerInside().into(logoView);
        StringBuilder text = new StringBuilder();
        // An item is listed only if its value is non-empty and, when CODE_MAP names a second key,
        // that key's value is non-empty too; items with no such key pass through the "*"
        // placeholder.
        for (CoverageItem item : (List<CoverageItem>) CoverageItem.ITEMS) {
            String value = extras.getString(item.key);
            if (value != null && !value.isEmpty()) {
                String code = (String) CoverageItem.CODE_MAP.get(item.key);
                String codeValue = "*";
                if (code != null) {
                    codeValue = extras.getString(code);
                }
                if (codeValue != null && !codeValue.isEmpty()) {
                    String str = getString(item.resId);
                    if (!str.isEmpty()) {
                        // A label that resolves to an empty string is left out, leaving just the
                        // value.
                        text.append("<b>").append(str).append(": </b>&nbsp;&nbsp;&nbsp;");
                    }
                    // Entities are unescaped first so the markup becomes real tags, and list items
                    // are joined with commas. For example, "&lt;li&gt;A&lt;/li&gt;&lt;li&gt;B"
                    // becomes "<li>A, B". List ends are marked "####" so they survive htmlToText
                    // and become line breaks.
                    String markup = value.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">").replace("</li><li>", ", ").replace("&curren;", "&euro;").trim().replace("</ul>", "####");
                    String shown = HtmlUtils.htmlToText(markup).replace("####", "<br/>");
                    if (item.unit != null) {
                        // "01" marks a yes/no value
                        if ("01".equals(item.unit)) {
                            // Only the exact text "1" shows the okay string; any other text shows
                            // the cancel string.
                            shown = getString("1".equals(shown) ? R.string.okay : R.string.cancel);
                        } else {
                            // Other units are appended after a space, so "500" with unit "EUR"
                            // shows "500 EUR".
                            shown = shown + " " + item.unit;
                        }
                    }
                    text.append(shown).append("<br>");
                }
            }
        }
        TextView tv_text = (TextView) findViewById(R.id.tv_text);
        // The collected markup becomes styled text only here, after all items have been appended.
        tv_text.setText(HtmlUtils.fromHtml(text.toString()));
        HtmlUtils.showAdBanner(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

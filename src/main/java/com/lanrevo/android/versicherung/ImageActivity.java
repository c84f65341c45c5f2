/*
 * Viewer that loads the URL from the "image" extra into a single ImageView, scaled to fit inside
 * it; tapping the image or the up arrow closes it.
 */
package com.lanrevo.android.versicherung;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.web.HtmlUtils;

public class ImageActivity extends Activity implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A tap on the image dismisses the viewer.
        if (v.getId() == R.id.iv_image) {
            finish();
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RESULT_CANCELED is set up front, and nothing here sets another result.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.image);
        Bundle extras = getIntent().getExtras();
        ImageView imageView = (ImageView) findViewById(R.id.iv_image);
        imageView.setOnClickListener(this);
        // The URL comes from the extras, which must be present; Picasso loads it asynchronously
        // and fits it inside the view without cropping.
        String img_url = extras.getString("image");
        Picasso.get().load(img_url).fit().centerInside().into(imageView);
        HtmlUtils.showAdBanner(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the viewer.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a list of products loaded from a URL passed in the starting Intent, under a header built
 * from the ProductInfo chosen by the "source" extra. onCreate starts a LoadTask whose background
 * step parses the URL into a list of row maps. Its UI step stores them in rows and calls
 * populateList, which wraps a copy in RowAdapter. rows, source and paramText are saved across
 * recreation, and the load restarts only on a first start or when it was still running when state
 * was saved. Tapping a row passes its map to the Details activity.
 */
package com.lanrevo.android.versicherung;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import model.ProductInfo;

import app.web.HtmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table extends AppCompatActivity implements View.OnClickListener {

	private LoadTask loadTask;
	private ProductInfo info;
	private String source;
	private String paramText; 
	private ArrayList rows;
	
	/**
	 * Each row is a map from column name to value. The adapter keeps its own reference to the list
	 * so getView can read rows by position.
	 */
	private class RowAdapter extends ArrayAdapter<Map<String, String>>{
		
		private final List rows;
		
		public RowAdapter(List objects) {
			super(Table.this, R.layout.row, objects);
			this.rows = objects;
		}

		@Override
		public View getView(int position, View recycledView, ViewGroup parent) {
			@SuppressWarnings("unchecked")
			final Map<String, String> row = (Map<String, String>) rows.get(position);
			final LayoutInflater inflater = getLayoutInflater();

			// The placeholder rows from populateList are empty maps, not null, so they pass this
			// check and are inflated with no text set.
			if(row==null) {
				return recycledView;
			}
			
				// A new view is inflated on every call rather than reusing recycledView, and the
				// row map is stored as its tag for onClick.
				final View view = inflater.inflate(R.layout.row, parent, false);
				view.setOnClickListener(Table.this);
				view.setTag(row);
	            String url = row.get("logo");
	            ImageView logo = (ImageView) view.findViewById(R.id.iv_logo);
	            Picasso.get().load(url)
	              .fit()
	              .centerInside()
	              .into(logo);
	            
	    	    bindText(row, view, R.id.tv_bank, "bank");
	    	    bindText(row, view, R.id.tv_produkt, "produkt");
	    	    // The last two columns depend on the source: info names the map keys whose values
	    	    // fill them.
	    	    bindText(row, view, R.id.tv_beitrag, info.firstKey);
	    	    bindText(row, view, R.id.tv_bemerkung, info.secondKey);
	            return view;
		}
	}
	private boolean isTaskRunning() {
		return loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING;
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.table);

		Toolbar myToolbar = (Toolbar)findViewById(R.id.my_toolbar);
	    setSupportActionBar(myToolbar);
		
	    final Bundle bundle = getIntent().getExtras();
	    
		// The starting Intent must carry extras with "source", "param_text" and "url". Without any
		// extras, bundle is null and this line throws.
		source = bundle.getString("source");
		info = ProductInfo.forSource(source);
		paramText = bundle.getString("param_text");
		TextView productTv = (TextView) findViewById(R.id.tv_product);
		productTv.setText(info.title);
		productTv.setCompoundDrawablesWithIntrinsicBounds(info.iconResId, 0, 0, 0);
		
		TextView tvParam = (TextView) findViewById(R.id.tv_param);
		tvParam.setText(paramText);
		
		TextView tvFirstKey = (TextView) findViewById(R.id.tv_firstKey);
		tvFirstKey.setText(info.subtitle);
		
		TextView tvSecondKey = (TextView) findViewById(R.id.tv_secondKey);
		tvSecondKey.setText(info.note);
		
		setTitle(info.title);
		
		// On a first start, or if a load was still running when state was saved, a fresh task
		// starts; otherwise rows come back through onRestoreInstanceState.
		if(savedInstanceState == null || savedInstanceState.getBoolean("taskRunning", false)){
			loadTask = new LoadTask();
			loadTask.execute(bundle.getString("url"));
		}
		HtmlUtils.showAdBanner(this);

		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}		
	}
	
	protected void bindText(Map<String, String> row, View view, int textId, String key) {
		bindTextWithSuffix(row, view, textId, key, null);
	}	
	protected String bindTextWithSuffix(Map<String, String> row, View view, int textId, String key, String suffix) {
		String val = row.get( key );
		// Null or blank values leave the TextView as it was and are returned unchanged, without
		// the suffix.
		if( val != null && !val.trim().isEmpty() ) {
			if( suffix != null ) {
				val += suffix;
			}
			TextView tv = (TextView) view.findViewById(textId);
			tv.setText( HtmlUtils.toPlainText(val) );
		}
		return val;
	}	
	protected class LoadTask extends AsyncTask<String, Void, ArrayList> {
		private ProgressDialog dialog;

		protected ArrayList fetchRows(String... url) {  // runs in bg thread
			return HtmlUtils.parseProducts(url[0]);
		}
		protected void showRows(ArrayList rows) {  // runs in ui thread after task is complete

			if (dialog!=null && dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
			// Stored first so that onSaveInstanceState can save the loaded rows before
			// populateList copies them.
			Table.this.rows = rows;

			populateList();
		}
		
		@Override
		protected ArrayList doInBackground(String... url) {
			return fetchRows(url);
		}
		
		@Override
		protected void onPostExecute(ArrayList result) {
			showRows(result);
		}
		
		@Override
		protected void onPreExecute() {
			// The last argument makes the dialog cancelable, so the user can dismiss it while the
			// load continues.
			dialog = ProgressDialog.show(Table.this, getString(info.title), paramText, true, true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isTaskRunning()) {
			// A cancelled AsyncTask skips onPostExecute, so no result reaches a destroyed
			// activity, and its progress dialog is closed here.
			loadTask.cancel(true);
			loadTask.dialog.dismiss();
		}
	}

	
	private void populateList(){
		// rows is still null while the first load runs, so nothing is shown yet.
		if(this.rows == null)
			return;

		// The adapter gets a copy, so the list stored by onSaveInstanceState holds only the products.
		ListView lv = (ListView) findViewById(R.id.lv_list);
		ArrayList shown = new ArrayList(rows);
		
		// three empty placeholder rows at the end of the list
		shown.add(new HashMap<String, String>());
		shown.add(new HashMap<String, String>());
		shown.add(new HashMap<String, String>());
		
		lv.setAdapter(new RowAdapter(shown));
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Resolving info from source again keeps the adapter's column keys in step with the
		// restored rows.
		source = savedInstanceState.getString("source");
		info = ProductInfo.forSource(source);
		paramText = savedInstanceState.getString("param_text");
		rows = (ArrayList) savedInstanceState.getSerializable("listOfMaps");
		populateList();
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("listOfMaps", rows);
		outState.putString("source", source);
		outState.putString("param_text", paramText);
		// onCreate reads this flag to decide whether to start a new load after recreation.
		outState.putBoolean("taskRunning", isTaskRunning());
	}


	/** Click on a row opens the Details activity. */
	@Override
	public void onClick(View view) {
        Object tag = view.getTag();
        if (tag!=null) {
	        Map row = (Map) tag;		
	        Bundle bundle = new Bundle();
	        bundle.putString("source", source);
	        // Each column of the row becomes a String extra beside source. A column named "source"
	        // would overwrite it, and a non-String key or value throws ClassCastException.
	        for (Object key : row.keySet()) {
				bundle.putString((String) key, (String) row.get(key));
			}
	        Intent i = new Intent(this, Details.class);
	        i.putExtras(bundle);
	        startActivity(i);
        }

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            // app icon in action bar clicked; close this activity.
	            this.finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

}

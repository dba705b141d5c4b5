/*
 * Fills list rows from TopListItem objects. Each row is inflated from the layout id passed in, its
 * label gets the item's name, and its logo gets a bitmap decoded from the item's file bytes.
 */
package com.belvinor.bikini.hotgirl.wallpapers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class TopRouteArrayAdapter extends ArrayAdapter<TopListItem> {
	private final Context context;
	private final ArrayList<TopListItem> values;
	int layoutResourceId;


	public TopRouteArrayAdapter(Context context, int layoutResourceId, ArrayList<TopListItem> values) {
		super(context, layoutResourceId, values);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.values = values;
	}

	/**
	 * Inflates a new row on every call without reusing convertView. The file data is fetched
	 * twice, once for the bytes and once for their length. A ParseException leaves the logo as it
	 * was inflated and still returns the row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(layoutResourceId, parent, false);
		TextView textView = rowView.findViewById(R.id.label);
		ImageView imageView = rowView.findViewById(R.id.logo);
		TopListItem listItem = values.get(position);
		textView.setText(listItem.getGameName());
		
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeByteArray(listItem.getFileObject().getData(), 0, listItem.getFileObject().getData().length);
			imageView.setImageBitmap(bitmap);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		

		return rowView;
	}
	/**
	 * Connects to the URL and decodes the response body straight into a bitmap; the network call
	 * blocks whatever thread calls it.
	 */
	private Bitmap setImagefromUrl(String url) throws IOException {
		URL thumb_u;

		thumb_u = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) thumb_u.openConnection();
		conn.setDoInput(true);
		conn.connect();
		InputStream is = conn.getInputStream();
		Bitmap bMap = BitmapFactory.decodeStream(is);
		return bMap;

	}
}

package com.belvinor.bikini.hotgirl.wallpapers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class cardAdapter extends ArrayAdapter<Integer> {
    public cardAdapter(@NonNull Context context, int resource){
        super(context,resource);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Expects a non-null convertView that contains image_content. Each item is a drawable
        // resource id.
        ImageView image = convertView.findViewById(R.id.image_content);
        image.setImageResource(getItem(position));
        return convertView;
    }
}

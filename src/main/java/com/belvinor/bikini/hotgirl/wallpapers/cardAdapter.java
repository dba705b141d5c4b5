package com.belvinor.bikini.hotgirl.wallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class cardAdapter extends ArrayAdapter<Integer> {
    private final int resource;

    public cardAdapter(@NonNull Context context, int resource){
        super(context,resource);
        this.resource = resource;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A null convertView gets a new card from the resource layout, which holds image_content.
        // Each item is a drawable resource id.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.image_content);
        image.setImageResource(getItem(position));
        return convertView;
    }
}

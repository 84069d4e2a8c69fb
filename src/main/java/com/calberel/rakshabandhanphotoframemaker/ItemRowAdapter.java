package com.calberel.rakshabandhanphotoframemaker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ArrayAdapter for the drawer list rows.
 *
 * Inflates each row from list_view_item_row.xml (icon + label) and binds
 * the icon and title of each DrawerItem.
 */
public class ItemRowAdapter extends ArrayAdapter<DrawerItem> {
	
	/**
	 * Must be an Activity, because getView casts it to reach the layout inflater.
	 */
	Context context; 
    int layoutRes = R.layout.list_view_item_row;
    /**
     * This is the same array given to the superclass. Rows are read from it by position, so its
     * length bounds the valid positions.
     */
    DrawerItem id[] = null;
    
     
    public ItemRowAdapter(Context context, DrawerItem[] data) {
        super(context, R.layout.list_view_item_row, data);
        this.context = context;
        this.id = data;
    }
 
    /**
     * Inflates a new row on every call without reusing convertView. That is why the caption font
     * has to be set again for each row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // inflate the layout
    	View rowView = ( (Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
    	
    		ImageView imageViewIcon = (ImageView) rowView.findViewById(R.id.imageViewIcon);
        
    		TextView textViewName = (TextView) rowView.findViewById(R.id.textViewName);
    		// Every row title uses the shared caption font from AppSettings.
    		textViewName.setTypeface(AppSettings.captionFont);
    		
        
        // object item based on the position
        DrawerItem objectItem = id[position];
 
        // set the icon and the item name
        imageViewIcon.setImageResource(objectItem.iconResId); 
        textViewName.setText(objectItem.title);
        
 
        return rowView;
    }
}

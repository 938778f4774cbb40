/*
 * Turns a list of FormFactor connectors into list rows, each showing the connector's label and an
 * image read from the app's assets. The adapter reads the list it was given on every count and row
 * call, so changes to that list show once the ListView refreshes.
 */
package com.mellebex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

public class ConnectorAdapter extends BaseAdapter { 
   private LayoutInflater inflater = null; 
   private final Context context;
   ArrayList<FormFactor> connectors;
 
   public ConnectorAdapter(Context context, ArrayList<FormFactor> connectors) {
      this.context = context;
      this.connectors = connectors;
      inflater = (LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
   } 
   
   @Override
   public int getCount() { 
      return connectors.size(); 
   } 

   @Override
   public Object getItem(int position) { 
	   return connectors.get(position); 
   } 

   @Override
   public long getItemId(int position) { 
      return position; 
   } 

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
	   
      // A new row is inflated on every call and convertView is never reused; false leaves
      // attaching the row to the ListView.
      View rowView = inflater.inflate(R.layout.rowlayout, parent, false);
      TextView label = rowView.findViewById(R.id.label);
      label.setText(connectors.get(position).getLabel());

      ImageView imageView = rowView.findViewById(R.id.icon);
      
      try {
          // The asset path is built from the filter value, e.g. "hdmi_a" gives
          // "img/info/hdmi_a.jpg"; if opening or decoding throws, the empty catch below ignores it
          // and no drawable is set on the icon.
          InputStream inputStream = context.getAssets().open("img/info/" + connectors.get(position).getFilterValue() + ".jpg");
          imageView.setImageDrawable(Drawable.createFromStream(inputStream, null));  
          inputStream.close();  
      } catch (Exception e) { }

      return rowView;
   } 
   
 }

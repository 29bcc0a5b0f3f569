/*
 * A ListView adapter that lists Didian entries, showing each entry's adname and address in an
 * item_dizhi row. getView inflates a row only when no recycled view is offered, and it caches the
 * two TextViews in a ViewHolder stored as the view's tag. Later calls then only rebind text. The
 * row count comes from arrayList.size(), so the list passed in must be non-null.
 */
package com.ixvafen.duodadasj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.model.Didian;

import java.util.ArrayList;

public class DizhiAdapter extends BaseAdapter {
    Context context;
    ArrayList<Didian> arrayList;
    String biaoshi;

    public DizhiAdapter(Context context, ArrayList<Didian> arrayList, String biaoshi) {
        this.context = context;
        this.arrayList = arrayList;
        this.biaoshi = biaoshi;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Passing parent with false applies the parent's layout params without attaching the row,
        // since the ListView attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dizhi, parent, false);
            holder = new ViewHolder();
            holder.address = convertView.findViewById(R.id.address);
            holder.adname = convertView.findViewById(R.id.adname);
            convertView.setTag(holder);
        } else {
            // The tag on a recycled row is the ViewHolder attached when that row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.adname.setText(arrayList.get(position).getAdname());
        holder.address.setText(arrayList.get(position).getAddress());


        return convertView;
    }
    class ViewHolder {
        TextView adname;
        TextView address;

    }
}

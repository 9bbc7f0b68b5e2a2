/*
 * Shows default router logins in a RecyclerView and narrows them with an Android Filter. allItems
 * is the full list and is never reassigned. shownItems starts as the same list and is replaced by
 * each filter result, and getItemCount and onBindViewHolder read only shownItems. Filter runs
 * performFiltering on a worker thread and publishResults on the UI thread, so shownItems is
 * replaced only on the UI thread.
 */
package com.zennora.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.manager.mvp.data.model.RouterData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per default login (brand, user name, password). The filter keeps the entries whose
 * brand contains the text, in any case.
 */
public class PasswordAdapter extends RecyclerView.Adapter<PasswordAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final List<RouterData> allItems;
    private List<RouterData> shownItems;
    private Filter filter;

    public PasswordAdapter(Context context, List<RouterData> items) {
        this.context = context;
        // Both fields start as the same list object, so every entry shows until a filter result
        // arrives.
        allItems = shownItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_password, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RouterData item = shownItems.get(position);
        holder.brand.setText(item.getBrand());
        // A null or empty user name or password shows the password_blank string instead of an
        // empty cell.
        holder.userName.setText(orBlank(item.getUserName()));
        holder.password.setText(orBlank(item.getPassword()));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    private String orBlank(String value) {
        return TextUtils.isEmpty(value) ? context.getString(R.string.password_blank) : value;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused. A Filter drops its requests that have not run yet when a new
        // one is made, so only the latest text is applied.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Both the text and each brand are lower-cased with Locale.ROOT, and the text
                    // is trimmed. For example, " ab " keeps a brand "CAB" but not "CB".
                    String text = constraint.toString().trim().toLowerCase(Locale.ROOT);
                    List<RouterData> kept = new ArrayList<>();
                    for (RouterData item : allItems) {
                        if (item.getBrand().toLowerCase(Locale.ROOT).contains(text)) {
                            kept.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = kept;
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only shownItems is replaced and allItems stays whole, so a later, wider
                    // filter can bring entries back.
                    shownItems = (List<RouterData>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView brand;
        final TextView userName;
        final TextView password;

        ViewHolder(View itemView) {
            super(itemView);
            brand = itemView.findViewById(R.id.tv_brand);
            userName = itemView.findViewById(R.id.tv_user_name);
            password = itemView.findViewById(R.id.tv_password);
        }
    }
}

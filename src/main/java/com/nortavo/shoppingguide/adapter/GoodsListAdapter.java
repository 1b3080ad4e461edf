/*
 * Binds a JSONArray of goods to RecyclerView rows. setGoods replaces the array and redraws the
 * list. onCreateViewHolder inflates item_goods, and the holder looks up its three text views once
 * per row view. onBindViewHolder then fills them from the object at the row's position, with both
 * prices formatted through the goods_price string.
 */
package com.nortavo.shoppingguide.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wta.NewCloudApp.jiuwei109433.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows of goods from the goods API: title, price and the original price struck through.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    /**
     * Starts as an empty array, so getItemCount returns 0 before the first setGoods.
     */
    private JSONArray goods = new JSONArray();

    public void setGoods(JSONArray goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // The opt readers do not throw on a missing key; optString and optDouble fall back to
        // their default values instead.
        JSONObject item = goods.optJSONObject(position);
        holder.title.setText(item.optString("title"));
        holder.price.setText(holder.itemView.getContext()
                .getString(R.string.goods_price, item.optDouble("price")));
        holder.originPrice.setText(holder.itemView.getContext()
                .getString(R.string.goods_price, item.optDouble("originPrice")));
    }

    @Override
    public int getItemCount() {
        return goods.length();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView originPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originPrice = (TextView) itemView.findViewById(R.id.tv_goods_origin_price);
            // The strike-through flag is set once when the holder is made, so recycled rows keep
            // it and onBindViewHolder never has to set it again.
            originPrice.setPaintFlags(originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}

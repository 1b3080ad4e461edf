/*
 * Searches goods by keyword. A click on the button reads the typed text and asks the goods API
 * through ApiClient. The answer's list goes into the adapter, with a result line above it.
 * initData attaches the adapter to the list once, so later answers only swap the adapter's goods.
 * The result line shows the count, the empty-keyword note or the failure reason, whichever came
 * last.
 */
package com.nortavo.shoppingguide.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nortavo.shoppingguide.adapter.GoodsListAdapter;
import com.nortavo.shoppingguide.ui.activity.base.BaseActivity;
import com.nortavo.shoppingguide.util.ApiClient;
import com.wta.NewCloudApp.jiuwei109433.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search: the goods whose title holds the keyword typed.
 */
public class GoodsSearchActivity extends BaseActivity {

    private EditText keywordView;
    private Button searchButton;
    private TextView resultView;
    private RecyclerView goodsList;
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    public void initView() {
        keywordView = (EditText) findViewById(R.id.edit_search_keyword);
        searchButton = (Button) findViewById(R.id.btn_search);
        resultView = (TextView) findViewById(R.id.tv_search_result);
        goodsList = (RecyclerView) findViewById(R.id.recycler_search_goods);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        searchButton.setOnClickListener(this);
    }

    @Override
    protected void afterViewsInit() {
    }

    /**
     * An empty keyword only says so; any other asks the goods API for the goods that match it.
     */
    @Override
    public void onClick(View v) {
        // Trimmed first, so a keyword of only spaces counts as empty and no request is sent.
        String keyword = keywordView.getText().toString().trim();
        if (keyword.isEmpty()) {
            resultView.setText(R.string.search_empty_keyword);
            return;
        }
        // The keyword is escaped so spaces or & can't break the query, e.g. "red shoes" becomes
        // goods?keyword=red%20shoes; ApiClient runs the callback on the main thread, so it may
        // touch views.
        ApiClient.get(this, "goods?keyword=" + Uri.encode(keyword), new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray goods = result.optJSONArray("list");
                adapter.setGoods(goods);
                // The count is the length of the answer's list array, e.g. three goods give 3.
                resultView.setText(getString(R.string.search_result_count, goods.length()));
            }

            @Override
            public void onFailure(String reason) {
                resultView.setText(getString(R.string.error_load_failed, reason));
            }
        });
    }
}

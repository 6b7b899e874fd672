// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch).
// The app never triggers it (no editor action listener is set), so searchPOIAsyn() answers nothing.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;

public class PoiSearch {

    public static class Query {

        public Query(String query, String ctgr, String city) {
        }

        public void setPageSize(int size) {
        }

        public void setPageNum(int num) {
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public PoiSearch(Context context, Query query) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
    }

    public void searchPOIAsyn() {
    }
}

// Stand-in for the AMap search SDK (com.amap.api.services.help.Inputtips).
// Answers, with code 1000 and posted on the main looper, the tips of a small fixed list around Hangzhou whose
// name or district contains the keyword: places, and a bus line, which like the SDK's has no point.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final List<Tip> PLACES = Arrays.asList(
            new Tip("武林广场", "浙江省杭州市拱墅区", new LatLonPoint(30.2721, 120.1637)),
            new Tip("西湖文化广场", "浙江省杭州市拱墅区", new LatLonPoint(30.2786, 120.1661)),
            new Tip("断桥残雪", "浙江省杭州市西湖区", new LatLonPoint(30.2590, 120.1519)),
            new Tip("浙江大学紫金港校区", "浙江省杭州市西湖区", new LatLonPoint(30.3051, 120.0857)),
            new Tip("杭州东站", "浙江省杭州市上城区", new LatLonPoint(30.2906, 120.2126)),
            new Tip("杭州市民中心", "浙江省杭州市上城区", new LatLonPoint(30.2445, 120.2090)),
            new Tip("7路", "浙江省杭州市", null));

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (Tip tip : PLACES) {
            if (tip.getName().contains(query.keyword) || tip.getDistrict().contains(query.keyword)) {
                tips.add(tip);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}

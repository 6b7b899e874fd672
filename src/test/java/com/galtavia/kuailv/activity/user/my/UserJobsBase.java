package com.galtavia.kuailv.activity.user.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.MapActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Shared steps of the user's order, deposit, coupon and credit tests: log in, rent, lists. */
abstract class UserJobsBase extends AppTestBase {
    static final String PHONE = "13800000001";

    MapActivity login() throws Exception {
        return waitForNext(logIn(), MapActivity.class);
    }

    /** Logs in through LoginActivity; answers it once it has saved the login and started the map. */
    LoginActivity logIn() throws Exception {
        LoginActivity login = submitUserLogin();
        waitFor(() -> !SharedPreferencesUtil.getToken(login).isEmpty());
        return login;
    }

    /** Posts to the server with the logged-in token (test setup); answers the data object. */
    JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder().add("token", SharedPreferencesUtil.getToken(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/Api/" + path).post(b.build()).build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }

    /** Rents battery 1 (48V标准版, deposit 300) for a month: paid from a balance added for it, or left unpaid. */
    String rent(boolean paid) throws Exception {
        if (paid) server.state().addBalance(PHONE, "400");
        return post("Orderu/dianchi_sub", "dianchi_id", "1", "yue", "1个月", "pay_type", paid ? "1" : "2").get("order_id").getAsString();
    }

    /** Waits until the shown list holds n rows, and lays the screen out. */
    RecyclerView waitRows(Activity a, int n) throws Exception {
        final RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> (rv[0] = recycler(a.getWindow().getDecorView())) != null && rv[0].getAdapter().getItemCount() == n);
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return rv[0];
    }

    static RecyclerView recycler(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Scrolls the shown list to its top, drags it down and lets go (pull to refresh). */
    static void pull(Activity a) {
        RecyclerView rv = recycler(a.getWindow().getDecorView());
        rv.scrollBy(0, -100000);
        drag((View) rv.getParent(), 300, 400);
    }
}

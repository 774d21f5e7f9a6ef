package com.cyreto.compass.renren.ui.mine.order;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ViewPageAdapter;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.server.StubServer;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test code for the order tests: places orders with the server's own calls (the purchase screens are another issue's) and reads tabs and rows. */
public class Orders {

    /** Posts a form to the server as the caller with token, returns the reply's object. */
    public static String call(StubServer server, String token, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(server.getBaseUrl() + path).header("token", token).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            assertEquals(reply.getString("msg"), 0, reply.getIntValue("code"));
            return reply.getString("object");
        }
    }

    /** The order list of a tab page. */
    public static RecyclerView page(ViewPager pager, int i) {
        Fragment f = ((ViewPageAdapter) pager.getAdapter()).getItem(i);
        return f.getView().findViewById(R.id.rvCommonRefresh);
    }

    /** The number of orders tab i holds, or -1 while its page is not made yet (safe in a waitFor). */
    public static int count(ViewPager pager, int i) {
        Fragment f = ((ViewPageAdapter) pager.getAdapter()).getItem(i);
        return f.getView() == null ? -1 : page(pager, i).getAdapter().getItemCount();
    }

    /** The order states tab i holds, comma separated (safe in a waitFor). */
    public static String states(ViewPager pager, int i) {
        StringBuilder sb = new StringBuilder();
        if (count(pager, i) > 0) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) page(pager, i).getAdapter();
            for (int n = 0; n < adapter.getItemCount(); n++) {
                sb.append(sb.length() == 0 ? "" : ",").append(((OrderBean) adapter.getItem(n)).getOrder_state());
            }
        }
        return sb.toString();
    }

    /** Opens tab i as a user taps it and returns its first row. */
    public static View row(ViewPager pager, int i) {
        pager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page(pager, i);
        return list.getChildAt(0);
    }

    public static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

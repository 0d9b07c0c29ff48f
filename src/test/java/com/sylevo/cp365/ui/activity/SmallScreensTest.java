package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.caibodata.TznursePbServerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Test
    public void frozenMoneyShowsTheAmountAndReasonTheAccountScreenPassed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCFreezeMoneyActivity.class)
                .putExtra("freezeFeeRemark", "订单服务中，完成后解冻").putExtra("FreezeFee", "1234.5");
        CCFreezeMoneyActivity activity = Robolectric.buildActivity(CCFreezeMoneyActivity.class, intent).setup().get();

        assertEquals("1,234.50", ((TextView) activity.findViewById(R.id.freeze_money_tv)).getText().toString());
        assertEquals("订单服务中，完成后解冻", ((TextView) activity.findViewById(R.id.freeze_money_remark_tv)).getText().toString());
    }

    @Test
    public void signDetailListsThePointRecords() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            server.answer("getMyIntegralRecord", "{\"code\":\"0000\",\"data\":{\"virtualChangeIntegral\":\"35\",\"integralList\":["
                    + "{\"integralValue\":\"5\",\"operateDate\":\"2024-05-02\",\"operateType\":\"1\",\"typeName\":\"签到\"},"
                    + "{\"integralValue\":\"30\",\"operateDate\":\"2024-05-01\",\"operateType\":\"1\",\"typeName\":\"签到\"}]}}");
            SignDetailActivity activity = Robolectric.buildActivity(SignDetailActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.sign_detail_recyclerview);
            ScreensTestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);

            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("我的积分：35", ((TextView) activity.findViewById(R.id.sign_detail_coins_tv)).getText().toString());
        }
    }

    @Test
    public void servicePlacesOfTheScheduleAreListed() {
        TznursePbServerData.PlaceInfoBean place = new TznursePbServerData.PlaceInfoBean();
        place.setAddress("北京市东城区帅府园1号");
        place.setDoorplate("3号楼");
        ArrayList<TznursePbServerData.PlaceInfoBean> places = new ArrayList<>();
        places.add(place);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TzNursePbPlaceActivity.class).putExtra("placeInfo", places);
        TzNursePbPlaceActivity activity = Robolectric.buildActivity(TzNursePbPlaceActivity.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.nurse_pb_place_list);
        assertEquals("北京市东城区帅府园1号 3号楼", list.getAdapter().getItem(0));

        TzNursePbPlaceActivity none = Robolectric.buildActivity(TzNursePbPlaceActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.nurse_pb_place_empty).getVisibility());
    }
}

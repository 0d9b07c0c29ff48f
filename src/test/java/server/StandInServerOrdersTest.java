package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.caibodata.TznursePbServerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Orders, visits, reports and the schedule of the stand-in server, driven through the app's own AppClient. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerOrdersTest extends ServerTestBase {
    private List<String> newOrders(String userId) {
        List<String> ids = new ArrayList<>();
        for (HomeAppointmentListData.HomeAppointmentListItemDetail item : value(client.getHomeAppointmentListData(userId)).getData().getOrderList()) {
            ids.add(item.getOrderId());
        }
        return ids;
    }

    private MakeAppointmentDetailData.DataEntity detail(String orderId) {
        return value(client.getMakeAppointmentDetailData(orderId, "1")).getData();
    }

    /** One home visit, each step in turn. */
    private void visit(String orderId) {
        assertEquals("0000", value(client.goToDoor(orderId, "10001")).getCode());
        assertEquals("0000", value(client.arriveToDoor(orderId, "10001")).getCode());
        MakeAppointmentDetailData.DataEntity.PatientNurseReportNew report = new MakeAppointmentDetailData.DataEntity.PatientNurseReportNew();
        report.setDiagnose("压疮");
        report.setBlood_pressure("130/80");
        report.setNurse_remark("换药");
        assertEquals("0000", value(client.savePatientNurseReportNew(orderId, "10001", "10001", "", "李红", report)).getCode());
        String reportId = detail(orderId).getOrderStepData().getReportId();
        assertEquals("0000", value(client.setPatientConfirmNurseService("", "http://127.0.0.1/sign.png", reportId)).getCode());
        assertEquals("0000", value(client.affirmDoor(orderId)).getCode());
    }

    @Test
    public void aGrabbedOrderLeavesTheNewListAndShowsInMyOrders() {
        login("13800000001");
        assertTrue(newOrders("10001").contains("2001001"));
        assertEquals("0000", value(client.getOrderGrabOrIgnoreData("2001001", "10001", "0")).getCode());

        assertFalse(newOrders("10001").contains("2001001"));
        OrderListData.DataEntity first = value(client.getOrderListData("10001", "1", 0, 10)).getData().stream()
                .filter(order -> order.getOrder_id().equals("2001001")).findFirst().get();
        assertEquals("待服务", first.getStatus());
        // nobody else gets it
        login("13800000005");
        assertEquals("0001", value(client.getOrderGrabOrIgnoreData("2001001", "10005", "0")).getCode());
    }

    @Test
    public void anIgnoredOrderLeavesOnlyThatNursesList() {
        login("13800000001");
        assertEquals("0000", value(client.getOrderGrabOrIgnoreData("2001011", "10001", "1")).getCode());
        assertFalse(newOrders("10001").contains("2001011"));
        login("13800000005");
        assertTrue(newOrders("10005").contains("2001011"));
    }

    @Test
    public void theLastVisitServesTheOrder() {
        login("13800000001");
        value(client.getOrderGrabOrIgnoreData("2001001", "10001", "0"));
        visit("2001001");

        assertEquals("2", detail("2001001").getOrderStatus());
        assertEquals(1, value(client.getNurseServiceRecordList("2001001")).getList().size());
    }

    @Test
    public void anEarlierVisitWaitsForTheNextOne() {
        login("13800000001");
        visit("2001002");

        MakeAppointmentDetailData.DataEntity order = detail("2001002");
        assertEquals("1", order.getOrderStatus());
        assertEquals("2", order.getGoSize());
        assertEquals("0", order.getIsGo());
        assertEquals("", order.getOrderStepData().getArriveDate());
    }

    @Test
    public void aVisitCannotBeFinishedBeforeItsStepsAreDone() {
        login("13800000001");
        assertEquals("0001", value(client.affirmDoor("2001002")).getCode());
        value(client.goToDoor("2001002", "10001"));
        value(client.arriveToDoor("2001002", "10001"));
        assertEquals("0001", value(client.affirmDoor("2001002")).getCode());
        assertEquals("1", detail("2001002").getGoSize());
    }

    @Test
    public void aSavedReportReadsBack() {
        login("13800000001");
        String[] fields = new String[23];
        Arrays.fill(fields, "");
        fields[6] = "换药并指导翻身";
        assertEquals("0000", value(client.savePatientNurseReportNew("2001002", "30002", "10001", "10001", "李红", fields[0], fields[1],
                fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8], fields[9], fields[10], fields[11], fields[12],
                fields[13], fields[14], fields[15], fields[16], fields[17], fields[18], fields[19], fields[20], fields[21], fields[22])).getCode());

        String reportId = value(client.selectPatientNurseReportList("30002", "2001002", 1, 15)).getData().getReportList().get(0).getReportId();
        assertEquals(reportId, detail("2001002").getOrderStepData().getReportId());
        assertTrue(Integer.parseInt(reportId) > 20000000);
        assertEquals("换药并指导翻身", value(client.getPatientNurseReportNew(reportId)).getData().getService_record());
    }

    @Test
    public void aSampleIsHandedOverBeforeItsResultIsUploaded() {
        login("13800000001");
        value(client.goToDoor("2001007", "10001"));
        assertEquals("0000", value(client.getDoor("2001007", "20001")).getCode());
        assertEquals("0001", value(client.saveReport("2001007", "血常规正常")).getCode());

        assertEquals("0000", value(client.physicalTestHandle("2001007", "801")).getCode());
        assertEquals("0000", value(client.saveReport("2001007", "血常规正常")).getCode());
        assertEquals("3", detail("2001007").getPhysicalStatus());
    }

    @Test
    public void theSavedScheduleReadsBack() {
        login("13800000001");
        assertEquals("0", value(client.isHaveArrangeWork()).getIs_have_arrange_work());
        TznursePbServerData schedule = value(client.getArrangeWork());
        TznursePbServerData.ArrangeWorkInfoBean info = schedule.getArrange_work_info();
        TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean lastDay = info.getWeek_data().get(info.getWeek_data().size() - 1);
        lastDay.getTimelist().get(1).setArrangechoose("1");
        assertEquals("0000", value(client.saveArrangeWork(new Gson().toJson(info))).getCode());

        List<TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean> days = value(client.getArrangeWork()).getArrange_work_info().getWeek_data();
        assertEquals("1", days.get(days.size() - 1).getTimelist().get(1).getArrangechoose());
        assertEquals("0", days.get(days.size() - 1).getTimelist().get(0).getArrangechoose());
        assertEquals("1", value(client.isHaveArrangeWork()).getIs_have_arrange_work());
    }
}

package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.exclution.UserDrawFeeData;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/** The stand-in server driven through the app's own AppClient. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest extends ServerTestBase {
    @Test
    public void logsInASeededUserAndRefusesAWrongPassword() {
        LoginData login = value(client.getLogin("13800000001", "nurse_01", "110100"));
        assertEquals("0000", login.getCode());
        assertEquals("10001", login.getUser().getUserId());
        assertEquals("2", login.getUser().getUserStatus());
        assertEquals("北京协和医院", login.getUserInfoDetail().getHospitalName());

        LoginData wrong = value(client.getLogin("13800000001", "654321", "110100"));
        assertEquals("0002", wrong.getCode());
    }

    @Test
    public void aPatientAppPhoneIsSentToTheCancelDialog() {
        ServiceErrorThrowable refusal = (ServiceErrorThrowable) error(client.getLogin("13900000001", "nurse_01", ""));
        assertEquals("0116", refusal.getCode());
        assertEquals("13900000001", refusal.getLoginMobile());
    }

    @Test
    public void registersWithTheSmsCodeTheServerSent() {
        AuthCodeData sent = value(client.getAuthCodeSend("13811112222", "0", "0"));
        String code = server.store().lastSms("13811112222");
        String wrongCode = code.equals("000000") ? "111111" : "000000";
        assertEquals("0001", value(client.doRegister("13811112222", "secret1", wrongCode, sent.getCodeid(), "", "1")).getCode());

        LoginData registered = value(client.doRegister("13811112222", "secret1", code, sent.getCodeid(), "13800000001", "1"));
        assertEquals("0000", registered.getCode());
        assertEquals("0", registered.getUser().getUserStatus());
        assertEquals(registered.getUser().getUserId(), value(client.getLogin("13811112222", "secret1", "")).getUser().getUserId());
        // the code is used up
        assertEquals("0001", value(client.getFindPassword("13811112222", code, sent.getCodeid(), "secret2")).code);
    }

    @Test
    public void bindsACardDrawsAndShowsTheRecord() {
        login("13800000001");
        String[] card = new String[39];
        Arrays.fill(card, "");
        card[0] = "10001";
        card[8] = "110000";
        card[9] = "北京";
        card[32] = "105";
        card[34] = "6217000011112222";
        assertEquals("0000", value(client.verifyUserInfo(card)).getCode());
        BankCardData cards = value(client.getBankCardList("10001"));
        assertEquals(2, cards.getData().size());

        DrawMoneyData draw = value(client.getDrawMoney("10001", "1", "100", "105", "", "6217000011112222"));
        assertEquals("0000", draw.code);
        DrawRecords records = value(client.getDrawMoneyRecords("10001", "0", "10"));
        assertEquals("100.00", records.getData().get(0).getMoney());
        assertEquals("处理中", records.getData().get(0).getStatus());
        UserDrawFeeData fee = value(client.getUserDrawFee("10001"));
        assertEquals("420.00", fee.getDrawFee());
        assertEquals("100.00", fee.getFreezeFee());
        // one withdrawal at a time
        assertEquals("0001", value(client.getDrawMoney("10001", "1", "50", "105", "", "6217000011112222")).code);
    }

    @Test
    public void aCallWithoutTokenIsASecurityRefusal() {
        assertTrue(error(client.getUserInfo("10001")) instanceof SecurityThrowable);
    }

    @Test
    public void anUnboundThirdPartyLoginCarriesItsIds() {
        ThirdLoginErrorThrowable refusal = (ThirdLoginErrorThrowable) error(client.getThirdLogin("wx-new", "wx", ""));
        assertTrue(refusal.getMessage().contains("\"code\":\"0205\""));
        assertTrue(refusal.getMessage().contains("\"thirdLoginId\":\"wx-new\""));
    }

    @Test
    public void anUploadIsStoredAndServedBack() throws Exception {
        login("13800000004");
        File picture = File.createTempFile("head", ".jpg");
        byte[] bytes = {1, 2, 3, 4, (byte) 0xff};
        Files.write(picture.toPath(), bytes);
        UploadPicData upload = value(client.uploadPicFile(picture.getPath(), "uploadPic", "1"));
        assertEquals("0000", upload.getCode());
        try (InputStream in = new URL(upload.getUrl()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}

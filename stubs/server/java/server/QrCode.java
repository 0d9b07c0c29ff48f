package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /qRCodeImage?userid=&mobile=&sid= (the image of QrCodeActivity): the PNG of the user's QR code, which holds the
 * link of the register page that names the user as referrer (base/common/register with the same query).
 */
class QrCode {
    private static final int SIZE = 344;

    /** The PNG, or null when userid and mobile name no user. */
    static byte[] image(Store store, String base, String query) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        synchronized (store) {
            JsonObject user = store.userById(fields.getOrDefault("userid", ""));
            if (user == null || !Json.s(user, "userMobile").equals(fields.get("mobile"))) {
                return null;
            }
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(base + "/common/register?" + query, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Map.of(EncodeHintType.MARGIN, 1));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return Store.png(image);
    }
}

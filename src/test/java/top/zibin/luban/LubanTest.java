package top.zibin.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LubanTest {

    private File compress(File source) throws Exception {
        final File[] result = new File[1];
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "luban-out");
        Luban.with(RuntimeEnvironment.getApplication()).load(source.getPath()).ignoreBy(100)
                .setTargetDir(dir.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        result[0] = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        throw new AssertionError(e);
                    }
                }).launch();
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        return result[0];
    }

    @Test
    public void largeImageIsCompressedIntoTargetDir() throws Exception {
        BufferedImage image = new BufferedImage(2600, 200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 2600; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File source = File.createTempFile("big", ".jpg");
        ImageIO.write(image, "jpg", source);

        File out = compress(source);

        assertEquals("luban-out", out.getParentFile().getName());
        assertTrue(out.length() > 0 && out.length() < source.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), options);
        assertEquals(1300, options.outWidth);
    }

    @Test
    public void fileUnderIgnoreSizePassesThrough() throws Exception {
        File source = File.createTempFile("small", ".jpg");
        ImageIO.write(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), "jpg", source);

        assertEquals(source, compress(source));
    }
}

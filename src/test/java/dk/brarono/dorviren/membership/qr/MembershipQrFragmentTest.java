/*
 * Checks that the membership card's QR code carries a signed check-in text and is redrawn over
 * time. The test signs a member in, opens the card and waits until the image view holds a bitmap.
 * It copies that bitmap's pixels into ZXing, which turns them into luminance, binarizes them and
 * reads the code back as text. The text must match the check-in pattern, carry a time within a
 * minute of now and end in the matching MD5 hash. Advancing the main looper ten seconds must then
 * leave a different bitmap object in the view.
 */
package dk.brarono.dorviren.membership.qr;

import static com.dorviren.genericapp.AppDriver.screen;
import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** anna's membership card (stand-in server): the QR code holds her check-in text. */
@RunWith(RobolectricTestRunner.class)
public class MembershipQrFragmentTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void qrCodeHoldsTheMembersCheckInText() throws Exception {
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        assertTrue(AppDriver.openEntry(main, "Membership card"));
        ImageView qr = main.findViewById(R.id.qrCode);
        // Until the code is drawn the view may hold no drawable or another kind, so the cast
        // further down is only done once a BitmapDrawable is present.
        assertTrue(waitFor(() -> qr.getDrawable() instanceof BitmapDrawable));
        assertTrue(screen(main).contains("ANNA"));
        assertTrue(screen(main).contains("Anna Madsen"));

        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One int per pixel. getPixels with a stride equal to the width fills the array row after
        // row, which is the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The decode chain goes pixels, then luminance, then a black and white bitmap through
        // HybridBinarizer, then QRCodeReader. A code that cannot be read throws, and the exception
        // fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                // a drawn code, not a photo: read as such, the finder-pattern search can miss it now and then
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // <urn>:<member id>-<time in ms>-<md5 of "<member id>-<time>" and the salt>
        Matcher m = Pattern.compile("dorviren:checkin:(1001-(\\d+))-([0-9a-f]{32})").matcher(text);
        // The decoded text is the failure message, so a mismatch shows what the code actually
        // held.
        assertTrue(text, m.matches());
        // Group 2 is the millisecond time alone. It may differ from the test's clock by up to 59
        // 999 ms either way.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(m.group(2))) < 60_000);
        // Group 1 is "1001-<time>". The salt text is appended with no separator, and the result is
        // hashed as UTF-8 bytes.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((m.group(1) + "YOUR_CHECKIN_HASH_SALT").getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as unsigned, and %032x pads it to 32 lowercase
        // hex digits. A digest whose first byte is 0x0a therefore still prints as "0a…" and
        // matches group 3.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), m.group(3));
        // renewed every ten seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // assertNotSame compares references, so the view must hold a newly created Bitmap, not the
        // same object redrawn.
        assertNotSame(bitmap, ((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}

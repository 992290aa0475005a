/*
 * Turns a text into a QR-code bitmap with ZXing. It picks a character-set hint, encodes the text
 * to a bit matrix of the requested size, then copies each cell into an ARGB pixel array as black
 * or white. It returns null when the writer rejects the input with an IllegalArgumentException.
 */
package dk.brarono.dorviren.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeGenerator {
    private static BarcodeFormat format = BarcodeFormat.QR_CODE;

    public static Bitmap encodeQrCode(String qrCodeContent, int imageWidth, int imageHeight) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // A null result means every character fits in Latin-1, so no CHARACTER_SET hint is added.
        String encoding = guessAppropriateEncoding(qrCodeContent);

        if (encoding != null) {
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        // The quiet-zone margin is 2 modules.
        hints.put(EncodeHintType.MARGIN, 2);
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(qrCodeContent, format, imageWidth, imageHeight, hints);
        } catch (IllegalArgumentException iae) {
            Log.d("BarcodeEncoder", "unsupported");
            return null;
        }

        int width = imageWidth;
        int height = imageHeight;
        // Pixels are stored row by row at index y * width + x, so with width 200 the cell (3, 1)
        // lands at index 203.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static String guessAppropriateEncoding(CharSequence contents) {
        // UTF-8 only when a character lies outside Latin-1
        for (int i = 0; i < contents.length(); i++) {
            // For example "café" stays without a hint because 'é' is 0xE9, while '€' (0x20AC)
            // switches the hint to UTF-8.
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}

/*
 * Turns a content or file URI into a downscaled, orientation-corrected JPEG in the app's external
 * "Images" folder and returns the new file's path. compressImage resolves the URI to a file path,
 * reads only the image bounds, and picks a target size of at most 2000 pixels a side and a decode
 * sample size. It then draws the decoded bitmap scaled into a bitmap of that size, rotates it by
 * the EXIF orientation and compresses it at quality 50.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils  {

    public  String compressImage(String fileUri, Context context) {
        String filePath;
        Uri uri = Uri.parse(fileUri);

        // When the query yields no cursor, the URI's own path is used as the file path.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // A cursor without a DATA column gives index -1, which leaves filePath null, as does a
            // null value in that column.
            filePath = idx == -1 ? null : cursor.getString(idx);
            cursor.close();
        }
        // A provider that names no file path is read through its stream into a cache copy.
        if (filePath == null) {
            // The copy is named by the current millisecond; a failed copy is only printed, and
            // decoding goes on from that path.
            filePath = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis()).getPath();
            try (InputStream in = context.getContentResolver().openInputStream(uri); FileOutputStream copy = new FileOutputStream(filePath)) {
                copy.write(readStreamToBytes(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and loads no
        // pixels.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float imgRatio = (float) actualWidth / (float) actualHeight;


        float maxHeight = 2000.0f;
        float maxWidth = 2000.0f;

        // Target size, keeping the aspect ratio within the maximum bounds
        int reqHeight = actualHeight;
        int reqWidth = actualWidth;

        // Example: 4000x3000 has ratio 1.33, so the wide branch scales by 2000/4000 = 0.5 to
        // 2000x1500; 3000x4000 becomes 1500x2000; a 3000x3000 square becomes 2000x2000.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < 1) {
                imgRatio = maxHeight / actualHeight;
                reqWidth = (int) (imgRatio * actualWidth);
                reqHeight = (int) maxHeight;
            } else if (imgRatio > 1) {
                imgRatio = maxWidth / actualWidth;
                reqHeight = (int) (imgRatio * actualHeight);
                reqWidth = (int) maxWidth;
            } else {
                reqHeight = (int) maxHeight;
                reqWidth = (int) maxWidth;

            }
        }
        options.inSampleSize = 1;

        if (actualHeight > reqHeight || actualWidth > reqWidth) {
            final int heightRatio = Math.round((float) actualHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) actualWidth / (float) reqWidth);
            // The smaller rounded ratio is used; for 4000x3000 to 2000x1500 both are 2, so the
            // sample size starts at 2.
            options.inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        float totalPixels = actualWidth * actualHeight;

        float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Raises the sample size until the decoded pixel count is at most twice the target's; for
        // 4000x3000 at sample 2, 12,000,000/4 = 3,000,000 is under the cap 2000*1500*2 =
        // 6,000,000, so it stays 2.
        while (totalPixels / (options.inSampleSize * options.inSampleSize) > totalReqPixelsCap) {
            options.inSampleSize++;
        }

        options.inJustDecodeBounds = false;

        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            scaledBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // After the second decode, outWidth and outHeight hold the sampled size, so these ratios
        // stretch it to exactly reqWidth x reqHeight; a 2000x1500 decode gives 1 and 1.
        float ratioX = reqWidth / (float) options.outWidth;
        float ratioY = reqHeight / (float) options.outHeight;
        float middleX = reqWidth / 2.0f;
        float middleY = reqHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is centred on the target's middle, and the matrix scales about that same
        // point, so the scaled image fills the target.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            // EXIF orientations 6, 3 and 8 become rotations of 90, 180 and 270 degrees; any other
            // value, including the default 0, leaves the matrix as identity.
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream out = null;
        String filename = getFilename(context);
        try {
            out = new FileOutputStream(filename);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50 , out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filename;
    }

    private  String getFilename(Context context) {
        File file = new File(context.getExternalFilesDir(null), "Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        String uriSting = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        return uriSting;
    }


    public byte[] readStreamToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream byteBuffStream = new ByteArrayOutputStream();

        int buffSize = 1024;
        byte[] buff = new byte[buffSize];

        int len = 0;
        // Copies in 1 KB chunks until read returns -1; the stream is not closed here, so the
        // caller keeps ownership of it.
        while ((len = is.read(buff)) != -1) {
            byteBuffStream.write(buff, 0, len);
        }

        return byteBuffStream.toByteArray();
    }
}

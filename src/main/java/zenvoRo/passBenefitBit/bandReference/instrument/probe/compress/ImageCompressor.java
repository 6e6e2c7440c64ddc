/*
 * Shrinks an image file and writes it as a JPEG into an output directory, returning the new file's
 * absolute path or null. compressToFile first reads only the image bounds. calculateSampleSize
 * then turns maxWidth and maxHeight into a sample size that is a power of two or a multiple of
 * eight, and the downsampled bitmap is decoded. readExifOrientation maps the file's EXIF
 * orientation to a flip and a rotation, which a Matrix applies before saveBitmap writes the
 * result. The three fields are set once in the constructor and shared by every call.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import priveTro.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class ImageCompressor extends Compressor {

    /**
     * Log tag produced by StringDecoder, used by every error log in this class.
     */
    private static final String TAG = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 68, new byte[]{});

    private File outputDir;

    private int maxWidth;

    private int maxHeight;

    public ImageCompressor(File outputDir, int maxWidth, int maxHeight) {

        this.outputDir = outputDir;

        this.maxWidth = maxWidth;

        this.maxHeight = maxHeight;
    }

    /**
     * Falls back to rotation 0 with no flip when the tag is absent (default ORIENTATION_NORMAL),
     * when the value matches no case, or when the file cannot be read, since the IOException is
     * only logged.
     */
    private static ExifOrientation readExifOrientation(String filePath) {

        int rotation = 0;

        boolean flipHorizontal = false;

        try {

            ExifInterface exif = new ExifInterface(filePath);

            String orientationTag = StringDecoder.decodeByteFirst((byte) 68, new byte[]{}, new byte[]{});

            int exifOrientation = exif.getAttributeInt(orientationTag, ExifInterface.ORIENTATION_NORMAL);

            // Fall-throughs combine a flip with a rotation: FLIP_VERTICAL becomes flip plus 180,
            // TRANSPOSE becomes flip plus 270, and TRANSVERSE becomes flip plus 90.
            switch (exifOrientation) {

                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flipHorizontal = true;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    flipHorizontal = true;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    flipHorizontal = true;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    flipHorizontal = true;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
            }

        } catch (IOException e) {

            Logger.e(TAG, e.getMessage());
        }

        return new ExifOrientation(rotation, flipHorizontal);
    }

    /**
     * Rounds the base size up to a power of two when it is at most 8, and otherwise up to the next
     * multiple of 8. Example: a 4000x3000 source with minSideLength 600 and maxNumOfPixels 480000
     * gives a base of 5, which the loop doubles 1, 2, 4, 8 to return 8. A base of 10 returns
     * (10+7)/8*8 = 16.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {

        int initialSize = computeBaseSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;

        if (initialSize <= 8) {

            roundedSize = 1;

            while (roundedSize < initialSize) {

                roundedSize <<= 1;
            }

        } else {

            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    private static int computeBaseSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {

        double w = options.outWidth;

        double h = options.outHeight;

        // Smallest factor that keeps w*h/factor² within maxNumOfPixels; -1 disables the pixel
        // limit. For 4000x3000 and 480000 pixels this is ceil(sqrt(25)) = 5.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));

        // Largest factor that keeps both sides at least minSideLength; -1 uses a cap of 128. For
        // 4000x3000 and 600 this is min(6, 5) = 5.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {

            // return the larger one when there is no overlapping zone.

            return lowerBound;
        }

        // When the bounds overlap, a side limit takes precedence over the pixel limit; with
        // neither limit the image is not downsampled.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {

            return 1;

        } else if (minSideLength == -1) {

            return lowerBound;

        } else {

            return upperBound;
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and reports true once compress returns without
     * throwing. The stream is closed in finally whether or not writing failed, and close errors
     * are only logged.
     */
    private static boolean saveBitmap(Bitmap image, File file) {

        FileOutputStream outStream = null;

        try {

            outStream = new FileOutputStream(file);

            image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

            return true;

        } catch (IOException e) {

            Logger.e(TAG, e.getMessage());

            return false;

        } finally {

            if (outStream != null) {

                try {

                    outStream.close();

                } catch (IOException e) {

                    Logger.e(TAG, e.getMessage());

                }
            }
        }
    }

    /**
     * The name is the current millis, then a decoded constant, then a random number from 0 to 999,
     * so two calls in the same millisecond differ unless the random values collide.
     */
    protected String generateFileName() {

        return System.currentTimeMillis() + StringDecoder.decodeByteFirst((byte) 68, new byte[]{}, new byte[]{}) + new Random().nextInt(1000);
    }

    @Override
    public String compress(String filePath) {

        return compressToFile(filePath);
    }

    public String compressToFile(String filePath) {

        try {

            // If mkdirs fails, opening the output stream later throws, saveBitmap returns false,
            // and the method returns null.
            if (!outputDir.exists()) {

                outputDir.mkdirs();
            }

            File outputFile = new File(outputDir, generateFileName());

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

            //只解码边缘尺寸，并不加载Bitmap到内存中
            bitmapOptions.inJustDecodeBounds = true;

            // The return value is ignored; only outWidth and outHeight, which calculateSampleSize
            // reads, matter here.
            BitmapFactory.decodeFile(filePath, bitmapOptions);

            // The smaller limit is the side floor and the product of both limits is the pixel
            // budget, e.g. 800x600 gives 600 and 480000.
            int desiredMinSize = Math.min(maxWidth, maxHeight);

            //压缩比例
            int sampleSize = calculateSampleSize(bitmapOptions, desiredMinSize, maxWidth * maxHeight);

            // Must be reset before the second decode, otherwise that decode would again load no
            // pixels.
            bitmapOptions.inJustDecodeBounds = false;

            bitmapOptions.inSampleSize = sampleSize;

            Bitmap scaledBitmap = BitmapFactory.decodeFile(filePath, bitmapOptions);

            ExifOrientation exif = readExifOrientation(filePath);

            if (exif.rotation != 0 || exif.flipHorizontal) {

                final Matrix matrix = new Matrix();

                final boolean flip = exif.flipHorizontal;

                final int rotation = exif.rotation;

                // The mirror is applied first and the rotation second, matching how the EXIF cases
                // were split into a flip plus a rotation.
                if (flip) {

                    matrix.postScale(-1, 1);
                }

                if (rotation != 0) {

                    matrix.postRotate(rotation);
                }

                try {

                    // createBitmap may return the source itself, so the old bitmap is recycled
                    // only when a new one was made. If allocation fails, the unrotated bitmap is
                    // kept and still saved.
                    final Bitmap tempBitmap = scaledBitmap;

                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

                    if (tempBitmap != scaledBitmap) {

                        tempBitmap.recycle();
                    }

                } catch (OutOfMemoryError e) {

                    Logger.e(TAG, e.getMessage());
                }
            }

            boolean saved = saveBitmap(scaledBitmap, outputFile);

            // The bitmap is recycled after saving, whether or not the save succeeded.
            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {

                scaledBitmap.recycle();
            }

            return saved ? outputFile.getAbsolutePath() : null;

        } catch (Exception e) {

            // Any failure, including a bitmap that failed to decode, is logged and yields null
            // instead of throwing.
            Logger.e(TAG, e.getMessage());

            return null;
        }
    }
}

/*
 * Turns a blur hash string into an ARGB_8888 bitmap. Base83 digits encode the component grid size,
 * a maximum AC value, one DC color and one packed AC triple for each other component. decode turns
 * these into linear RGB factors, then for each pixel sums cosine bases weighted by those factors
 * and converts the sums back to sRGB. Cosine tables are stored per size and component count in two
 * instance caches, so a reused decoder can skip recomputing them.
 */
package blurhash;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BlurHashDecoder {

    // Base83 alphabet
    public static final List<Character> CHARACTERS = Arrays.asList('0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
            'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W',
            'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k',
            'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y',
            'z', '#', '$', '%', '*', '+', ',', '-', '.', ':', ';', '=', '?', '@',
            '[', ']', '^', '_', '{', '|', '}', '~');

    /**
     * Maps each alphabet character to its position, 0 to 82; filled once by the static block
     * below.
     */
    public static final Map CHARACTER_INDEX;

    static {
        HashMap hashMap = new HashMap();

        for (int index = 0; index < CHARACTERS.size(); ++index) {
            Character character = CHARACTERS.get(index);
            hashMap.put(character, index);
        }
        CHARACTER_INDEX = hashMap;
    }

    // Cosine tables, keyed by size and component count
    public final SparseArray<double[]> cosCacheX = new SparseArray();

    public final SparseArray<double[]> cosCacheY = new SparseArray();

    /**
     * Reads characters from start up to but not including end as a big-endian base83 number; for
     * example "11" gives 1*83+1 = 84. Characters outside the alphabet are skipped rather than
     * counted as digits. end must not exceed the string length.
     */
    public static int decodeBase83(int start, int end, String str) {
        int value = 0;

        for (int i = start; i < end; ++i) {
            Map indexMap = CHARACTER_INDEX;
            Character character = str.charAt(i);
            Integer mapped = (Integer) ((HashMap) indexMap).get(character);
            int index = mapped != null ? mapped : -1;
            if (index != -1) {
                value = value * 83 + index;
            }
        }

        return value;
    }

    /**
     * Standard sRGB decoding of an 8-bit channel to linear light; for example 255 gives 1.0, and
     * scaled values at or below 0.04045 use the linear segment.
     */
    public static float srgbToLinear(int value) {
        float v = (float) value / 255.0F;
        return v <= 0.04045F ? v / 12.92F : (float) Math.pow((v + 0.055F) / 1.055F, 2.4F);
    }

    /**
     * Clamps the input to 0..1 first, so out-of-range sums still map to 0..255. The exponent is
     * 1/2.4 and the +0.5 rounds; for example 1.0 gives (1*1.055-0.055)*255+0.5 = 255.5, truncated
     * to 255.
     */
    public static int linearToSrgb(float value) {
        float v = 0.0F;
        if (!(value < 0.0F)) {
            v = 1.0F;
            if (!(value > 1.0F)) {
                v = value;
            }
        }
        return v <= 0.0031308F ? (int) (v * 12.92F * 255.0F + 0.5F) : (int) ((Math.pow(v, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776) * 255.0 + 0.5);
    }

    // Component counts run from 1 to 9, so each size and count pair gets its own key.
    private static int cacheKey(int size, int numComp) {
        // For example width 32 with 4 components gives 32*9+3 = 291.
        return size * 9 + numComp - 1;
    }

    public final Bitmap decode(String blurHash,
                               int width,
                               int height,
                               float punch,
                               boolean linear) {
        // Null, or fewer than 6 characters, gives null. Those 6 cover the size flag, the maximum
        // value and the four-digit DC color.
        if (blurHash != null && blurHash.length() >= 6) {
            int sizeFlag = decodeBase83(0, 1, blurHash);
            // One digit holds both counts; for example flag 21 gives 1+21%9 = 4 columns and 1+21/9
            // = 3 rows.
            int numCompX = 1 + sizeFlag % 9;
            int numCompY = 1 + sizeFlag / 9;
            // The length must be exactly 4 plus 2 per component, DC included; for example a 4x3
            // grid needs 4+2*12 = 28 characters. Any other length returns null.
            if (blurHash.length() == numCompX * 2 * numCompY + 4) {
                // Derived from one digit as (1+d)/166; for example digit 82 gives 83/166 = 0.5.
                float realMaxValue = (float) (1 + decodeBase83(1, 2, blurHash)) / 166.0F;
                float[][] factors = new float[numCompX * numCompY][];

                for (int j = 0; j < factors.length; ++j) {
                    if (j == 0) {
                        // Four digits packing RGB with red in bits 16 and up, each channel
                        // converted to linear light.
                        int value = decodeBase83(2, 6, blurHash);
                        factors[j] = new float[]{srgbToLinear(value >> 16), srgbToLinear(value >> 8 & 255), srgbToLinear(value & 255)};
                    } else {
                        // AC component j starts at character 2j+4, so j=1 reads characters 6 and
                        // 7, right after the DC color.
                        int from = j * 2 + 4;
                        int encodedColor = decodeBase83(from, from + 2, blurHash);
                        // Two digits hold a base-19 triple; for example 1000 gives r=1000/361=2,
                        // g=52%19=14, b=1000%19=12.
                        int r = encodedColor / 361;
                        int g = encodedColor / 19 % 19;
                        int b = encodedColor % 19;
                        // Signed square of each channel, scaled by the maximum value and punch
                        float scale = realMaxValue * punch;
                        // Maps each quantized value 0..18 to -1..1, so 9 means zero.
                        float rNorm = (float) (r - 9) / 9.0F;
                        float gNorm = (float) (g - 9) / 9.0F;
                        float bNorm = (float) (b - 9) / 9.0F;
                        factors[j] = new float[]{Math.copySign((float) Math.pow((double) rNorm, 2.0D), rNorm) * scale, Math.copySign((float) Math.pow((double) gNorm, 2.0D), gNorm) * scale, Math.copySign((float) Math.pow((double) bNorm, 2.0D), bNorm) * scale};
                    }
                }

                // Pixels are stored row-major at index x + width*y.
                int[] pixels = new int[width * height];
                // When linear is false, both tables are always rebuilt and replace any stored
                // table of the same size and component count.
                boolean recomputeCacheX = !linear || cosCacheX.get(cacheKey(width, numCompX)) == null;
                // A new table is stored in the cache before it is filled; the pixel loop below
                // fills it.
                double[] cacheX = recomputeCacheX ? new double[numCompX * width] : cosCacheX.get(cacheKey(width, numCompX));
                if (recomputeCacheX) {
                    int cacheKeyX = cacheKey(width, numCompX);
                    cosCacheX.put(cacheKeyX, cacheX);
                }

                boolean recomputeCacheY = !linear || cosCacheY.get(cacheKey(height, numCompY)) == null;
                double[] cacheY = recomputeCacheY ? new double[numCompY * height] : cosCacheY.get(cacheKey(height, numCompY));
                if (recomputeCacheY) {
                    int cacheKeyY = cacheKey(height, numCompY);
                    cosCacheY.put(cacheKeyY, cacheY);
                }

                if (cacheX != null && cacheY != null) {
                    for (int y = 0; y < height; ++y) {
                        for (int x = 0; x < width; ++x) {
                            float r = 0.0F;
                            float g = 0.0F;
                            float b = 0.0F;

                            for (int j = 0; j < numCompY; ++j) {
                                for (int i = 0; i < numCompX; ++i) {
                                    // New tables are filled inside the loop with
                                    // cos(pi*x*i/width). For example x = width/2 and i = 1 gives
                                    // cos(pi/2) = 0. Each entry is rewritten with the same value
                                    // on every row.
                                    if (recomputeCacheX) {
                                        cacheX[x * numCompX + i] = Math.cos(Math.PI * (double) x * (double) i / (double) width);
                                    }

                                    double cosX = cacheX[x * numCompX + i];
                                    if (recomputeCacheY) {
                                        cacheY[y * numCompY + j] = Math.cos(Math.PI * (double) y * (double) j / (double) height);
                                    }

                                    // Product of the horizontal and vertical cosine bases for
                                    // component (i, j), whose factors sit at index j*numCompX + i.
                                    float basis = (float) (cosX * cacheY[y * numCompY + j]);
                                    int c = j * numCompX + i;
                                    r += factors[c][0] * basis;
                                    g += factors[c][1] * basis;
                                    b += factors[c][2] * basis;
                                }
                            }

                            // Each channel sum is clamped and converted back to sRGB. Color.rgb
                            // sets alpha to 255, so every pixel is opaque.
                            pixels[x + width * y] = Color.rgb(linearToSrgb(r), linearToSrgb(g), linearToSrgb(b));
                        }
                    }

                    Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                    return bitmap;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}

/*
 * Checks that the sticker, frame and border id tables each point at drawables named by a prefix
 * plus a two-digit index counted from 1, in table order, and that each one loads. It also samples
 * the first frame's alpha to confirm an open face area and a covered body.
 */
package com.zenrevio.bike.moto.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyRawIdOpensItsDrawable() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int[][] lists = { StickerResources.stickerIds, StickerResources.frameIds, StickerResources.borderIds };
        String[] prefixes = { "suit_small_", "suit_big_", "border_" };
        for (int l = 0; l < lists.length; l++) {
            for (int i = 0; i < lists[l].length; i++) {
                int id = lists[l][i];
                // For example stickerIds[0] must be suit_small_01 and borderIds[9] border_10, so
                // reordering a table breaks this.
                assertEquals(prefixes[l] + String.format("%02d", i + 1), res.getResourceEntryName(id));
                assertNotNull(res.getDrawable(id, null));
            }
        }
        assertEquals(R.drawable.suit_big_01, StickerResources.frameIds[0]);
        // A suit frame leaves the face area open and covers the body.
        Bitmap frame = BitmapFactory.decodeResource(res, StickerResources.frameIds[0]);
        // Shifting right by 24 without sign gives the alpha as 0 to 255. The pixel one fifth down
        // the centre must be fully transparent, and the one nine tenths down fully opaque.
        assertEquals(0, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 5) >>> 24);
        assertTrue(frame.getPixel(frame.getWidth() / 2, frame.getHeight() * 9 / 10) >>> 24 == 255);
    }
}

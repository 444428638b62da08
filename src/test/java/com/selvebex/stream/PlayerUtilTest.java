/*
 * Checks PlayerUtil's URL handling: which addresses count as YouTube or Vimeo, the id taken from
 * each form, and the type that changeType picks from a given type and an address. Each address is
 * passed as the assertion message, so a failure names the form that broke.
 */
package com.selvebex.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvebex.util.PlayerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerUtilTest {

    @Test
    public void youtubeAddressesAndTheirVideoId() {
        // Covers a watch link with an extra parameter, a short link, an embed link and a shorts
        // link without a scheme.
        for (String url : new String[]{"https://www.youtube.com/watch?v=aqz-KE-bpKQ&t=10", "https://youtu.be/aqz-KE-bpKQ",
                "https://www.youtube.com/embed/aqz-KE-bpKQ", "youtube.com/shorts/aqz-KE-bpKQ"}) {
            assertTrue(url, PlayerUtil.isYoutubeUrl(url));
            assertEquals(url, "aqz-KE-bpKQ", PlayerUtil.getVideoIdFromYoutubeUrl(url));
        }
        assertFalse(PlayerUtil.isYoutubeUrl("https://example.com/watch?v=aqz-KE-bpKQ"));
    }

    @Test
    public void vimeoAddressesAndTheirVideoId() {
        for (String url : new String[]{"https://vimeo.com/76979871", "https://player.vimeo.com/video/76979871?h=1",
                "https://vimeo.com/channels/staffpicks/76979871"}) {
            assertTrue(url, PlayerUtil.isVimeoUrl(url));
            assertEquals(url, "76979871", PlayerUtil.getVideoIdFromVimeoUrl(url));
        }
        // The host decides: vimeo.com appearing in the path of another host is not a Vimeo
        // address.
        assertFalse(PlayerUtil.isVimeoUrl("https://example.com/vimeo.com/1"));
    }

    @Test
    public void theAddressDecidesTheTypeBeforeTheTypeGiven() {
        assertEquals("Youtube", PlayerUtil.changeType("URL", "https://youtu.be/aqz-KE-bpKQ"));
        assertEquals("Vimeo", PlayerUtil.changeType("Embed", "https://vimeo.com/76979871"));
        // The m3u8 extension is found regardless of case and before a query string, while a path
        // segment named m3u8 followed by .mp4 leaves the type as URL.
        assertEquals("HLS", PlayerUtil.changeType("URL", "http://host/live/index.M3U8?token=1"));
        // An address that matches no rule keeps the type it was given.
        assertEquals("Embed", PlayerUtil.changeType("Embed", "http://host/embed/1"));
        assertEquals("URL", PlayerUtil.changeType("URL", "http://host/video/m3u8.mp4"));
    }
}

/*
 * Carries three strings captured at construction. When run, it turns each null or empty one into
 * "", logs them under BillingManager2's tag and hands them to BillingManager2.createMes. A warning
 * is logged before and after that hand-off.
 */
package zenvoRo.moDeviIn.marOptiBus;

import android.text.TextUtils;

import priveTro.StringDecoder;

import app.core.resources.crypto.LogUtil;

/**
 * Logs the three message parts and passes them on to createMessage, with empty parts replaced by empty strings.
 */
class MessageCreator implements Runnable {
    final String title;
    final String subtitle;
    final String link;

    MessageCreator(final String str1, final String str2, final String str3) {
        title = str1;
        subtitle = str2;
        link = str3;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for null as well as "", so createMes never receives null; for
        // example, a null subtitle arrives as "".
        final String titleDisplay = (!TextUtils.isEmpty(title)) ? title : "";
        final String subtitleDisplay = (!TextUtils.isEmpty(subtitle)) ? subtitle : "";
        final String linkDisplay = (!TextUtils.isEmpty(link)) ? link : "";
        LogUtil.warn(BillingManager2.getTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -99));
        LogUtil.debug(BillingManager2.getTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -99) + titleDisplay);
        LogUtil.debug(BillingManager2.getTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -99)
                + subtitleDisplay);
        LogUtil.debug(BillingManager2.getTag(),
                StringDecoder.decodeWithLeadingKey((byte) -99,
                new byte[]{},
                new byte[]{}) + linkDisplay);
        // Called after the debug lines, so the logged values are exactly the ones passed on.
        BillingManager2.createMes(titleDisplay, subtitleDisplay, linkDisplay);
        LogUtil.warn(BillingManager2.getTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -99));
    }
}

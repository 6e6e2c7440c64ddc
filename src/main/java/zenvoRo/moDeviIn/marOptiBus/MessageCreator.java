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
        final String titleDisplay = (!TextUtils.isEmpty(title)) ? title : "";
        final String subtitleDisplay = (!TextUtils.isEmpty(subtitle)) ? subtitle : "";
        final String linkDisplay = (!TextUtils.isEmpty(link)) ? link : "";
        LogUtil.warn(BillingHelper.getLogTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -99));
        LogUtil.debug(BillingHelper.getLogTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -99) + titleDisplay);
        LogUtil.debug(BillingHelper.getLogTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -99)
                + subtitleDisplay);
        LogUtil.debug(BillingHelper.getLogTag(),
                StringDecoder.decodeWithLeadingKey((byte) -99,
                new byte[]{},
                new byte[]{}) + linkDisplay);
        BillingHelper.createMessage(titleDisplay, subtitleDisplay, linkDisplay);
        LogUtil.warn(BillingHelper.getLogTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -99));
    }
}

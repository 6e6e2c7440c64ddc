/*
 * A Runnable that moves all banner handlers by rebuilding the shared ProgressDriver layout
 * parameters with a left margin and a top or bottom margin. When the shared BannerAdBase container
 * is null it does nothing, so LayoutUpdateTask must create the container first. It also records
 * the alignment in ProgressDriver.topAligned, which later layout tasks read.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class MarginUpdateTask implements Runnable {
    final int leftMargin;
    final int verticalMargin;
    final boolean alignTop;

    MarginUpdateTask(int leftMargin, int verticalMargin, boolean alignTop) {
        this.leftMargin = leftMargin;
        this.verticalMargin = verticalMargin;
        this.alignTop = alignTop;
    }

    @Override
    public void run() {
        Logger.error(StringDecoder.decodeFirst(new byte[]{}, new byte[]{}, (byte) 0x27),
                           StringDecoder.decodeThird(new byte[]{}, (byte) 0x27, new byte[]{}) + leftMargin +
                           StringDecoder.decodeThird(new byte[]{}, (byte) 0x27, new byte[]{}) + verticalMargin +
                           StringDecoder.decodeThird(new byte[]{}, (byte) 0x27, new byte[]{}) + alignTop);
        if (BannerAdBase.getPrimaryLayout() != null) {
            ProgressDriver.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ProgressDriver.topAligned = alignTop;
            ProgressDriver.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ProgressDriver.layoutParams.addRule(alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            ProgressDriver.layoutParams.leftMargin = leftMargin;
            // The vertical margin goes only to the edge the banner is pinned to. For example,
            // alignTop false with verticalMargin 50 sets bottomMargin to 50 and leaves topMargin
            // at its default of 0.
            if (alignTop) ProgressDriver.layoutParams.topMargin = verticalMargin; else ProgressDriver.layoutParams.bottomMargin = verticalMargin;
            // Every handler receives the same layout-params instance.
            for (BannerAdBase b : AdCoordinator.adHandlers.values()) {
                b.addToContainer(BannerAdBase.getPrimaryLayout(), ProgressDriver.layoutParams);
            }
        }
    }
}

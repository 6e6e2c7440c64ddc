/*
 * Static entry points that store a value as a digest through PlatformBridge, post ad work to run
 * on the UI thread, and make every ad handler load again. applyChannel always writes the digest
 * and the raw value. applyChannelIfValid writes only after the stored digest matches xInByte and
 * fs2 is at least xInByte, and then it subtracts xInByte. functionalityEvent posts a
 * SimpleRunnable with a delay, while initializeSpe and startScan post InitTask and ServiceInitTask
 * at once.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.annotation.SuppressLint;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.instAssert;
import zenvoRo.passBenefitBit.bandReference.reReflection;

public class customModifierRadio extends EmptyStringHolder
{
	private static boolean enabled = false;
	private static final int TIMEOUT_MS = 5 * 1000;

	private static String TAG = customModifierRadio.class.getName();


	public static void applyChannel(int reward,
									 int fs2,
									 String cs,
									 String ms,
									 String _n) {
		// The stored value is a hex digest of fs2 placed between two fixed decoded strings;
		// applyChannelIfValid builds the same form for its comparison.
		PlatformBridge.setDeviceConfig(cs, instAssert.digestHex(StringDecoder.decodeHead((byte)-38, new byte[]{}, new byte[]{}) + fs2 + StringDecoder.decodeMid(new byte[]{}, new byte[]{}, (byte)-38)));
		PlatformBridge.containerPairTem(ms, fs2);
		// A reward of zero or less is not reported.
		if (reward > 0) {
			reReflection.reportChannel(StringDecoder.decodeTail(new byte[]{}, (byte)-38, new byte[]{}), _n , reward);
		}
	}

	public static void applyChannelIfValid(int reward,
											 int fs2,
											 int xInByte,
											 String cs,
											 String ms,
											 String _n) {
		try {
			// An xInByte of zero means there is nothing to check, so the value is written at once
			// through applyChannel.
			if (xInByte == 0) {
				applyChannel(reward, fs2, cs, ms, _n);
			} else {
				// deduct only when the stored digest matches the expected amount
				String _pc = PlatformBridge.escapeBuildGame(cs, "");
				// Both conditions must hold. For example, with xInByte 30, fs2 100 and a stored
				// digest that matches, the branch runs, and the event and report receive 70. If
				// fs2 were 20, nothing would be written.
				if (_pc.equals(instAssert.digestHex(StringDecoder.decodeHead((byte)-38, new byte[]{}, new byte[]{}) + xInByte + StringDecoder.decodeMid(new byte[]{}, new byte[]{}, (byte)-38))) && fs2 >= xInByte) {

					PlatformBridge.containerPairTem(ms, fs2);
					PlatformBridge.setDeviceConfig(cs, instAssert.digestHex(StringDecoder.decodeHead((byte)-38, new byte[]{}, new byte[]{}) + fs2 + StringDecoder.decodeMid(new byte[]{}, new byte[]{}, (byte)-38)));
					fs2 -= xInByte;
					EventBridge.blockExiGet(StringDecoder.decodeMid(new byte[]{}, new byte[]{}, (byte)-38), "" + fs2);
					reReflection.reportChannel(StringDecoder.decodeTail(new byte[]{}, (byte)-38, new byte[]{}), _n , fs2);
				}
			}
		}catch (Exception ex){
			Logger.error(TAG, ex.getMessage());
		}
	}

	/** Five seconds after the game's functionality event: every network loads its full-screen ads again. */
	static void refresh() {
		// Calls load on each handler in the shared map, whatever state it is in.
		for (app.ads.overlay.BannerAdBase ad : creaAssignmentMu.adHandlers.values()) {
			ad.load();
		}
	}

	private static void onStop(){
	}

	@SuppressLint("NamingConventionWarning")
	public static void functionalityEvent(){
		// TIMEOUT_MS is 5 * 1000 = 5000, so the SimpleRunnable runs after a five-second delay.
		creaAssignmentMu.runOnUiDelayed(new SimpleRunnable(), TIMEOUT_MS);
	}

	@SuppressLint("NamingConventionWarning")
	public static void resetState(){
	}

	@SuppressLint("NamingConventionWarning")
	public static void initializeSpe(){
		creaAssignmentMu.runOnUi( new InitTask());
	}

	@SuppressLint("NamingConventionWarning")
	public static void constructAtDynamic(){
	}


	static void cleanup()
	{
		releaseResources();
	}

	private static void releaseResources()
	{
	}



	@SuppressLint("NamingConventionWarning")
	public static void startScan(){
		Logger.warn(TAG, StringDecoder.decodeHead((byte)-38, new byte[]{}, new byte[]{}));
		creaAssignmentMu.runOnUi(new ServiceInitTask());
	}

	@SuppressLint("NamingConventionWarning")
	public static void funcTemporaryChain(){
	}

	@SuppressLint("NamingConventionWarning")
	public static boolean posHyperlinkHa(){
		return false;
	}

}

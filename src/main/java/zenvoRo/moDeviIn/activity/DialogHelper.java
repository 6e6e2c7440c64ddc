/*
 * Shows toasts and the exit confirmation dialog. The toast methods without a context use
 * AppManager's top activity and swallow any exception, so a toast with no usable activity fails
 * silently. showExitDialog builds a dialog that cannot be cancelled, and its positive button
 * reaches AppManager.exitApp through ExitClickListener.
 */
package zenvoRo.moDeviIn.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import priveTro.StringDecoder;

/**
 * 对话框操作(比如Toast等)
 *
 */
public class DialogHelper {

	/**
	 * 显示一个消息很短的Toast
	 *
	 * @param msg
	 */
	public static void showShortToast(String msg) {
		try {
			// The top activity is null when the stack is empty. Any exception from that or from
			// the toast is caught and ignored.
			showShortToast(AppManager.getInstance().getTopActivity(), msg);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示一个消息很长的Toast
	 * 
	 * @param msg
	 */
	public static void showLongToast(String msg) {
		try {
			showLongToast(AppManager.getInstance().getTopActivity(), msg);
		} catch (Exception e) {
		}
	}

	/**
	 * 单例模式:获取单例
	 * 
	 * @return
	 */
	public static DialogHelper getInstance() {
		return DialogHelperHolder.instance;
	}

	/**
	 * 显示退出系统的对话框
	 * 
	 * @param context
	 */
	public void showExitDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// 设置
		{
			builder.setIcon(context.getApplicationInfo().icon);
			builder.setTitle(context.getApplicationInfo().labelRes);
			builder.setMessage(StringDecoder.decodeKeyMiddle(new byte[] {},
					(byte) 51, new byte[] {}));
			// Back or an outside tap cannot close the dialog, so only the two buttons can.
			builder.setCancelable(false);
			builder.setNegativeButton(
					StringDecoder.decodeKeyFirst((byte) 51, new byte[] {},
							new byte[] {}),
					new CancelClickListener(this));
			builder.setPositiveButton(
					StringDecoder.decodeKeyFirst((byte) 51, new byte[] {},
							new byte[] {}),
					new ExitClickListener(this, context));
		}

		// 创建，并显示
		builder.create();
		builder.show();
	}

	/** 单例模式:禁止其他地方 new 本类实例 */
	DialogHelper() {
	}

	/**
	 * 显示一个消息很短的Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void showShortToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示一个消息很长的Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void showLongToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

}

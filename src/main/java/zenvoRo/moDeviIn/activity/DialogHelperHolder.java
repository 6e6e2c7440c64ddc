/*
 * Java class initialization creates the single DialogHelper once, on first access to instance.
 */
package zenvoRo.moDeviIn.activity;

class DialogHelperHolder {

	/** 单例模式:静态单例实例 */
	final static DialogHelper instance = new DialogHelper();

	// 私有构造方法
	private DialogHelperHolder() {
	}
}

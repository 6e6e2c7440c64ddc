/*
 * Java class initialization creates the single AppManager once, on first access to instance.
 */
package zenvoRo.moDeviIn.activity;

class AppManagerHolder {

	/** 单例模式:静态单例实例 */
	final static AppManager instance = new AppManager();

	// 私有构造方法
	private AppManagerHolder() {
	}
}

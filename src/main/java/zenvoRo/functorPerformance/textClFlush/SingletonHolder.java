/*
 * The JVM builds INSTANCE once, on first access to this class.
 */
package zenvoRo.functorPerformance.textClFlush;

/**
 * 单例初始化持有器，确保惰性初始化的线程安全。
 */
class SingletonHolder {
    static final UsageTracker INSTANCE = new UsageTracker();

    private SingletonHolder() { }
}

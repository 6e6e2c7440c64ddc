/*
 * Collects download settings and turns them into an immutable DownloadConfig. Setters only store
 * values and return the builder for chaining. build() then runs fillDefaults, which creates an
 * executor from the core and max pool sizes when none was supplied and resolves a default
 * directory when none was set. The DownloadConfig constructor then copies the builder's fields.
 * Pool sizes matter only when no executor is set, which is why changing them after setExecutor
 * logs a warning.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import android.content.Context;

import priveTro.StringDecoder;

import java.io.File;
import java.util.concurrent.Executor;

import zenvoRo.moDeviIn.resources.crypto.LogUtils;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.Defaults;

public class ConfigBuilder {
    public static final int DEFAULT_CORE_POOL_SIZE = 3; // 默认核心线程池大小
    public static final int DEFAULT_MAX_POOL_SIZE = 4;  // 默认最大线程池大小

    Context context; // 上下文
    File directory;// 下载目录

    Executor executor;  // 线程池执行器
    /**
     * Set to true only inside fillDefaults, when an executor was already supplied; setExecutor on
     * its own leaves it false until build() runs.
     */
    boolean customExecutor; // 是否使用自定义的线程池执行器

    private int corePoolSize = DEFAULT_CORE_POOL_SIZE; // 线程池大小
    private int maxPoolSize = DEFAULT_MAX_POOL_SIZE;   // 线程池最大线程数


    /**
     * 构造方法，初始化 ConfigBuilder 实例。
     *
     * @param context 上下文对象，通常是应用或组件的 Context。
     */
    public ConfigBuilder(Context context) {
        // 使用 applicationContext 以避免内存泄漏问题，因为 applicationContext 的生命周期与应用程序一致
        this.context = context.getApplicationContext();
    }


    /**
     * 填充默认值，确保配置在构建前已经具备基本的运行环境。
     * 该方法首先尝试设置自定义的线程池执行器（如果没有提供，则使用默认的线程池）。
     * 然后，如果没有指定下载目录，则为其设置默认值。
     */
    private void fillDefaults() {
        // fillDefaults writes its results back into the builder, so a later build() reuses the
        // executor and directory that an earlier one produced.
        if (executor == null) {
            executor = Defaults.createExecutor(corePoolSize, maxPoolSize);
        } else {
            customExecutor = true;
        }
        if (directory == null) {
            this.directory = DownloadConfig.resolveDirectory(context, StringDecoder.decodeMidByte(new byte[]{}, (byte) -13, new byte[]{}));
        }
    }

    /**
     * 设置线程池的最大线程池大小，最高可设置为10。
     *
     * @param maxPoolSize 最大线程池大小
     * @return 当前构建器对象，用于链式调用
     */
    public ConfigBuilder setMaxPoolSize(int maxPoolSize) {
        if (executor != null) {
            LogUtils.warn(DownloadConfig.getTag(), StringDecoder.decodeTailByte(new byte[]{}, new byte[]{}, (byte) -13));
        }

        // Clamps the value to the range 1..10: 0 becomes 1, 15 becomes 10 and 4 stays 4.
        // setCorePoolSize applies no such bound.
        if (maxPoolSize < 1) {
            this.maxPoolSize = 1;
        } else if (maxPoolSize > 10) {
            this.maxPoolSize = 10;
        } else {
            this.maxPoolSize = maxPoolSize;
        }
        return this;
    }

    /**
     * 设置线程池的核心线程池大小。
     *
     * @param corePoolSize 核心线程池大小
     * @return 当前构建器对象，用于链式调用
     */
    public ConfigBuilder setCorePoolSize(int corePoolSize) {
        if (executor != null) {
            LogUtils.warn(DownloadConfig.getTag(), StringDecoder.decodeTailByte(new byte[]{}, new byte[]{}, (byte) -13));
        }
        this.corePoolSize = corePoolSize;
        return this;
    }


    /**
     * 构建下载配置
     *
     * @return DownloadConfig 下载配置对象
     */
    public DownloadConfig build() {
        fillDefaults(); // 填充默认值
        return new DownloadConfig(this); // 返回下载配置对象
    }

    /**
     * 设置下载的线程池
     *
     * @param executor 线程池执行器
     * @return ConfigBuilder 当前配置构建器对象
     */
    public ConfigBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this; // 返回当前配置构建器对象
    }

    /**
     * 设置下载文件的目录
     *
     * @param directory 目录
     * @return ConfigBuilder
     */
    public ConfigBuilder setDirectory(File directory) {
        this.directory = directory;
        return this;
    }

}

package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import android.content.Context;

import priveTro.StringDecoder;

import java.util.concurrent.Executor;

import zenvoRo.moDeviIn.resources.crypto.LogUtils;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.Parser;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.upload.Uploader;

/**
 * 配置各个Base
 */
public class LoaderBuilder {

    public static final int DEFAULT_PRIORITY = 3;

    public static final int DEFAULT_POOL_SIZE = 4;

    private int priority = DEFAULT_PRIORITY;

    private int poolSize = DEFAULT_POOL_SIZE;

  boolean executorSet;

    Uploader fetcher;

    Parser parser;

    Context context;

    Executor executor;

    public LoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    private void fillDefaults() {

        //添加线程池
        if (null == executor) {
            executor = Defaults.createExecutor(priority, poolSize);
        } else {
            executorSet = true;
        }

        // 实现请求返回值的接口
        if (null == fetcher) {
            fetcher = Defaults.createFetcher();
        }

        //解析策略
        if (null == parser) {
            parser = Defaults.createParser();
        }
    }

    /**
     * 设置线程池
     *
     * @param executor Executor
     * @return LoaderBuilder
     */
    public LoaderBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public LoaderBuilder setParser(Parser parser) {
        this.parser = parser;
        return this;
    }

    public LoaderConfig build() {
        fillDefaults();
        return new LoaderConfig(this);
    }

    /**
     * 设置请求回调，能够进行自定义
     *
     * @param fetcher Uploader
     * @return LoaderBuilder
     */
    public LoaderBuilder setFetcher(Uploader fetcher) {
        this.fetcher = fetcher;
        return this;
    }

    /**
     * 线程池大小在1-10之间，默认为DEFAULT_POOL_SIZE
     *
     * @param poolSize poolSize
     * @return this
     */
    public LoaderBuilder setPoolSize(int poolSize) {
        if (executor != null) {
            LogUtils.warn(LoaderConfig.getTag(), StringDecoder.decodeString((byte) -1, new byte[]{

            }, new byte[]{

            }
            ));
        }
        if (poolSize < 1) {
            this.poolSize = 1;
        } else if (poolSize > 10) {
            this.poolSize = 10;
        } else {
            this.poolSize = poolSize;
        }
        return this;
    }

    /**
     * 修改线程优先级，默认为DEFAULT_PRIORITY
     *
     * @param priority priority
     * @return this
     */
    public LoaderBuilder setPriority(int priority) {
        if (executor != null) {
            LogUtils.warn(LoaderConfig.getTag(), StringDecoder.decodeString((byte) -1, new byte[]{

            }, new byte[]{

            }
            ));
        }
        this.priority = priority;
        return this;
    }
}

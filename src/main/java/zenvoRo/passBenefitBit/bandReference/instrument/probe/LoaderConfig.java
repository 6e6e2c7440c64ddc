package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import android.content.Context;

import java.util.concurrent.Executor;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.Parser;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.upload.Uploader;

/**
 * 公用配置信息
 * <p>
 */

public class LoaderConfig {
    private static final String TAG = "";

    /**
     * @return tag
     */
    static String getTag() {
        return TAG;
    }

    private final Context context;

    private final Executor executor;

    private final boolean debug;

    private final Uploader fetcher;

    private final Parser parser;

    public Uploader getFetcher() {
        return fetcher;
    }

    public Parser getParser() {
        return parser;
    }

    public boolean isDebug() {
        return debug;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return context;
    }

    LoaderConfig(LoaderBuilder builder) {
        context = builder.context;
        executor = builder.executor;
        debug = builder.executorSet;
        fetcher = builder.fetcher;
        parser = builder.parser;
    }
}

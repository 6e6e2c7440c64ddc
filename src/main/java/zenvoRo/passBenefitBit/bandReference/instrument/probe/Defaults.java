package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.BaseResponseBody;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.Parser;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.upload.FileUploader;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.upload.Uploader;

/**
 * What the download and request builders use when they are given nothing else.
 */
public final class Defaults {
    private Defaults() {
    }

    /** A fixed pool of {@code poolSize} threads running at {@code priority}. */
    public static Executor createExecutor(int priority, int poolSize) {
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(priority));
    }

    public static Uploader createFetcher() {
        return new FileUploader();
    }

    /** A parser that delivers the reply text itself. */
    public static Parser createParser() {
        return new Parser() {
            @Override
            public BaseResponseBody parse(String body) {
                return new BaseResponseBody(body);
            }
        };
    }
}

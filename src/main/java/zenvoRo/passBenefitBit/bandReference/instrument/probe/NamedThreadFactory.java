package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import priveTro.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {

    private static final AtomicInteger poolCounter = new AtomicInteger(1);
    private AtomicInteger threadCounter = new AtomicInteger(1);
    private ThreadGroup group;
    private String namePrefix;
    private int priority;

    public NamedThreadFactory(int priority) {
        this.priority = priority;
        group = Thread.currentThread().getThreadGroup();
        namePrefix = StringDecoder.decodeString((byte) 6, new byte[]{

        }, new byte[]{

        }) + poolCounter.getAndIncrement() + StringDecoder.decodeString(new byte[]{

        }, (byte) 6, new byte[]{

        });
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(group, r, namePrefix + threadCounter.getAndIncrement());
        thread.setPriority(priority);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}

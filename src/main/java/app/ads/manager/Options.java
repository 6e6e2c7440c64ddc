package app.ads.manager;

/** What is done with the network that won the auction (NoOpSessionConsumer) under the name CacheAssignment uses. */
public class Options extends zenvoRo.moDeviIn.multiEqu.NoOpSessionConsumer {
}

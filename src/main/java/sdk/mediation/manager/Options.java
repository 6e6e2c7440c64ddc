package sdk.mediation.manager;

/** What is done with the network that won the auction (NoOpSessionConsumer) under the name the slot ads use. */
public class Options extends zenvoRo.moDeviIn.multiEqu.NoOpSessionConsumer {
}

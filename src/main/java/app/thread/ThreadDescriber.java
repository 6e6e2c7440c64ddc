/*
 * Narrows the message mapper to threads and adds no methods of its own.
 */
package app.thread;

import mapper.MessageMapper;

public interface ThreadDescriber extends MessageMapper<Thread> {}

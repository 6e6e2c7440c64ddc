/*
 * Checks four MessageMapper implementations on small fixed inputs: JSON pretty-printing,
 * stack-frame joining, thread naming and throwable formatting.
 */
package mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.json.JsonFormatter;
import app.stacktrace.StackTraceJoiner;
import app.thread.ThreadNameDescriber;
import mimeZa.DefaultThrowableMessageMapper;

import org.junit.Test;

public class MappersTest {

    @Test
    public void jsonFormatterIndentsObjectsAndArraysByFour() {
        MessageMapper<String> json = new JsonFormatter();
        // A colon is followed by one space; array items sit eight spaces in; each closing bracket
        // returns to its opener's indent; there is no trailing newline.
        assertEquals("{\n    \"a\": [\n        1,\n        2\n    ]\n}", json.map("{\"a\":[1,2]}"));
        assertEquals("[\n    true\n]", json.map("[true]"));
    }

    @Test
    public void stackTraceJoinerPutsOneFrameOnEachLine() {
        MessageMapper<StackTraceElement[]> joiner = new StackTraceJoiner();
        StackTraceElement a = new StackTraceElement("A", "run", "A.java", 1);
        StackTraceElement b = new StackTraceElement("B", "call", "B.java", 2);
        // Frames are joined with the platform line separator and no trailing one; a single frame
        // has no separator, and an empty array gives null rather than "".
        assertEquals("A.run(A.java:1)" + System.lineSeparator() + "B.call(B.java:2)",
                joiner.map(new StackTraceElement[]{a, b}));
        assertEquals("A.run(A.java:1)", joiner.map(new StackTraceElement[]{a}));
        assertNull(joiner.map(new StackTraceElement[0]));
    }

    @Test
    public void threadNameDescriberAnswersAsAMapper() {
        MessageMapper<Thread> describer = new ThreadNameDescriber();
        assertEquals("Thread: worker", describer.map(new Thread("worker")));
    }

    @Test
    public void throwableMapperPrintsTheTraceWithItsCause() {
        String text = new DefaultThrowableMessageMapper().map(
                new IllegalStateException("outer", new java.io.IOException("inner")));
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: outer"));
        // The trace must hold this test's own frame in printStackTrace's tab-and-"at" form, plus
        // the cause's header.
        assertTrue(text, text.contains("\tat mapper.MappersTest."));
        assertTrue(text, text.contains("Caused by: java.io.IOException: inner"));
    }
}

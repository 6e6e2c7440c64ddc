/*
 * Maps a thread to "Thread: " plus its name; a thread named main gives "Thread: main".
 */
package app.thread;

public class ThreadNameDescriber implements ThreadDescriber {

    @Override
    public String map(final Thread target) {
        return "Thread: " + target.getName();
    }
}

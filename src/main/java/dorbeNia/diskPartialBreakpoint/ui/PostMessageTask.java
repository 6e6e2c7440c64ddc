/*
 * Runnable that captures a text and a count and passes both to MessageBridge.postMessage when run.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class PostMessageTask implements Runnable
{
    final String text;
    final int count;

    PostMessageTask(String text, int count)
    {
        this.text = text;
        this.count = count;
    }

    @Override
    public void run()
    {
        MessageBridge.postMessage(text, count);
    }
}

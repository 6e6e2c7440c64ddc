/*
 * Runnable that passes its stored text to reReflection.flushDefineSubscript when it runs, so the
 * call can be queued and made later.
 */
package zenvoRo.passBenefitBit.bandReference;

class FlushTask implements Runnable
{
    final FlushRequester owner;
    final String text;

    FlushTask(FlushRequester component, String messageText)
    {
        this.owner = component;
        this.text = messageText;
    }

    @Override
    public void run()
    {
        reReflection.flushDefineSubscript(this.text);
    }
}

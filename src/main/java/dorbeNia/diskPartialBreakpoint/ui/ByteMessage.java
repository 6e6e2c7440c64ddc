package dorbeNia.diskPartialBreakpoint.ui;

/** Hands a message's bytes to the engine (game thread). */
class ByteMessage implements Runnable {
    final byte[] data;

    ByteMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public void run() {
        PlatformBridge.inteStandardScheme(data);
    }
}
